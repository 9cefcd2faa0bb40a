/*
 * A Coil transformation that shrinks the bitmap, averages each pixel with its neighbours at the
 * small size, then scales the result back up to the input's size.
 */
package com.lorvavio.android.vaib.utils.coil

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the image: it is scaled down by [Config.sampling] and back up with filtering, then box
 * blurred [Config.radius] pixels wide at the small size.
 */
class BlurTransformation(private val context: Context, private val config: Config) : Transformation {
    data class Config(val radius: Int = 10, val sampling: Int = 4)

    /**
     * Radius and sampling are part of the key, so images blurred with different configs are cached
     * apart.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-${config.radius}-${config.sampling}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val sampling = config.sampling.coerceAtLeast(1)
        // For example, 400x300 with sampling 4 becomes 100x75; each side is kept at least 1 pixel.
        val small = Bitmap.createScaledBitmap(input, (input.width / sampling).coerceAtLeast(1), (input.height / sampling).coerceAtLeast(1), true)
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h).also { small.getPixels(it, 0, w, 0, 0, w, h) }
        val r = config.radius.coerceAtLeast(1)
        val out = IntArray(pixels.size)
        for (y in 0 until h) for (x in 0 until w) {
            var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
            for (dy in -r..r) {
                val yy = y + dy
                if (yy !in 0 until h) continue
                // Rows are read one by one, but columns only every r/2 pixels. With r 10, the step
                // is 5, so dx is -10, -5, 0, 5 or 10: five columns in each of 21 rows.
                for (dx in -r..r step maxOf(1, r / 2)) {
                    val xx = x + dx
                    if (xx !in 0 until w) continue
                    val p = pixels[yy * w + xx]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
            }
            // Each channel is the plain mean of the pixels read, packed back into ARGB.
            out[y * w + x] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
        small.setPixels(out, 0, w, 0, 0, w, h)
        // The result takes the input's width and height, not the requested size.
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
