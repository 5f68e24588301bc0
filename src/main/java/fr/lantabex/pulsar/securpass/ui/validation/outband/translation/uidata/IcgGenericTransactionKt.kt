@file:JvmName("IcgGenericTransactionKt")

package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

/**
 * BPCE ID in generic transaction
 */
internal const val LOGIN_BPCE_ID = "12"
internal const val PHONE_NUMBER_BPCE_ID = "15"
internal const val PIN_CODE_VISUALISATION = "16"
internal const val BANK_CONNECT_BPCE_ID = "29"
/**
 * IDs are matched as whole strings, so "2" does not match "22" or " 2".
 */
internal const val MAIL_BPCE_ID = "2"
internal const val CONSENT_MANDATE_BPCE_ID = "30"
internal const val DECLARE_NEW_MANDATE_BPCE_ID = "31"
internal const val REVOKE_MANDATE_BPCE_ID = "32"

/**
 * origin of Login
 */
internal const val MOBILE_ORIGIN = "mobile"

/**
 * text in transaction to remove or replace
 */
internal const val TEXT_TO_REMOVE_PHONE = "Téléphone mobile : "
internal const val TEXT_TO_REMOVE_MAIL = "Email : "
/**
 * Used both as the startsWith test and as the text replaced by "0".
 */
internal const val FRANCE_COUNTRY_CALLING_CODE = "+33"
