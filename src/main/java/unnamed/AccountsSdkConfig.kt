/*
 * Declares the accounts-sdk module configuration with four display options, each mapped to false,
 * plus AppConfiguration extensions that each report whether one of those options is enabled
 * through hasFeature.
 */
package unnamed

val accountsSdkConfig = ModuleConfiguration(
  name = "accounts-sdk",
  title = StringResources.fromRes(StringRes.accounts_sdk_settings_label),
  featureMap = mapOf(
    AccountDisplayOption.OUTSTANDING_CARD_AMOUNT_DISPLAY to false,
    AccountDisplayOption.DISPLAY_PRO_STICKER to false,
    AccountDisplayOption.DISPLAY_PART_STICKER to false,
    AccountDisplayOption.UPCOMING to false
  )
)

/**
 * Each of these checks asks this configuration's hasFeature for one display option from the map
 * above.
 */
fun AppConfiguration.isOutstandingCardAmountDisplayed(): Boolean {
  return hasFeature(AccountDisplayOption.OUTSTANDING_CARD_AMOUNT_DISPLAY)
}

fun AppConfiguration.isProStickerDisplayed(): Boolean {
  return hasFeature(AccountDisplayOption.DISPLAY_PRO_STICKER)
}

fun AppConfiguration.isPartStickerDisplayed(): Boolean {
  return hasFeature(AccountDisplayOption.DISPLAY_PART_STICKER)
}

fun AppConfiguration.isUpcomingDisplayed(): Boolean {
  return hasFeature(AccountDisplayOption.UPCOMING)
}
