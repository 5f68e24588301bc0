package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import java.io.IOException
import java.time.LocalDateTime
import java.util.Currency

import timber.log.Timber

import unnamed.AppConfiguration
import unnamed.DateFormats
import unnamed.Message
import unnamed.OperationStep
import unnamed.StringIds
import unnamed.StringResources
import unnamed.TransactionDetail
import unnamed.formatDayFullMonthYear
import unnamed.formatHourMinute
import unnamed.prefixSecurPassLog

/**
 * The "type_Fonct" property picks the subclass, and properties this class does not know are
 * ignored. "PISP" and "AISP" both map to IcgTransactionPisp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type_Fonct")
@JsonSubTypes(
        JsonSubTypes.Type(value = IcgGenericTransaction::class, name = IcgAuthenticationTransaction.GENE),
        JsonSubTypes.Type(value = IcgSignatureTransaction::class, name = IcgAuthenticationTransaction.CONTELEC),
        JsonSubTypes.Type(value = Icg3DSTransaction::class, name = IcgAuthenticationTransaction.OPERATION_3DS),
        JsonSubTypes.Type(value = IcgSensitiveOperationTransaction::class, name = IcgAuthenticationTransaction.OPS),
        JsonSubTypes.Type(value = IcgTransactionPisp::class, name = IcgAuthenticationTransaction.PISP),
        JsonSubTypes.Type(value = IcgTransactionPisp::class, name = IcgAuthenticationTransaction.AISP)
)
abstract class IcgAuthenticationTransaction(val technicalType: String?){

    companion object{
        /**
         * Create object of type [IcgAuthenticationTransaction]
         *
         * @param description (of type [String]) value received by the opposite
         *
         * @return [IcgAuthenticationTransaction]
         */
        fun importFromJson(description: String): IcgAuthenticationTransaction? {
            // Only the size of the received payload is logged before parsing; its content is not
            // written to the log.
            Timber.i("[SP Transaction ICG] received ${description.length} chars".prefixSecurPassLog())
            return try {
                 // If "type_Fonct" is missing or not one of the listed names, Jackson throws a
                 // JsonMappingException. That is an IOException, so the caller gets null instead
                 // of an exception.
                 ObjectMapper().readValue(description, IcgAuthenticationTransaction::class.java)
            } catch (e: IOException) {
                Timber.e("Fail to parse message with error ${e.javaClass.simpleName}".prefixSecurPassLog())
                null
            }
        }

        const val GENE = "GENE"
        const val OPS = "OPS"
        const val CONTELEC = "CONTELEC"
        const val OPERATION_3DS ="3DS"
        const val PISP = "PISP"
        const val AISP = "AISP"
        const val TRANSACTION_TYPE_IN_BAND = "in-band"
        const val TRANSACTION_TYPE_OUT_BAND = "out-band"
    }

    /**
     * Subclasses fix this value. On serialization it is written under "type_tech".
     */
    @get:JsonProperty("type_tech")
    abstract val functionalType: String?

    /**
     * Get LocalDateTime (in java time api) from String
     *
     * @param dateTime (of type [String]) date time value received from opposite
     *
     * @return [LocalDateTime] date time in java time api
     */
    private fun getLocalDateTimeFromTransaction(dateTime: String): LocalDateTime {
        var localDateTime: LocalDateTime
        try {
            // The dash format is tried first. Any failure, including a parsed value without a time
            // part, falls through to the second format.
            localDateTime = LocalDateTime.from(DateFormats.dateTimeDashSeconds.parse(dateTime))
        } catch (e: Exception) {
            Timber.i("Error while getting date, other attempt with 2nd format".prefixSecurPassLog())
            // A failure here is not caught and goes up to the caller. formatDateTimeDetail turns
            // it into a missing date row.
            localDateTime = LocalDateTime.from(DateFormats.asctimeCestUs.parse(dateTime))
        }
        return localDateTime
    }

    /**
     * Return right format of amount and contextual symbol of currency (€ or $)
     *
     * @param currency (of type [String]) ISO 4217 currency code
     * @param amount (type [String]) amount before formatting
     *
     * @return (of type [String]) amount formatted
     */
    fun formatAmountWithCurrency(currency: String?, amount: String?): String? {

        return try {
            // A null amount or currency yields null through the safe call. Only a
            // NumberFormatException reaches the fallback.
            Amount.fromStringOrNull(amount, currency)?.formatted()

        } catch (e: NumberFormatException){
            // Currency.getInstance throws IllegalArgumentException for an unknown code, and that
            // is not caught here. The symbol depends on the default locale.
            val symbol = if (currency!=null) Currency.getInstance(currency).symbol else null
            // The raw amount is kept unformatted, e.g. amount "12,50" with currency "EUR" gives
            // "12,50 " plus the symbol. A null amount gives null even when a currency is given.
            val formattedAmount = if (amount!=null) "$amount ${symbol ?: ""}" else null
            formattedAmount
        }
    }
    /**
     * Return card number with bullets ending for 4 digits
     *
     * @param number (type [String]) number of card
     *
     * @return (type [String]) formatted card number
     */
    protected fun formatCardNumberWithBulletAndSpaces(number: String): String {
        // Keeps the last 8 characters and turns 'x' or 'X' into bullets, e.g. "4970xxxxxxxx1234"
        // becomes "••••1234". A shorter input is kept whole.
        return number.takeLast(8).replace('x','\u2022',true)
    }
    abstract protected fun getTransactionDescription(operationStep: OperationStep): Message

    /**
     * Get details of transaction to display [List<Pair<Message,Message>>]
     *
     * @return [List<Pair<Message,Message>>] list of details to display in transaction
     */
    abstract protected fun getTransactionDetails(): List<Pair<Message, Message>>

    /**
     * Construct message for Date time of transaction
     *
     * @param dateTime (type [String]) date time of transaction
     *
     * @return [Pair<Message, Message>?] (or null) in case of parsing error
     */
    protected fun  formatDateTimeDetail(dateTime: String?): Pair<Message, Message>? = dateTime?.let {
        // A null dateTime skips everything and returns null. Any parsing error is logged, and null
        // means the date row is left out.
        try {
            val localDateTime = getLocalDateTimeFromTransaction(it)
            Pair(
                    StringResources.fromResource(StringIds.dateTimeLabel),
                    StringResources.fromText(formatDateTime(
                            localDateTime = localDateTime
                    ))
            )
        } catch (e: Exception) {
            Timber.e(e, "Error while getting date, no date to display".prefixSecurPassLog())
            null
        }
    }

    /**
     * make simple date and time (without seconds) from localDateTime
     *
     * @param date (type [String]) "le" in french or english
     * @param time (type [String]) "à" in french or english
     * @param localDateTime (type [LocalDateTime]) dateTime of transaction
     *
     * @return [String] date and time formatted
     */
    private fun formatDateTime(
            date: String = "Le",
            time: String = "à",
            localDateTime: LocalDateTime
    ) = "$date ${localDateTime.formatDayFullMonthYear()} $time ${localDateTime.formatHourMinute()}"

    /**
     * get FraudInsertUi, informations and popup in case of fraudcheck (default, no fraudcheck)
     *
     * @return [FraudInsertUi] informations and popup in case of fraudcheck
     */
    open fun getFraudInfoBoxNeeded(pulsarConfiguration: AppConfiguration): FraudInsertUi = FraudInsertUi(
            title = StringResources.empty(),
            description = StringResources.empty(),
            displayFraudInfoBox = false
    )

    /**
     * To be overrided on subclasses to show fraudcheck popup
     *
     * @param pulsarConfiguration [AppConfiguration]
     *
     * @return [TransactionDetail] details to display for transaction
     */
    open fun getContext(pulsarConfiguration: AppConfiguration): TransactionDetail {
        // Only the confirmation screen carries button labels and the fraud insert. The other
        // outcomes below show just a description and the details.
        return TransactionDetail(
                title = getTransactionDescription(OperationStep.TO_CONFIRM),
                details = getTransactionDetails(),
                validateButtonText = getFirstButtonLabel(),
                refuseButtonText = getSecondButtonLabel(),
                fraudInfo = getFraudInfoBoxNeeded(pulsarConfiguration)
        )
    }

    /**
     * get Transaction Details displayed in case of success
     *
     * @return [TransactionDetail] data for success
     */
    open fun getValidationSuccess(): TransactionDetail {
        // Same details list as the confirmation screen, with the CONFIRMED description.
        return TransactionDetail(
                title = getTransactionDescription(OperationStep.CONFIRMED),
                details = getTransactionDetails()
        )
    }

    /**
     * get Transaction Details displayed in case of expired transaction
     *
     * @return [TransactionDetail] data for expired
     */
    open fun getExpired(): TransactionDetail {
        return TransactionDetail(
                title = getTransactionDescription(OperationStep.EXPIRED),
                details = getTransactionDetails()
        )
    }

    /**
     * get Transaction Details displayed in case of denied transaction
     *
     * @return [TransactionDetail] data for denied
     */
    open fun getTransactionDenied(): TransactionDetail {
        return TransactionDetail(
                title = getTransactionDescription(OperationStep.DENIED),
                details = getTransactionDetails()
        )
    }

    /**
     * get label of first button
     *
     * (default label if nothing given)
     *
     * @return [Message] label or first button
     */
    open fun getFirstButtonLabel() = StringResources.fromResource(StringIds.defaultFirstButtonLabel)

    /**
     * get label of second button
     *
     * (default label if nothing given)
     *
     * @return [Message] label or second button
     */
    open fun getSecondButtonLabel() = StringResources.fromResource(StringIds.defaultSecondButtonLabel)
}
