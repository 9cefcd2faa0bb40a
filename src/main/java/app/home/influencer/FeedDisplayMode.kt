/*
 * Enumerates three feed display modes, declared in the order STARS, PRE_TEXT, TEXT.
 */
package app.home.influencer

enum class FeedDisplayMode {
    STARS,
    PRE_TEXT,
    TEXT;

}
