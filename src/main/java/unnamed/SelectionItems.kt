/*
 * Defines the closed set of row models for a selection screen, so a when over SelectionItems can
 * be exhaustive. The three heading rows share HasTitle, and the two date rows share ErrorState.
 * The four format pickers share HintedLabel.
 */
package unnamed

import java.time.LocalDate

sealed interface SelectionItems {
    data class Title(
        override val title: Message
    ) : SelectionItems, HasTitle

    data class SubTitle(
        override val title: Message
    ) : SelectionItems, HasTitle

    data class Section(
        override val title: Message
    ) : SelectionItems, HasTitle

    /**
     * Unlike the heading rows, this row carries a Message label alongside optional plain-string
     * cardLabel and code.
     */
    data class OperationType(
        val label: Message,
        val cardLabel: String?,
        val code: String?,
        val hint: Int
    ) : SelectionItems

    /**
     * With the defaults, a caller passes only the date. copy(error = ...) sets an error id and
     * keeps the date and hint.
     */
    data class StartDate(
        override val date: LocalDate,
        override val hint: Int = StringIds.startDateHint,
        override val error: Int? = null
    ) : SelectionItems, ErrorState

    data class EndDate(
        override val date: LocalDate,
        override val hint: Int = StringIds.endDateHint,
        override val error: Int? = null
    ) : SelectionItems, ErrorState

    data class PeriodSelection(
        val lastPeriod: Message, val isCustom: Boolean
    ) : SelectionItems

    data class FileType(
        override val label: String, override val hint: Int
    ) : SelectionItems, HintedLabel

    data class SeparatorType(
        override val label: String, override val hint: Int
    ) : SelectionItems, HintedLabel

    data class DecimalSeparatorType(
        override val label: String, override val hint: Int
    ) : SelectionItems, HintedLabel

    data class DateFormatType(
        override val label: String, override val hint: Int
    ) : SelectionItems, HintedLabel
}
