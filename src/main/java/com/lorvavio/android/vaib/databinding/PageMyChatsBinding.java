/*
 * Declares the views of the my-chats page layout as public final fields, plus two bindable
 * variables: an unread-count LiveData and a MyChatsViewModel. Their setters are abstract and are
 * implemented by PageMyChatsBindingImpl. Callers get an instance through the static bind and
 * inflate methods. These all route to the library's bind or inflateInternal with one shared layout
 * constant, defaulting the binding component, and then cast the result to this type.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.ui.MyChatsViewModel;
import com.lorvavio.android.vaib.widget.NcwRecyclerView;
import com.lorvavio.android.vaib.widget.StatefulLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class PageMyChatsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, where PageMyChatsBindingImpl passes
   * it from a fixed slot of its mapped bindings array.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView ivLevels;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final NcwRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final MaterialTextView countText;

  /**
   * Read by PageMyChatsBindingImpl.executeBindings; the Impl setter stores it and also marks its
   * dirty bit.
   */
  @Bindable
  protected LiveData<Integer> mUnreadCount;

  @Bindable
  protected MyChatsViewModel mViewModel;

  /**
   * Arguments map to fields by position, so ivLevels receives the view passed as emptyIcon.
   * _localFieldCount is the number of observable slots the base class tracks, which is 3 in
   * PageMyChatsBindingImpl.
   */
  protected PageMyChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppCompatImageView emptyIcon, AppCompatImageView actionIcon,
      ShapeableImageView profileImage, MaterialTextView titleText, NcwRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StatefulLayout statefulLayout, MaterialTextView emptyText,
      MaterialTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivLevels = emptyIcon;
    this.actionIcon = actionIcon;
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statefulLayout = statefulLayout;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  /**
   * PageMyChatsBindingImpl implements this by also registering the LiveData, so that later value
   * changes trigger a rebind.
   */
  public abstract void setUnreadCount(@Nullable LiveData<Integer> unreadCount);

  public abstract void setViewModel(@Nullable MyChatsViewModel viewModel);

  /**
   * Passes the library the same layout constant that the inflate methods use, so binding and
   * inflating expect one layout. A ClassCastException follows if the library returns a binding of
   * another type.
   */
  @Deprecated
  public static PageMyChatsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (PageMyChatsBinding)bind(component, view, 2131558633);
  }

  /**
   * Convenience form that fills in DataBindingUtil's default binding component.
   */
  public static PageMyChatsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageMyChatsBinding inflateWithComponentAndParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PageMyChatsBinding)inflateInternal(inflater, 2131558633, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PageMyChatsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PageMyChatsBinding)inflateInternal(inflater, 2131558633, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static PageMyChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static PageMyChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
