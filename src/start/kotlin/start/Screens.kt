/*
 * Draws a view into a bitmap and writes it as a PNG; save runs draw then write, and the
 * per-instance counter numbers files in call order.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

/** The numbered PNGs of one group of start steps: target/screens/<group>-NN-<name>.png. */
internal class Screens(private val group: String) {
    private var shot = 0

    fun save(root: View, name: String) = write(draw(root), name)

    /**
     * Sizes are raised to at least 1 because a view that is not laid out reports 0, which
     * createBitmap rejects.
     */
    fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }

    fun write(bitmap: Bitmap, name: String) {
        // The counter is raised before use: the third shot of "social" named "chat" becomes
        // target/screens/social-03-chat.png.
        val file = File("target/screens/%s-%02d-%s.png".format(group, ++shot, name))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: $name -> $file")
    }
}
