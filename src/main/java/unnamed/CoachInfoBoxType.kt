package unnamed

/**
 * The info boxes shown above the coach notifications: the card alerts promo, with or without the
 * link to the alerts page.
 */
enum class CoachInfoBoxType(val titleRes: Int, val descriptionRes: Int, val linkRes: Int?) {
    PROMO(R.string.coach_notifications_promo_title, R.string.coach_notifications_promo_description, R.string.coach_notifications_promo_link),
    PROMO_WITHOUT_LINK(R.string.coach_notifications_promo_title, R.string.coach_notifications_promo_description, null)
}
