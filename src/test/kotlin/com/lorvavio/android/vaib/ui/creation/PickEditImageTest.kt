/*
 * Launches the pick-and-edit screen with parameters for the output name, the source picture and an
 * optional aspect, and reads its answer through the screen's own PickImage contract. One test
 * feeds a 300×120 red PNG with a 1:1 aspect, then checks that the saved file is square and that
 * its SHA-256 hex digest matches the returned one. The other feeds a file one byte over 16 MiB and
 * expects the screen to finish at once with a cancelled result.
 */
package com.lorvavio.android.vaib.ui.creation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import app.navigation.createIntent
import java.io.File
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppRule

/** A picked picture is cropped to the asked shape, saved under the asked name and handed back with its digest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickEditImageTest {
    @get:Rule val app = AppRule()

    /**
     * Packs params into the intent with createIntent and starts the activity through the app rule.
     */
    private fun open(params: PickEditImageActivity.Params) =
        app.launch(PickEditImageActivity::class.java, createIntent(RuntimeEnvironment.getApplication(), PickEditImageActivity::class, params))

    @Test
    fun aPickedPictureIsCroppedToTheAskedAspectAndSaved() {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.cacheDir, "wide.png")
        source.outputStream().use { out ->
            Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val screen = open(PickEditImageActivity.Params("picked_face", Uri.fromFile(source), Point(1, 1)))
        // A click before the crop view holds an image would have nothing to save, so the test
        // waits until it returns a crop.
        app.waitUntil { screen.binding.cropImageView.getCroppedImage() != null }

        screen.binding.actionButton.performClick()
        app.waitUntil { screen.isFinishing }
        // The !! fails the test if the contract returns null, which happens for a cancelled
        // result, as the second test shows.
        val picked = PickEditImageActivity.PickImage().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)!!
        val saved = File(picked.uri.path!!)
        // getFileStreamPath maps the asked name into the app's files directory.
        assertEquals(context.getFileStreamPath("picked_face"), saved)
        // inJustDecodeBounds fills outWidth and outHeight without decoding any pixels, and equal
        // sides confirm the 1:1 crop of the 300×120 source.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { saved.readBytes().let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) } }
        assertEquals(bounds.outWidth, bounds.outHeight)
        // Each byte becomes two lowercase hex digits, so 32 bytes give 64 characters, and the
        // returned digest has to match that format.
        val digest = MessageDigest.getInstance("SHA-256").digest(saved.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(digest, picked.digest)
    }

    @Test
    fun aPictureOverTheSizeLimitIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        // 16 * 1024 * 1024 + 1 = 16,777,217 zero bytes, one past 16 MiB; this Params gives no
        // aspect.
        val big = File(context.cacheDir, "big.png").apply { writeBytes(ByteArray(16 * 1024 * 1024 + 1)) }
        val screen = open(PickEditImageActivity.Params("too_big", Uri.fromFile(big)))
        // No wait comes first: the screen must already be finishing when launch returns.
        assertEquals(true, screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertNull(PickEditImageActivity.PickImage().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent))
    }
}
