/*
 * Holds the settings for one history export: the date range, an optional date error and operation
 * filter, the output format choices and the account.
 */
package unnamed

import java.time.LocalDate

data class HistoryDownloadContent(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dateError: Int? = null,
    val operationsType: OperationsType? = null,
    val fileType: ExportFormat = ExportFormat.EXCEL,
    val dateFormatType: DateFormat = DateFormat.JJMMAAAA,
    val separateType: CsvSeparator = CsvSeparator.SEMICOLON,
    val decimalSeparateType: DecimalSeparator = DecimalSeparator.COMMA,
    val account: Account
) {
    /**
     * True only when fileType is EXCEL, so it stays true unless another format is passed.
     */
    val isExcel: Boolean get() = fileType == ExportFormat.EXCEL
}
