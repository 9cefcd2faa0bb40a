/*
 * Names the three preference stores; each category maps to its own storage.
 */
package app.preference

enum class PreferenceCategory {
    DEFAULT, USER, CACHE
}
