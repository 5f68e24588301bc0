/*
 * Turns a domain transfer into the flat values a history row shows: a status resource or label, a
 * style and background, the formatted amount, a periodicity or days-left message, the dates and an
 * optional immediate-payment badge. fromTransfer builds the model in three passes, and later
 * writes override earlier ones. The two helpers then format the account label and the date range
 * from values the model already holds.
 */
package fr.lantabex.pulsar.transfer.ui.history

import android.content.Context
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import unnamed.Message
import unnamed.PluralResources
import unnamed.ResourceStrings
import unnamed.StatusBackgrounds
import unnamed.StatusIcons
import unnamed.StatusStyles
import unnamed.StringResources
import unnamed.Transfer
import unnamed.TransferStatusType
import unnamed.formatDayMonthYearShort

data class TransferListUIModel(
    val id: String,
    val statusInt: Int,
    val statusLabel: String,
    val statusStyle: Int,
    val statusBackground: Int,
    val amount: String,
    val accountLabel: String?,
    val periodicity: Message,
    val dateStart: LocalDateTime?,
    val dateEnd: LocalDateTime?,
    val statusImageCharacteristics: Pair<Int, Int>?,
    val isStanding: Boolean,
) {
    companion object {

        /**
         * An executed instant transfer gets STATUS_EXECUTED, otherwise a past end date gets
         * STATUS_ENDED. Only in the remaining case is statusInt -1 and statusLabel possibly
         * filled, and it stays empty for an executed transfer that is not an immediate payment.
         */
        fun fromTransfer(transfer: Transfer): TransferListUIModel {
            var status: Int
            var statusText: String = ""
            var style = StatusStyles.NEUTRAL
            var background = StatusBackgrounds.NEUTRAL
            when {
                transfer.isExecutedInstant() -> {
                    status = ResourceStrings.STATUS_EXECUTED
                }
                transfer.isDateEndPast() -> {
                    status = ResourceStrings.STATUS_ENDED
                }
                else -> {
                    status = -1
                    statusText = if (transfer.status.code == TransferStatusType.EXECUTED.code && !transfer.isPayLibImmediate())
                        ""
                    else
                        transfer.status.label
                }
            }
            when {
                // A refused status sets the error look, but the periodicity step below can still
                // replace it with the warning look.
                transfer.status.code == TransferStatusType.REFUSED.code -> {
                    background = StatusBackgrounds.ERROR
                    style = StatusStyles.ERROR
                }
            }
            val periodicity: Message = when {
                transfer.isStandingCancelled() -> StringResources.text(transfer.status.label)
                // Example: a refused standing transfer within its valid days ends with WARNING
                // style and background, because this branch runs after the refused check.
                transfer.isStanding() && transfer.isWithinValidDays() -> {
                    background = StatusBackgrounds.WARNING
                    style = StatusStyles.WARNING
                    val countDaysBeforeEnd = transfer.daysUntilEnd()
                    // Zero days left uses a fixed string; for 3 days, the DAYS plural is picked
                    // for quantity 3 with "3" as its argument.
                    if (countDaysBeforeEnd == 0) {
                        StringResources.resource(ResourceStrings.NO_DAYS_LEFT)
                    } else {
                        StringResources.fromPlurals(
                            PluralResources.DAYS,
                            countDaysBeforeEnd,
                            countDaysBeforeEnd.toString()
                        )
                    }
                }
                else -> StringResources.text(transfer.periodicity.label)
            }
            return TransferListUIModel(
                id = transfer.transferId.id,
                statusInt = status,
                statusLabel = statusText,
                statusStyle = style,
                statusBackground = background,
                amount = transfer.amount.formatted(),
                accountLabel = transfer.accountDebitLabel,
                periodicity = periodicity,
                dateStart = transfer.dateStart,
                dateEnd = transfer.dateEnd,
                statusImageCharacteristics = if (transfer.isPayLibImmediate()) {
                    // Only immediate payments carry this background and icon pair; all other
                    // transfers get null.
                    StatusBackgrounds.IMMEDIATE to StatusIcons.IMMEDIATE
                } else null,
                isStanding = transfer.isStanding()
            )
        }

        /**
         * A null, empty or whitespace-only label is replaced by the default account string from
         * the context's resources.
         */
        fun resolveAccountLabel(transferAccountLabel: String?, context: Context): String {
            return if (transferAccountLabel.isNullOrBlank()) {
                context.getString(ResourceStrings.DEFAULT_ACCOUNT_LABEL)
            } else {
                transferAccountLabel
            }
        }

        fun describeDates(transfer: TransferListUIModel): Message {

            // A missing date formats to an empty string, so a non-standing row with no start shows
            // empty text rather than failing.
            val startFormatted = transfer.dateStart?.let { it.formatDayMonthYearShort() } ?: ""
            val startMissing = transfer.dateStart == null
            val endFormatted = transfer.dateEnd?.let { it.formatDayMonthYearShort() } ?: ""
            val endMissing = transfer.dateEnd == null

            return when {
                !transfer.isStanding -> {
                    StringResources.text(startFormatted)
                }
                // Standing rows pick a template by which dates exist: both dates give the
                // start-and-end message, one date gives a single-date message, and none gives an
                // empty message.
                !startMissing && !endMissing -> {
                    StringResources.resource(ResourceStrings.DATES_START_END, startFormatted, endFormatted)
                }
                !startMissing -> {
                    StringResources.resource(ResourceStrings.DATE_START_ONLY, startFormatted)
                }
                !endMissing -> {
                    StringResources.resource(ResourceStrings.DATE_END_ONLY, endFormatted)
                }
                else -> StringResources.empty()
            }
        }
    }

}
