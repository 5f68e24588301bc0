/*
 * Maps a CardFraudAlertOperationEntity to the UI CardFraudAlertOperation, turning its date, amount
 * and country into display strings.
 */
@file:JvmName("CardFraudAlertOperationKt")

package fr.lantabex.pulsar.cards.ui.model.fraudalert

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import unnamed.CardFraudAlertOperationEntity
import unnamed.CardResourceIds
import unnamed.DateParsing
import unnamed.countryLabel
import unnamed.dateCountryLabel
import unnamed.formatCompactDateTime

fun CardFraudAlertOperationEntity.toUi(): CardFraudAlertOperation {
    // When DateParsing.parse returns null, orEmpty turns the date into an empty string rather than
    // null.
    val networkDate = DateParsing.parse(operationDate)
        ?.formatCompactDateTime()
        .orEmpty()

    // With an empty date, the combined label is the country label alone; otherwise
    // date_country_label joins the date and the country.
    return CardFraudAlertOperation(
        label = merchantDesignation,
        typology = paymentModeLabel,
        country = countryLabel,
        amount = amount.formattedWithInternationalCurrencyFormat(),
        date = networkDate,
        acceptanceIndicator = acceptanceIndicator,
        formattedDateCountryLabel = if (networkDate.isEmpty())
            countryLabel.countryLabel()
        else CardResourceIds.date_country_label.dateCountryLabel(networkDate, countryLabel.countryLabel())
    )
}
