/*
 * Single-constant enum used as a SessionState key.
 */
package unnamed

enum class UserSettingCacheKey : SessionState {
    USER_SETTING_SYNTHESIS_VIEW_FILTERS
}
