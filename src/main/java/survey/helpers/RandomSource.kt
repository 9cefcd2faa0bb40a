/*
 * Supplies percentage values; RandomPercentSource draws them from Math.random.
 */
package survey.helpers

interface RandomSource {
    fun nextPercent(): Double
}
