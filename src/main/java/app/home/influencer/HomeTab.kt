/*
 * Lists the two home tabs, each paired with its pagePropertyValue string.
 */
package app.home.influencer

enum class HomeTab(val pagePropertyValue: String) {
    FOR_YOU("For You"),
    HOT_PICKS("Hot Picks")
}
