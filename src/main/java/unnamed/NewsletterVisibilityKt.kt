/*
 * Shows the newsletter incitement only when no medium is a contact phone, the feature is enabled
 * in the configuration, and the civil status counts as adult.
 */
package unnamed

/**
 * Non-phone entries never block, and neither do phones whose isContact is not true.
 */
private fun hasBlockingMedia(medias: List<DocumentReference>): Boolean =
    medias.any { (it as? MobilePhone)?.isContact == true }

public fun shouldShowNewsletterIncitement(
    medias: List<DocumentReference>,
    configuration: AppConfiguration,
    civilStatus: CivilStatus?
): Boolean {
    return !hasBlockingMedia(medias) && configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_NEWSLETTERS_MOBILE_INCITEMENT
    ) && civilStatus.isAdult()
}
