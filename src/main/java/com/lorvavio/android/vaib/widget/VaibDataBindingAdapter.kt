/*
 * Data binding adapters that let layout XML set image and compound-drawable tints and load images
 * through Coil, optionally rounded and with a placeholder. Others open HomeNavActivity on a
 * throttled click or make a view trigger the activity's back press. Generated binding code calls
 * each extension when its attribute values change.
 */
package com.lorvavio.android.vaib.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import app.extension.dpToPx
import app.extension.doOnThrottledClick
import app.extension.launchOnClickIn
import app.navigation.createIntent

/**
 * With requireAll false, either attribute may be absent and then arrives as null.
 */
@BindingAdapter(value = ["imageTintColor", "imageTintDisabled"], requireAll = false)
fun ImageView.setImageTintOrDisabled(
    @ColorInt tintColor: Int?,
    isDisabled: Boolean?,
) {
    // A tint applies only when a color is given and the view is not flagged disabled; a null flag
    // counts as enabled. For example, imageTintDisabled true clears the tint even when a color is
    // set.
    if (tintColor != null && isDisabled != true) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
    } else if (ImageViewCompat.getImageTintList(this) != null) {
        ImageViewCompat.setImageTintList(this, null)
    }
}

@BindingAdapter(value = ["drawableTintColor"])
fun AppCompatTextView.setDrawableTintColor(@ColorInt tintColor: Int) {
    // One color tints every compound drawable of the text view.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
}

/**
 * On click, opens HomeNavActivity for the given target, if any.
 */
@BindingAdapter("launchHome")
fun View.launchHome(target: HomeNavActivity.HomeNavTarget?) {
    doOnThrottledClick {
        // A null target still takes the click but opens nothing.
        target?.let {
            val params = HomeNavActivity.Params(it)
            context.startActivity(createIntent(context, HomeNavActivity::class, params))
        }
    }
}

@BindingAdapter(value = ["imageUrlRound", "roundedCorners", "imagePlaceholder"], requireAll = false)
fun ImageView.loadRoundedImage(
    imageUrl: String?,
    corners: Int?,
    placeholder: Drawable?,
) {
    // A null or empty URL shows the placeholder directly; a null placeholder clears the image.
    if (imageUrl.isNullOrEmpty()) {
        setImageDrawable(placeholder)
    } else {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .apply {
                placeholder?.let {
                    // The same drawable also stands in when loading fails.
                    placeholder(it) // error can use placeholder too
                    error(it)
                }
                crossfade(true)
                // Corner size passes through dpToPx before the rounding transform.
                if (corners != null) transformations(RoundedCornersTransformation(corners.dpToPx().toFloat()))
            }
            .build()
        // The load runs asynchronously and Coil sets the result on this view.
        imageLoader.enqueue(request)
    }
}

@BindingAdapter("setDrawable")
fun ImageView.setDrawable(drawable: Drawable?) {
    setImageDrawable(drawable)
}

@BindingAdapter("setImageUri")
fun ImageView.setImageUri(uriString: String?) {
    // Null becomes an empty string, so a request is always enqueued, with no placeholder or error
    // drawable.
    val loadUrl: String = uriString ?: ""
    // Coil loader async load
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(loadUrl)
        .target(this)
        .crossfade(true)
        .build()
    imageLoader.enqueue(request)
}


@BindingAdapter("setOnBackPress")
fun View.setOnBackPress(isEnabled: Boolean?) {
    // A null value leaves any existing listener in place.
    isEnabled?.apply {
        if (this) {
            (context as? AppCompatActivity)?.let { activity ->
                launchOnClickIn(activity.lifecycleScope) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        } else {
            // False removes any click listener.
            setOnClickListener(null)
        }
    }
}
