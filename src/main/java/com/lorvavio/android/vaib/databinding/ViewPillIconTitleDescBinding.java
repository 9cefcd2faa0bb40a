/*
 * Declares the binding for the pill layout that shows an icon, an image, a title and a
 * description. It holds four view references fixed at construction and eight bindable values that
 * an implementing subclass turns into view state during its binding pass. Callers get an instance
 * by binding an already-inflated view or by inflating the layout. The overloads without a
 * component argument delegate to the component-taking ones, passing DataBindingUtil's default
 * component. Five of the values have abstract setters here; the card, subtitle and icon colors are
 * set only through the subclass.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Callers use the public view fields and the abstract setters; the matching layout,
 * view_pill_icon_title_desc, is named in every bind and inflate call below.
 */
public abstract class ViewPillIconTitleDescBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * The bindable values are written by the subclass setters and read on the next binding pass.
   * Each may be null: the subclass hides the view for a null icon, image or description, and uses
   * a color resource for a null card, subtitle or icon color.
   */
  @Bindable
  protected Drawable mImage;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected Integer mIconColor;

  @Bindable
  protected Integer mCardColor;

  @Bindable
  protected Boolean mTintEnabled;

  @Bindable
  protected String mDescription;

  @Bindable
  protected Integer mSubtitleColor;

  /**
   * The four views are stored as final references for the binding's lifetime, and _localFieldCount
   * is passed straight through to ViewDataBinding.
   */
  protected ViewPillIconTitleDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView descriptionView, ShapeableImageView imageView, AppCompatImageView iconView,
      MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setImage(@Nullable Drawable image);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setDescription(@Nullable String description);

  public abstract void setTintEnabled(@Nullable Boolean tintEnabled);

  @Deprecated
  public static ViewPillIconTitleDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout; component may be null.
    return (ViewPillIconTitleDescBinding)bind(component, view, R.layout.view_pill_icon_title_desc);
  }

  /**
   * The non-deprecated entry points fill in DataBindingUtil.getDefaultComponent(), so callers need
   * not pass a component.
   */
  public static ViewPillIconTitleDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPillIconTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPillIconTitleDescBinding)inflateInternal(inflater, R.layout.view_pill_icon_title_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPillIconTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return (ViewPillIconTitleDescBinding)inflateInternal(inflater, R.layout.view_pill_icon_title_desc, null, false, component);
  }

  @NonNull
  public static ViewPillIconTitleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPillIconTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
