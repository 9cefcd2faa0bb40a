package androidx.databinding;

import android.view.View;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The mapper DataBindingUtil starts from, as the data-binding compiler writes it: it hands every
 * lookup to the app's mapper, com.lorvavio.android.vaib.DataBinderMapperImpl, which adds the
 * libraries' mappers itself. The app's mapper is named here by its package (MergedDataBinderMapper
 * loads "<package>.DataBinderMapperImpl" on the first lookup), so this class does not need every
 * binding class to be built.
 *
 * While the app's mapper can't be built (it names every binding class), BuiltBindings maps each
 * layout whose binding class is built, by the compiler's naming: the root tag
 * "layout/page_my_chats_0" gives com.lorvavio.android.vaib.databinding.PageMyChatsBindingImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.lorvavio.android.vaib");
    addMapper(new BuiltBindings());
  }

  static class BuiltBindings extends DataBinderMapper {
    private static final String APP = "com.lorvavio.android.vaib";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      Object tag = view.getTag();
      if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
      String layout = ((String) tag).substring("layout/".length()).replaceAll("_\\d+$", "");
      StringBuilder name = new StringBuilder(APP + ".databinding.");
      for (String part : layout.split("_")) {
        if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      try {
        return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
            .getConstructor(DataBindingComponent.class, View.class)
            .newInstance(component, view);
      } catch (ReflectiveOperationException e) {
        return null;
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/")) return 0;
      return field(APP + ".R$layout", tag.substring("layout/".length()).replaceAll("_\\d+$", ""));
    }

    @Override
    public String convertBrIdToString(int localId) {
      try {
        for (Field f : Class.forName(APP + ".BR").getFields()) {
          if (f.getInt(null) == localId) return f.getName();
        }
      } catch (ReflectiveOperationException ignored) {
      }
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      return Collections.emptyList();
    }

    private static int field(String className, String name) {
      try {
        return Class.forName(className).getField(name).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }
  }
}
