/*
 * Declares the promo module configuration, where every feature flag defaults to false and every
 * LastClearCappingKey maps to an empty technical value. AppConfiguration checks that read those
 * flags follow it.
 */
package unnamed

import unnamed.AppFeatureKey.CHANGELOG
import unnamed.AppFeatureKey.CHANGELOG_CLASSIC
import unnamed.AppFeatureKey.DISPLAY_TUTO_CHANGELOG
import unnamed.AppFeatureKey.PROMO_FEATURE_NATIVE_AD
import unnamed.AppFeatureKey.PROMO_FEATURE_NEWS_ONBOARDING

val promoConfig =
    ModuleConfiguration(
        name = "promo",
        title = PromoTitleKey.PROMO.toMessage(),
        featureMap =
            mapOf(
                PROMO_FEATURE_NATIVE_AD to false,
                PROMO_FEATURE_NEWS_ONBOARDING to false,
                CHANGELOG to false,
                CHANGELOG_CLASSIC to false,
                DISPLAY_TUTO_CHANGELOG to false,
            ),
        technicalParams = LastClearCappingKey.values().associateWith { "" }
    )

fun AppConfiguration.isNativeAdEnabled() = hasFeature(PROMO_FEATURE_NATIVE_AD)

/**
 * True when news onboarding, CHANGELOG or CHANGELOG_CLASSIC is on. DISPLAY_TUTO_CHANGELOG is not
 * consulted here.
 */
fun AppConfiguration.isChangelogEnabled() =
    isNewsOnboardingEnabled() ||
            hasFeature(CHANGELOG) ||
            hasFeature(
                CHANGELOG_CLASSIC
            )

fun AppConfiguration.isNewsOnboardingEnabled() = hasFeature(PROMO_FEATURE_NEWS_ONBOARDING)
