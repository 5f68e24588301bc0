package unnamed

/**
 * What the email/mobile interstitial shows for one of its kinds; a null secondary action hides
 * that button.
 */
private class InterstitialTexts(
    val title: Int,
    val titleWithFirstName: Int,
    val description: Int,
    val primaryAction: Int,
    val secondaryAction: Int?,
    val icon: Int
)

private val interstitialContents: Map<InterstitialType, InterstitialTexts> = mapOf(
    InterstitialType.CREATE_MOBILE_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_create_mobile_title, R.string.profile_interstitial_create_mobile_title_name,
        R.string.profile_interstitial_create_mobile_description, R.string.profile_interstitial_create_mobile_action,
        R.string.profile_interstitial_later, R.drawable.ic_footprint_smartphone
    ),
    InterstitialType.UPDATE_MOBILE_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_update_mobile_title, R.string.profile_interstitial_update_mobile_title_name,
        R.string.profile_interstitial_update_mobile_description, R.string.profile_interstitial_up_to_date,
        R.string.profile_interstitial_to_update, R.drawable.ic_footprint_smartphone
    ),
    InterstitialType.CREATE_EMAIL_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_create_email_title, R.string.profile_interstitial_create_email_title_name,
        R.string.profile_interstitial_create_email_description, R.string.profile_interstitial_create_email_action,
        R.string.profile_interstitial_later, R.drawable.ic_channel_email
    ),
    InterstitialType.UPDATE_EMAIL_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_update_email_title, R.string.profile_interstitial_update_email_title_name,
        R.string.profile_interstitial_update_email_description, R.string.profile_interstitial_up_to_date,
        R.string.profile_interstitial_to_update, R.drawable.ic_channel_email
    ),
    InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_create_email_pro_title, R.string.profile_interstitial_create_email_pro_title_name,
        R.string.profile_interstitial_create_email_description, R.string.profile_interstitial_create_email_action,
        R.string.profile_interstitial_later, R.drawable.ic_channel_email
    ),
    InterstitialType.UPDATE_EMAIL_PRO_INTERSTITIAL to InterstitialTexts(
        R.string.profile_interstitial_update_email_pro_title, R.string.profile_interstitial_update_email_pro_title_name,
        R.string.profile_interstitial_update_email_description, R.string.profile_interstitial_up_to_date,
        R.string.profile_interstitial_to_update, R.drawable.ic_channel_email
    )
)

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

private val InterstitialType.content: InterstitialTexts get() = interstitialContents.getValue(this)

fun InterstitialType.toolbarTitleRes(): Int = R.string.profile_interstitial_toolbar_title

fun InterstitialType.titleRes(): Int = content.title

fun InterstitialType.titleWithFirstNameRes(): Int = content.titleWithFirstName

fun InterstitialType.descriptionRes(): Int = content.description

fun InterstitialType.iconRes(): Int = content.icon

fun InterstitialType.primaryActionRes(): Int = content.primaryAction

fun InterstitialType.secondaryActionRes(): Int = content.secondaryAction ?: content.primaryAction

fun InterstitialType.isSecondaryActionHidden(): Boolean = content.secondaryAction == null
