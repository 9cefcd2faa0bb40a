/*
 * Declares the abstract data-binding type for a layout driven by two variables: a Report.Category
 * and a callback that takes one. The static bind and inflate overloads all target one layout
 * resource through the library's bind and inflateInternal. The non-deprecated overloads supply
 * DataBindingUtil's default component. No view fields are exposed, so callers reach views through
 * getRoot, and the category is supplied through setCategory, which a generated subclass
 * implements.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.feedback.Report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RvItemReportInfluencerCategoryBinding
  extends ViewDataBinding
{
  @Bindable
  protected Report.Category category;
  
  /**
   * No setter is declared here; the callback takes a Report.Category and returns Unit.
   */
  @Bindable
  protected Function1<Report.Category, Unit> onCategorySelected;
  
  protected RvItemReportInfluencerCategoryBinding(Object component, View view, int localFieldCount)
  {
    // Forwards no views, since this layout exposes none as fields.
    super(component, view, localFieldCount);
  }
  
  @Deprecated
  public static RvItemReportInfluencerCategoryBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (RvItemReportInfluencerCategoryBinding)bind(component, view, 2131558672);
  }
  
  public static RvItemReportInfluencerCategoryBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static RvItemReportInfluencerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // Returns the library's inflated binding cast to this type; with attachToParent true the view
    // is also added to parent.
    return (RvItemReportInfluencerCategoryBinding)ViewDataBinding.inflateInternal(inflater, 2131558672, parent, attachToParent, component);
  }
  
  @Deprecated
  @NonNull
  public static RvItemReportInfluencerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (RvItemReportInfluencerCategoryBinding)ViewDataBinding.inflateInternal(inflater, 2131558672, null, false, component);
  }
  
  @NonNull
  public static RvItemReportInfluencerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemReportInfluencerCategoryBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setCategory(@Nullable Report.Category category);
}
