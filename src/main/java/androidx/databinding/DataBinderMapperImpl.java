package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data-binding compiler writes it: it hands every
 * lookup to the app's mapper, com.lorvavio.android.vaib.DataBinderMapperImpl, which adds the
 * libraries' mappers itself. The app's mapper is named here by its package (MergedDataBinderMapper
 * loads "<package>.DataBinderMapperImpl" on the first lookup), so this class does not need every
 * binding class to be built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.lorvavio.android.vaib");
  }
}
