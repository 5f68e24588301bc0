/*
 * Enumerates feature keys, each exposing its slash-separated parameter path as its Titled title.
 */
package unnamed

enum class AppFeatureKey(private val paramKey: String?) : Titled {
    PROMO_FEATURE_NATIVE_AD("AutoPromo/NativeAd"),
    PROMO_FEATURE_NEWS_ONBOARDING("AutoPromo/NewsOnboarding"),
    CHANGELOG("Account/Changelog"),
    CHANGELOG_CLASSIC("Account/ChangelogClassic"),
    DISPLAY_TUTO_CHANGELOG("Account/TutoChangelog");

    override val title: String?
        get() = paramKey
}
