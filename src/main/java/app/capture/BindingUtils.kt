/*
 * Data binding adapters that push layout attribute values onto views, from colours, alpha and text
 * to Compose content, Epoxy models, click handling and Coil image requests. Adapters declared with
 * requireAll = false receive null for any attribute a layout leaves unset, and they choose their
 * own defaults. The Compose and Coil adapters return early on null and leave what the view already
 * shows.
 */
package app.capture

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntegerRes
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.BindingAdapter
import badge.BadgeData
import app.coil.CoilDrawableType
import app.coil.combineListeners
import app.coil.imageViewListener
import app.extension.launchOnClick
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.coil.BlurTransformation
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.utils.resolveUiText
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope

@BindingAdapter("View_backgroundColor")
fun View.bindBackgroundColor(
    @ColorInt color: Int,
) {
    this.setBackgroundColor(color)
}

/**
 * A null value returns before setContent, so the composition set by an earlier binding stays on
 * screen.
 */
@BindingAdapter("ComposeView_bindContent")
fun ComposeView.bindContent(
    content: KeyedContent?,
) {
    (content ?: return)
        .content
        .let(this::setContent)
}

@BindingAdapter("ImageView_imageAlpha")
fun ImageView.bindImageAlpha(
    alpha: Float,
) {
    // Maps a 0..1 fraction onto the 0..255 integer range that imageAlpha takes; toInt truncates,
    // so 0.5 becomes 127, not 128.
    @Suppress("NAME_SHADOWING")
    val alpha: Int =
        (alpha * 255).toInt()

    imageAlpha = alpha
}

@BindingAdapter(
    "View_onClick_coroutineScope",
    "View_onClick_timeSpace",
    "View_onClick_useThrottle",
    "View_onClick_action",
    requireAll = false,
)
fun View.bindOnClick(
    coroutineScope: CoroutineScope?,
    timeSpace: Long?,
    useThrottle: Boolean?,
    action: View.OnClickListener?,
) {
    // Cases are checked in order. A missing action clears the listener. A missing scope installs
    // the action directly and ignores timeSpace and useThrottle. Only when both are present is
    // launchOnClick used.
    when {
        action == null -> {
            // Remove click listener
            this.setOnClickListener(null)
        }

        coroutineScope == null -> {
            this.setOnClickListener(action)
        }

        else -> {
            // Unset timing falls back to 600 and throttling to true, and the action receives this
            // view as the clicked view.
            launchOnClick(
                coroutineScope = coroutineScope,
                timeInterval = timeSpace ?: 600L,
                useThrottle = useThrottle ?: true,
            ) {
                action.onClick(this)
            }
        }
    }
}

@BindingAdapter("MaterialCardView_strokeWidth")
fun MaterialCardView.bindStrokeWidth(
    width: Float,
) {
    this.strokeWidth = width.toInt()
}

@BindingAdapter("EpoxyRecyclerView_bindWithModels")
fun EpoxyRecyclerView.bindWithModels(
    block: BadgeData,
) {
    withModels(block)
}

@BindingAdapter(
    "ImageView_coil_requestSrc",
    "ImageView_coil_placeholder",
    "ImageView_coil_error",
    "ImageView_coil_fallback",
    "ImageView_coil_listener",
    "ImageView_coil_transformations",
    "ImageView_coil_roundedCornerRadius",
    "ImageView_coil_blurConfig",
    requireAll = false,
)
fun ImageView.bindCoil(
    requestSrc: CoilRequestSrc?,
    placeholder: CoilDrawableSrc?,
    error: CoilDrawableSrc?,
    fallback: CoilDrawableSrc?,
    listener: ImageRequest.Listener?,
    transformations: List<Transformation>?,
    roundedCornerRadius: Float?,
    blurConfig: BlurTransformation.Config?,
) {
    // Without a request source nothing is loaded, the current image is left as it is, and the
    // other seven attributes are ignored.
    if (requestSrc == null) {
        return
    }

    requestSrc.applyTo(this) {
        placeholder?.applyToBuilderAs(this, CoilDrawableType.Placeholder)
        error?.applyToBuilderAs(this, CoilDrawableType.Error)
        fallback?.applyToBuilderAs(this, CoilDrawableType.Fallback)

        // The given listener (possibly null) is always combined with one for this ImageView
        this.listener(
            combineListeners(
                listener,
                imageViewListener(this@bindCoil),
            ),
        )

        // The list is built in a fixed order: the given transformations, then rounded corners,
        // then blur. Coil applies transformations in list order.
        this.transformations(
            buildList {
                if (transformations != null) {
                    this += transformations
                }

                // An explicit radius drops any rounded-corner transformation from the given list
                // and appends its own. For example, given [Blur(a), CircleCrop] with radius 8 and
                // blur config c, this step gives [Blur(a), CircleCrop, RoundedCorners(8)], and the
                // blur step then yields [CircleCrop, RoundedCorners(8), Blur(c)].
                if (roundedCornerRadius != null) {
                    this.removeIf(IsRoundedCornerFilter)
                    this.add(
                        element = RoundedCornersTransformation(
                            radius = roundedCornerRadius,
                        ),
                    )
                }

                if (blurConfig != null) {
                    // The same rule applies to blur: any blur from the given list is dropped, so
                    // only the one built from blurConfig remains, at the end.
                    this.removeIf(IsBlurFilter)

                    val blurTransformation = BlurTransformation(
                        context = this@bindCoil.context,
                        config = blurConfig,
                    )

                    this.add(
                        element = blurTransformation,
                    )
                }
            },
        )
    }
}

@BindingAdapter("ImageView_imageLevelSelected")
fun ImageView.bindImageLevelSelected(
    selected: Boolean,
) {
    @IntegerRes
    val resId: Int = if (selected) {
        R.integer.level_selected
    } else {
        R.integer.level_unselected
    }

    val level: Int = context.resources.getInteger(resId)

    setImageLevel(level)
}

@BindingAdapter("TextView_uiText")
fun TextView.bindUiText(
    uiText: UiText?,
) {
    // A null UiText yields null text, which clears the TextView instead of keeping the old text.
    val text: CharSequence? = uiText?.let {
        resolveUiText(context, it)
    }

    setText(text)
}
