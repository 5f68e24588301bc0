package unnamed

/**
 * What the email/mobile interstitial shows for each of its six kinds: its title (plain and with the
 * user's first name), description, picture and buttons.
 */
private val interstitialTitles: Map<InterstitialType, Pair<Int, Int>> = mapOf(
    InterstitialType.CREATE_MOBILE_INTERSTITIAL to (R.string.profile_interstitial_create_mobile_title to R.string.profile_interstitial_create_mobile_title_name),
    InterstitialType.UPDATE_MOBILE_INTERSTITIAL to (R.string.profile_interstitial_update_mobile_title to R.string.profile_interstitial_update_mobile_title_name),
    InterstitialType.CREATE_EMAIL_INTERSTITIAL to (R.string.profile_interstitial_create_email_title to R.string.profile_interstitial_create_email_title_name),
    InterstitialType.UPDATE_EMAIL_INTERSTITIAL to (R.string.profile_interstitial_update_email_title to R.string.profile_interstitial_update_email_title_name),
    InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL to (R.string.profile_interstitial_create_email_pro_title to R.string.profile_interstitial_create_email_pro_title_name),
    InterstitialType.UPDATE_EMAIL_PRO_INTERSTITIAL to (R.string.profile_interstitial_update_email_pro_title to R.string.profile_interstitial_update_email_pro_title_name)
)

private val InterstitialType.isCreate: Boolean
    get() = this == InterstitialType.CREATE_MOBILE_INTERSTITIAL || this == InterstitialType.CREATE_EMAIL_INTERSTITIAL ||
        this == InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL

private val InterstitialType.isMobile: Boolean
    get() = this == InterstitialType.CREATE_MOBILE_INTERSTITIAL || this == InterstitialType.UPDATE_MOBILE_INTERSTITIAL

/** The email/mobile interstitial asking to create or confirm this kind of contact. */
fun InterstitialType.Companion.from(action: SyncAction, contact: ContactType): InterstitialType? =
    when (action) {
        SyncAction.CREATE -> when (contact) {
            ContactType.MOBILE -> InterstitialType.CREATE_MOBILE_INTERSTITIAL
            ContactType.EMAIL -> InterstitialType.CREATE_EMAIL_INTERSTITIAL
            ContactType.EMAIL_PRO -> InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL
        }
        SyncAction.UPDATE -> when (contact) {
            ContactType.MOBILE -> InterstitialType.UPDATE_MOBILE_INTERSTITIAL
            ContactType.EMAIL -> InterstitialType.UPDATE_EMAIL_INTERSTITIAL
            ContactType.EMAIL_PRO -> InterstitialType.UPDATE_EMAIL_PRO_INTERSTITIAL
        }
    }

fun InterstitialType.toolbarTitleRes(): Int = R.string.profile_interstitial_toolbar_title

fun InterstitialType.titleRes(): Int = interstitialTitles.getValue(this).first

fun InterstitialType.titleWithFirstNameRes(): Int = interstitialTitles.getValue(this).second

fun InterstitialType.descriptionRes(): Int = when {
    isMobile && isCreate -> R.string.profile_interstitial_create_mobile_description
    isMobile -> R.string.profile_interstitial_update_mobile_description
    isCreate -> R.string.profile_interstitial_create_email_description
    else -> R.string.profile_interstitial_update_email_description
}

fun InterstitialType.iconRes(): Int = if (isMobile) R.drawable.ic_footprint_smartphone else R.drawable.ic_channel_email

/** Creating fills the contact in; confirming says it is up to date. */
fun InterstitialType.primaryActionRes(): Int = when {
    !isCreate -> R.string.profile_interstitial_up_to_date
    isMobile -> R.string.profile_interstitial_create_mobile_action
    else -> R.string.profile_interstitial_create_email_action
}

/** Creating can be put off; confirming can lead to the change instead. */
fun InterstitialType.secondaryActionRes(): Int =
    if (isCreate) R.string.profile_interstitial_later else R.string.profile_interstitial_to_update

/** Every kind offers its second button, so the user can always put the request off. */
fun InterstitialType.isSecondaryActionHidden(): Boolean = false
