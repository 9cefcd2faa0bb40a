package com.lorvavio.android.vaib.ui.adapter;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable builder for PreviousChatItemModel. Every setter returns the builder.
 */
public interface PreviousChatItemModelBuilder {
  PreviousChatItemModelBuilder id(long id);

  PreviousChatItemModelBuilder id(@Nullable CharSequence id);

  PreviousChatItemModelBuilder setCallback(Function0<Unit> callback);

  PreviousChatItemModelBuilder setPreviousChat(PreviousChat previousChat);
}
