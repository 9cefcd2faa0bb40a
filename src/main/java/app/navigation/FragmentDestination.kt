package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavArgs

import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity

import kotlin.reflect.KClass

/**
 * Class creating fragment destinations.
 *
 * Besides the navigation graph, the fragment can be hosted by a
 * [SimpleFragmentActivity] started from the intent of [createIntent].
 */
abstract class FragmentDestination<A: NavArgs>(
    private val fragmentClass: KClass<out BaseFragment<*>>,
    @IdRes private val fragmentId: Int,
    private val bundleCreator: (A) -> Bundle
) {
    protected fun getFragmentClass() = fragmentClass

    /**
     * Hosts the fragment in SimpleFragmentActivity outside the graph; fragmentId is not used, only
     * the fragment class and the args bundle.
     */
    fun createIntent(context: Context, args: A): Intent {
        return context.intentFor(SimpleFragmentActivity::class, SimpleFragmentActivity.Params(
            fragmentClass.java, bundleCreator(args)))
    }
}
