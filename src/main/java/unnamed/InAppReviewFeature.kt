/*
 * Declares the inAppReview module configuration with default flags for each source, and offers
 * AppConfiguration shortcuts that ask hasFeature about one source each.
 */
package unnamed

/**
 * Global, logout and transfer default to on; MINIMUM_API defaults to off.
 */
private val defaultFlags = mapOf(
    InAppReviewSource.GLOBAL to true,
    InAppReviewSource.LOGOUT to true,
    InAppReviewSource.TRANSFER to true,
    InAppReviewSource.MINIMUM_API to false
)

val inAppReviewFeature = ModuleConfiguration(
    name = "inAppReview",
    title = R.string.in_app_review.toTextResource(),
    featureMap = defaultFlags
)

fun AppConfiguration.isGlobalEnabled() = hasFeature(InAppReviewSource.GLOBAL)
fun AppConfiguration.isMinimumApiEnabled() = hasFeature(InAppReviewSource.MINIMUM_API)
fun AppConfiguration.isLogoutEnabled() = hasFeature(InAppReviewSource.LOGOUT)
fun AppConfiguration.isTransferEnabled() = hasFeature(InAppReviewSource.TRANSFER)
