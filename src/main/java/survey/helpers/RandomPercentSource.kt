/*
 * Yields random percentages from 0 inclusive up to 100 exclusive.
 */
package survey.helpers

class RandomPercentSource : RandomSource {
    override fun nextPercent(): Double = Math.random() * 100
}
