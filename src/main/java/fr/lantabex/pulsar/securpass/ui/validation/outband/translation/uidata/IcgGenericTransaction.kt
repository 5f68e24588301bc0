/*
 * Builds the text and rows shown for a generic ("GENE") authentication request that Jackson
 * creates from JSON through the parent's "type_Fonct" subtype mapping. Almost every output depends
 * on bpceId: the title comes from getTransactionDescription, the detail rows from
 * getTransactionDetails, and the button labels from the two label overrides. The parent's
 * getContext, getValidationSuccess and getTransactionDenied call these overrides for each screen.
 * Each call rebuilds its result from the immutable constructor fields, so no state is shared
 * between calls. getExpired is the only screen whose title ignores bpceId.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.Message
import unnamed.OperationStep
import unnamed.StringIds
import unnamed.StringResources
import unnamed.TransactionDetail

/**
 * Generic ICG transaction ("GENE"), content depends on the bpce_ID
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class IcgGenericTransaction @JsonCreator constructor(
        @JsonProperty("type_Tech") technicalType: String?,
        @JsonProperty("gene_L1") @get:JsonProperty("gene_L1") val line1: String?,
        @JsonProperty("gene_L2") @get:JsonProperty("gene_L2") val line2: String?,
        @JsonProperty("gene_L3") @get:JsonProperty("gene_L3") val line3: String?,
        @JsonProperty("gene_L4") @get:JsonProperty("gene_L4") val line4: String?,
        @JsonProperty("gene_L5") @get:JsonProperty("gene_L5") val line5: String?,
        @JsonProperty("origine") @get:JsonProperty("origine") val origin: String?,
        @JsonProperty("bpce_ID") @get:JsonProperty("bpce_ID") val bpceId: String?,
        @JsonProperty("date_Heure") @get:JsonProperty("date_Heure") val dateTime: String?
) : IcgAuthenticationTransaction(technicalType) {

    /**
     * Always reports GENE, whatever technicalType value was passed to the constructor.
     */
    override val functionalType: String
        get() = GENE

    /**
     * to remove extra informations of line of transaction description
     *
     * @param desc (type [String]) line to sanitize of useless informations
     *
     * @return [String] description line without other informations
     */
    private fun removeExtraMandatePrefixes(desc: String): String {
        // Each removePrefix acts only on the start of the current string, so a plain value passes
        // through unchanged and "ops_rum : ABC" becomes "ABC". Stacked prefixes are stripped only
        // in creditor, then rum, then iban order.
        return desc.removePrefix("ops_creditor : ")
                .removePrefix("ops_rum : ")
                .removePrefix("ops_iban : ")
    }

    /**
     * to remove useless parts of text
     *
     * @param text (of type [String?]) description line of transaction or else
     *
     * @return [String?] description line without other informations
     */
    private fun removeTextTransaction(text: String?): String? {
        // Unlike a prefix strip, replace deletes every occurrence anywhere in the text. A null
        // line stays null, so the caller adds no row.
        return text
                ?.replace(TEXT_TO_REMOVE_PHONE,"")
                ?.replace(TEXT_TO_REMOVE_MAIL, "")
    }

    /**
     * replace "+33" (dial code of France) by 0 and group the digits two by two
     *
     * @param text (type [String?]) number with dial code
     *
     * @return [String?] new number
     */
    private fun removeCountryCallingCodeTextTransaction(text: String?): String? {
        // Every "+33" is replaced, not only a leading one. Example: "+33612345678" becomes
        // "0612345678", then "06 12 34 56 78". An odd length leaves a single final character in
        // its own group.
        return (text
                ?.replace(FRANCE_COUNTRY_CALLING_CODE, "0"))
                ?.chunked(2)
                ?.joinToString(" ")
    }

    /**
     * Define correct text to display on first button
     *
     * (Name of button depends of case of transaction)
     *
     * @return [Message] text for first button
     */
    override fun getFirstButtonLabel(): Message {
        // A null or unlisted bpceId falls through to the parent's default label. The three mandate
        // ids share one label.
        return when (bpceId){
                    LOGIN_BPCE_ID -> StringResources.fromResource(StringIds.loginFirstButtonLabel)
                    CONSENT_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateFirstButtonLabel)
                    DECLARE_NEW_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateFirstButtonLabel)
                    REVOKE_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateFirstButtonLabel)
                    else -> super.getFirstButtonLabel()
                }
    }

    /**
     * Define correct text to display on second button
     *
     * (Name of button depends of case of transaction)
     *
     * @return [Message] text for second button
     */
    override fun getSecondButtonLabel(): Message {
        // Uses the same id grouping as getFirstButtonLabel, so the two buttons stay paired.
        return when (bpceId){
                    LOGIN_BPCE_ID -> StringResources.fromResource(StringIds.loginSecondButtonLabel)
                    CONSENT_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateSecondButtonLabel)
                    DECLARE_NEW_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateSecondButtonLabel)
                    REVOKE_MANDATE_BPCE_ID -> StringResources.fromResource(StringIds.mandateSecondButtonLabel)
                    else -> super.getSecondButtonLabel()
                }
    }

    /**
     * Define transaction description (default one if nothing given)
     *
     * @param operationStep (enum type [OperationStep])
     *
     * @return transaction description
     */
    override fun getTransactionDescription(operationStep: OperationStep): Message {
        // The mandate, phone, bank-connect and mail ids all use line1 followed by a newline. A
        // null line1 gives just "\n". Their other lines are shown as detail rows instead.
        return when (bpceId){
                    CONSENT_MANDATE_BPCE_ID,
                    DECLARE_NEW_MANDATE_BPCE_ID,
                    REVOKE_MANDATE_BPCE_ID -> StringResources.fromText(
                            buildString {
                                append(line1?: "")
                                append('\n')
                            })
                    // Only a null line1 selects the default text; an empty string is shown as it
                    // is.
                    PIN_CODE_VISUALISATION -> line1?.let {
                                    StringResources.fromText(it)
                                } ?: StringResources.fromResource(StringIds.pinCodeDefaultDescription)
                    PHONE_NUMBER_BPCE_ID,
                    BANK_CONNECT_BPCE_ID -> StringResources.fromText(
                            buildString {
                                append(line1?: "")
                                append('\n')
                            })
                    MAIL_BPCE_ID -> StringResources.fromText(
                            buildString {
                                append(line1?: "")
                                append('\n')
                            })
                    else ->  StringResources.fromText(
                            buildString {
                                // Null lines are skipped rather than left blank. Example: line1
                                // "A", line3 "C", the rest null gives "A\nC\n"; a trailing newline
                                // stays whenever line5 is null.
                                line1?.let { append(it).append('\n') }
                                line2?.let { append(it).append('\n') }
                                line3?.let { append(it).append('\n') }
                                line4?.let { append(it).append('\n') }
                                line5?.let { append(it) }
                            }
                    )
                }
    }

    /**
     * Get details of transaction to display [List<Pair<Message,Message>>]
     *
     * @return [List<Pair<Message,Message>>] list of details to display in transaction
     */
    override fun getTransactionDetails(): List<Pair<Message, Message>> {
        // Id-specific rows are added first, and the date row, when present, always comes last.
        val details= mutableListOf<Pair<Message,Message>>()
        when (bpceId){
            // A null origin adds no row. Only an exact "mobile" selects the mobile label; any
            // other value selects the other label.
            LOGIN_BPCE_ID -> origin?.let {
                                    details.add(
                                            Pair(StringResources.fromResource(StringIds.loginOriginLabel),
                                                    StringResources.fromResource( if (origin == MOBILE_ORIGIN) StringIds.loginOriginMobile else StringIds.loginOriginOther)))
                            }
            CONSENT_MANDATE_BPCE_ID,
            DECLARE_NEW_MANDATE_BPCE_ID,
            REVOKE_MANDATE_BPCE_ID -> {
                // Each present line gets its own label, in line order, with the mandate prefixes
                // stripped.
                line2?.let { details.add(Pair(StringResources.fromResource(StringIds.mandateLine2Label), StringResources.fromText(removeExtraMandatePrefixes(it)))) }
                line3?.let { details.add(Pair(StringResources.fromResource(StringIds.mandateLine3Label), StringResources.fromText(removeExtraMandatePrefixes(it)))) }
                line4?.let { details.add(Pair(StringResources.fromResource(StringIds.mandateLine4Label), StringResources.fromText(removeExtraMandatePrefixes(it)))) }
            }
            PHONE_NUMBER_BPCE_ID -> {
                // The label text is removed first, so the "+33" check sees the bare number.
                // Numbers without that code are shown unchanged.
                removeTextTransaction(line2)
                    ?.let{ text -> if (text.startsWith(FRANCE_COUNTRY_CALLING_CODE)) removeCountryCallingCodeTextTransaction(text) else text }
                    ?.let{ text -> details.add(
                                                Pair(StringResources.fromResource(StringIds.phoneNumberLabel),
                                                        StringResources.fromText(text))
                                                )
                        }
            }
            // Only a null line2 is skipped; an empty string still adds a mail row.
            MAIL_BPCE_ID -> {
                    removeTextTransaction(line2)
                    ?. let{ value -> Pair(StringResources.fromResource(StringIds.mailLabel),
                                        StringResources.fromText(value))}
                    ?. let{ details.add(it) }
            }
            // line2 is added even when empty, while line3 needs non-empty content.
            BANK_CONNECT_BPCE_ID -> {
                line2?.let {
                    details.add(Pair(StringResources.fromResource(StringIds.bankConnectLine2Label),
                            StringResources.fromText(it)))}
                line3?.let {
                    if (it.isNotEmpty()) {
                        details.add(Pair(StringResources.fromResource(StringIds.bankConnectLine3Label),
                                StringResources.fromText(it)))
                    }
                }
            }
        }
        // Only the listed ids get a date row, so an unknown or null bpceId never shows one. The
        // PIN id gets only this row. When formatDateTimeDetail cannot parse the date it returns
        // null, and no row is added.
        when (bpceId){
                    LOGIN_BPCE_ID,
                    PIN_CODE_VISUALISATION,
                    PHONE_NUMBER_BPCE_ID,
                    MAIL_BPCE_ID,
                    BANK_CONNECT_BPCE_ID,
                    CONSENT_MANDATE_BPCE_ID,
                    REVOKE_MANDATE_BPCE_ID,
                    DECLARE_NEW_MANDATE_BPCE_ID -> formatDateTimeDetail(
                        dateTime = dateTime
                    )?.let { details.add(it) }
                }
        // A new list is built on each call, so every screen gets its own copy.
        return details
    }

    /**
     * Overrides the parent's per-step title with one fixed expired text for every bpceId, while
     * keeping the same detail rows.
     */
    override fun getExpired(): TransactionDetail {
        return TransactionDetail(
                title = StringResources.fromResource(StringIds.genericExpiredDescription),
                details = getTransactionDetails())
    }
}
