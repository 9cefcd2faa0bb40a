package app.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.AnyRes

/** The android.resource:// uri of the resource [resId], which image loaders open like any other uri. */
fun getResourceUri(context: Context, @AnyRes resId: Int): Uri = context.resources.let { res ->
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(res.getResourcePackageName(resId))
        .appendPath(res.getResourceTypeName(resId))
        .appendPath(res.getResourceEntryName(resId))
        .build()
}
