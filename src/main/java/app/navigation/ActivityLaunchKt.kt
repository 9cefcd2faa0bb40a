/*
 * Builds Intents that start a BaseActivity subclass, overloaded on whether the activity takes
 * parameters. Activities typed with NoActivityParams get a bare Intent, and all others get their
 * ActivityParams attached as an extra. The Fragment and createIntent variants delegate to the
 * Context versions.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.base.NoActivityParams

import kotlin.reflect.KClass

fun <A : BaseActivity<NoActivityParams>> Context.intentFor(activityClass: KClass<A>): Intent =
    Intent(this, activityClass.java)

fun <P : ActivityParams, A : BaseActivity<P>> Context.intentFor(activityClass: KClass<A>, params: P): Intent = Intent(this, activityClass.java).apply {
  // The receiving activity must read the params under this same fixed key. The P bound ties the
  // params type to the activity's BaseActivity<P>.
  putExtra("KEY_ACTIVITY_PARAMS", params)
}

/**
 * requireContext() throws if the fragment is not attached to a context.
 */
fun <P : ActivityParams, A : BaseActivity<P>> Fragment.intentFor(activityClass: KClass<A>, params: P): Intent =
    requireContext().intentFor(activityClass, params)

/** [intentFor] for callers that pass the context in. */
fun <P : ActivityParams, A : BaseActivity<P>> createIntent(context: Context, activityClass: KClass<A>, param: P): Intent =
    context.intentFor(activityClass, param)

fun <A : BaseActivity<NoActivityParams>> createIntent(context: Context, activityClass: KClass<A>): Intent =
    context.intentFor(activityClass)
