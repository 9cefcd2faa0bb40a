/*
 * Predicate that is true only for RoundedCornersTransformation, used to remove rounded corners
 * from a transformation list.
 */
package app.capture

import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

internal object IsRoundedCornerFilter : (Transformation) -> Boolean {
    override fun invoke(
        transformation: Transformation,
    ): Boolean =
        transformation is RoundedCornersTransformation

}
