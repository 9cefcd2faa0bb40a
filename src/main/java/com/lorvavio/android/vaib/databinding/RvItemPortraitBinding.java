/*
 * Holds direct references to a card-rooted item layout and its one image child, built from an
 * existing view by bind or from a fresh inflation. bind treats the passed view as both the root
 * and the card, so one object fills two fields.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class RvItemPortraitBinding
  implements ViewBinding
{
  @NonNull
  private final MaterialCardView rootView;
  
  @NonNull
  public final MaterialCardView card;
  
  @NonNull
  public final AppCompatImageView image;
  
  private RvItemPortraitBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull AppCompatImageView image)
  {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
  }
  
  @NonNull
  public static RvItemPortraitBinding bind(@NonNull View view)
  {
    MaterialCardView cardView = (MaterialCardView)view;
    AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362345);
    if (imageView != null) {
      return new RvItemPortraitBinding(cardView, cardView, imageView);
    }
    // Reached only when the image child is absent; getResourceName turns the ID into a readable
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362345)));
  }
  
  @NonNull
  public static RvItemPortraitBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static RvItemPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflated with attachToRoot false so the returned view is the item itself, not the parent;
    // the manual addView attaches it only when asked.
    View view = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public MaterialCardView getRoot()
  {
    return rootView;
  }
}
