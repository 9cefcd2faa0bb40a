/*
 * Chainable setter contract implemented by TopUpOptionBindingModel, whose overrides narrow each
 * return to the model type; only the CharSequence id overload is declared here, so id(long) is
 * reachable only on the model.
 */
package app.ui.models;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorvavio.android.vaib.manager.billing.FnfOrder;
import com.lorvavio.android.vaib.ui.topup.TopUpOptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface TopUpOptionModelBuilder {
  TopUpOptionModelBuilder id(@Nullable CharSequence id);

  TopUpOptionModelBuilder setCoroutineScope(CoroutineScope coroutineScope);

  TopUpOptionModelBuilder setClick(
      Function1<FnfOrder.Type.IapProduct, Unit> click);

  TopUpOptionModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

  TopUpOptionModelBuilder setOption(TopUpOptionState option);
}
