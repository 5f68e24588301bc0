/*
 * Reads navigation, onboarding and string-list options out of an Intent's extras, with fallbacks
 * when they are absent.
 */
package unnamed

import android.content.Intent

fun Intent.getStringListExtra(): List<String>? =
    getStringArrayListExtra("smartwithdrawal.keys.extra")?.toList()

internal fun Intent.shouldShowNavigation(): Boolean {
    return getBooleanExtra("DISPLAY_NAVIGATION_VIEW", false)
}

/**
 * A missing or null extra falls back to OperationTrayType.DEFAULT.
 */
internal fun Intent.getOnBoardingEntry(): OperationTrayType =
    getSerializableExtra("EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY") as OperationTrayType?
        ?: OperationTrayType.DEFAULT
