/*
 * FrameLayout that inflates error, loading and empty views from its attributes, using layout_empty
 * when an attribute is absent. It adds them in that order as children 0, 1 and 2. Children
 * declared in XML follow at index 3 and up. After inflation every child is hidden, and the show
 * methods choose which group is visible purely by index. Any view added before the three state
 * views would shift these indexes.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvavio.android.vaib.R

/**
 * app:emptyLayout
 * app:errorLayout
 * app:loadingLayout
 *
 * 这三个布局依次作为前三个子View添加，之后的子View为自定义 extra children
 */
class StatefulLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * GONE rather than INVISIBLE, so hidden children take no space in the frame.
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }

    private var errorView: View
    private var loadingView: View
    var emptyView: View
        private set

    init {
        // The attributes must be read before recycle() below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StatefulLayout, 0, 0)
        val errorLayoutResId = a.getResourceId(R.styleable.StatefulLayout_errorLayout, R.layout.layout_empty)
        val loadingLayoutResId = a.getResourceId(R.styleable.StatefulLayout_loadingLayout, R.layout.layout_empty)
        val emptyLayoutResId = a.getResourceId(R.styleable.StatefulLayout_emptyLayout, R.layout.layout_empty)
        val inflater = LayoutInflater.from(context)
        // Inflated with this as parent only for layout params, then added by hand; the call order
        // fixes indexes 0, 1 and 2.
        errorView = inflater.inflate(errorLayoutResId, this, false).also { addView(it) }
        loadingView = inflater.inflate(loadingLayoutResId, this, false).also { addView(it) }
        emptyView = inflater.inflate(emptyLayoutResId, this, false).also { addView(it) }
        a.recycle()
    }

    /**
     * 显示自定义 extra 子View 所有自定义 child
     * 屏蔽 前三个子View（包括 空数据布局）
     */
    fun showExtraChildren() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Indexes 3 and up are the extra children; with five children, 3 and 4 show while the
            // error, loading and empty views hide.
            if (i > 2) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = HIDDEN_VISIBILITY
            }
        }
    }

    /**
     * 显示 空数据布局
     * 屏蔽 第一和第二个子View
     * 屏蔽 所有自定义 extra children
     */
    fun showThirdChild() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // 3 - 1 is index 2, which is emptyView.
            if (i == 3 - 1) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = HIDDEN_VISIBILITY
            }
        }
    }

    /**
     * Runs after init and after the XML children are added, so every child, including the state
     * views, starts GONE until a show method is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).visibility = HIDDEN_VISIBILITY
        }
    }
}
