package com.lorvavio.android.vaib.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivitySimpleFragmentBinding
import kotlinx.parcelize.Parcelize

/** Shows one fragment, outside any graph (see FragmentDestination.createIntent). */
class SimpleFragmentActivity : BaseXmlActivity<ActivitySimpleFragmentBinding, SimpleFragmentActivity.Params>(
    ActivitySimpleFragmentBinding::inflate, Params::class
) {
    @Parcelize
    data class Params(val fragmentClassName: String, val args: Bundle?) : ActivityParams {
        constructor(fragmentClass: Class<out Fragment>, args: Bundle?) : this(fragmentClass.name, args)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState != null) return
        val params = params ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, params.fragmentClassName)
        fragment.arguments = params.args
        supportFragmentManager.commitNow { replace(binding.fragmentContainer.id, fragment) }
    }
}
