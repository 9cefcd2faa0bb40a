/*
 * Footer for a smart refresh layout that keeps the classic footer's look but replaces its finish
 * step. When loading finishes, it halts the progress indicator, hides it, and returns 0 as the
 * delay before closing.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NcwRefreshFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ClassicsFooter(context, attrs) {

    /**
     * 重写ClassicFooter的finish方法，取消旋转动画，只设置mProgressView的可见性
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mProgressView.apply {
            // An Animatable drawable is stopped only if it is running. Any other drawable has the
            // view's rotation snapped back to 0 through a zero-length animation.
            drawable.let {
                if (it is Animatable) {
                    if (it.isRunning) it.stop()
                } else {
                    animate().rotation(0f).setDuration(0L)
                }
            }
            visibility = View.GONE
        }
        return 0
    }
}
