/*
 * Predicate that is true only for BlurTransformation, used to remove blurs from a transformation
 * list.
 */
package app.capture

import coil.transform.Transformation
import com.lorvavio.android.vaib.utils.coil.BlurTransformation

internal object IsBlurFilter : (Transformation) -> Boolean {
    override fun invoke(
        transformation: Transformation,
    ): Boolean =
        transformation is BlurTransformation

}
