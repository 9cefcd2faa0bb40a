package com.lorvavio.android.vaib.ui.home.post;

import android.net.Uri;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * A builder interface to make it easier to fluently describe custom views.
 */
public interface PortraitItemModelBuilder {
  PortraitItemModelBuilder id(@Nullable Number... ids);

  /**
   * Only uri is compared by value; coroutineScope and onLoad count only as set or unset.
   */
  PortraitItemModelBuilder setCoroutineScope(CoroutineScope coroutineScope);

  PortraitItemModelBuilder setUri(Uri uri);

  PortraitItemModelBuilder setOnLoad(Function1<? super Uri, Unit> onLoad);
}
