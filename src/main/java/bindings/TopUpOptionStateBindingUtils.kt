package bindings

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.lorvavio.android.vaib.utils.OptionBackground

/** Binding adapters of the top-up option row. */
object TopUpOptionStateBindingUtils {
    /** The row lives as long as [lifecycleOwner], the dialog that lists it. */
    @JvmStatic
    @BindingAdapter("TopUpOption_lifecycleOwner")
    fun bindLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
        view.setViewTreeLifecycleOwner(lifecycleOwner)
    }

    @JvmStatic
    @BindingAdapter("TopUpOption_background")
    fun bindOptionBackground(view: View, background: OptionBackground?) {
        if (background == null) view.background = null
        else view.setBackgroundColor(ContextCompat.getColor(view.context, background.colorRes))
    }
}
