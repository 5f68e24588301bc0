/*
 * Session state key whose equality and hash depend only on isPro.
 */
package unnamed

data class CategoriesListKey(val isPro: Boolean): SessionState
