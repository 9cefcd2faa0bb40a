/*
 * Collects the views of a list item layout: an avatar image, a ComposeView container and five text
 * views under a ConstraintLayout root. bind looks up each required child in a fixed order and
 * builds the binding only when all seven are found. The inflate overloads create the layout and
 * funnel into bind. The fields are final references, so callers read them directly instead of
 * searching the view tree again.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemPreviousChatBinding
  implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final AppCompatImageView avatar;
  
  @NonNull
  public final AppCompatTextView fifthText;
  
  @NonNull
  public final AppCompatTextView firstText;
  
  @NonNull
  public final AppCompatTextView fourthText;
  
  @NonNull
  public final ComposeView imageContainer;
  
  @NonNull
  public final AppCompatTextView secondText;
  
  @NonNull
  public final AppCompatTextView thirdText;
  
  /**
   * Parameters come in a different order from the fields, with fifthText right after
   * imageContainer. All five text views share one type, so a caller who swaps two of them still
   * compiles but fills the wrong fields.
   */
  private RvItemPreviousChatBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull ComposeView imageContainer, @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText)
  {
    this.rootView = rootView;
    this.fifthText = fifthText;
    this.avatar = avatar;
    this.imageContainer = imageContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
  
  @NonNull
  public static RvItemPreviousChatBinding bind(@NonNull View view)
  {
    // i holds the ID of the lookup in progress, so the exception names the first missing child.
    // For example, if avatar is found but the image container is absent, i holds the container's
    // ID when the nested checks fall through.
    int i = 2131362402;
    AppCompatImageView avatarView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362402);
    if (avatarView != null)
    {
      i = 2131362410;
      ComposeView imageContainerView = (ComposeView)ViewBindings.findChildViewById(view, 2131362410);
      if (imageContainerView != null)
      {
        i = 2131362836;
        AppCompatTextView fifthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362836);
        if (fifthTextView != null)
        {
          i = 2131362845;
          AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362845);
          if (firstTextView != null)
          {
            i = 2131362853;
            AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362853);
            if (secondTextView != null)
            {
              i = 2131362863;
              AppCompatTextView thirdTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362863);
              if (thirdTextView != null)
              {
                i = 2131362868;
                AppCompatTextView fourthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362868);
                if (fourthTextView != null) {
                  return new RvItemPreviousChatBinding((ConstraintLayout)view, avatarView, imageContainerView, fifthTextView, firstTextView, secondTextView, thirdTextView, fourthTextView);
                }
              }
            }
          }
        }
      }
    }
    // Thrown for the first failed lookup; the children after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  @NonNull
  public static RvItemPreviousChatBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static RvItemPreviousChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so bind receives the item root; the manual addView honours
    // attachToParent.
    View view = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
