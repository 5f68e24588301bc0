/*
 * Drives a form for exporting one account's operation history to a file. start loads the account
 * and its last download date, seeds the shared content with a default period ending today, then
 * publishes a loaded state. Each user handler replaces content (and customPeriod) with a copy,
 * then rebuilds the row list and the validity flag through prepareDownloadHistoryRows and
 * isPeriodValid. start must finish before the other public methods run, since they read content.
 * onValidateClicked chains the repository's URI request into the file downloader and emits the
 * resulting file as an effect.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.historydownload

import fr.lantabex.pulsar.accounts.domain.repository.DownloadHistoryRepository
import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.ContentLoadedState
import unnamed.CsvSeparator
import unnamed.DateFormat
import unnamed.DateFormats
import unnamed.DateManager
import unnamed.DecimalSeparator
import unnamed.DownloadRequest
import unnamed.ExportFormat
import unnamed.FileDownloadSucceeded
import unnamed.FileDownloader
import unnamed.HistoryDownloadContent
import unnamed.LoadingState8
import unnamed.Message
import unnamed.ModelSource
import unnamed.OperationsType
import unnamed.SelectionItems
import unnamed.StringResources
import unnamed.AccountsSynthesisProvider

internal class HistoryDownloadViewModel(
    dispatcherProvider: ModelSource,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val downloadHistoryRepository: DownloadHistoryRepository,
    private val dateManager: DateManager,
    private val fileDownloader: FileDownloader,
    private val accountId: String
) : BaseViewModel(
    dispatcherProvider,
    LoadingState8()
) {
    /**
     * Holds every form choice and is only ever replaced through copy; reading it before start
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var content: HistoryDownloadContent
    /**
     * While false and a last download date exists, the period-selection row shows that range and
     * the start and end date rows are hidden.
     */
    private var customPeriod: Boolean = false

    fun start() {
        action {
            val account = synthesisHelper.getAccountById(accountId).await()
            val defaultOperation = OperationsType(StringResources.message(StringResources.allOperations), null, account.pfmId)

            // pfmId is converted with toInt, so a null id passes null and a non-numeric id throws
            // NumberFormatException.
            val lastDownloadDate = downloadHistoryRepository.getLastDownloadDate(account.pfmId?.toInt())
            // Falls back to the first day of the current month, so if today is the 17th the
            // default period runs from the 1st to today.
            val defaultStartDate = orDefaultDate(lastDownloadDate)
            content = HistoryDownloadContent(
                startDate = defaultStartDate,
                endDate = dateManager.today(),
                operationsType = defaultOperation,
                account = account
            )

            setState(ContentLoadedState(isValidate = isPeriodValid(), listItems = prepareDownloadHistoryRows()))
        }
    }

    /**
     * The first entry is "all operations" with a null value and the account's pfmId as its code;
     * each card follows with its pan as value, which buildFileName later puts into the file name.
     */
    fun buildTypeItems(): List<OperationsType> = buildList {
        add(OperationsType(StringResources.message(StringResources.allOperations), null, content.account.pfmId))
        addAll(content.account.cards.map { card -> OperationsType(label = StringResources.fromText(card.label), value = card.pan, code = card.pfmId) })
    }

    /**
     * Yields null when no operation type or code is set; the default entry carries the account
     * pfmId, so it looks up the account-level date.
     */
    private fun parseSelectedId(): Int? = content.operationsType?.code?.toInt()

    private fun formatDateRange(date: LocalDate): Message {
        val startDate = date.format(DateFormats.dayShortMonthYear)
        val endDate = dateManager.today().format(DateFormats.dayShortMonthYear)

        return StringResources.format(StringResources.lastDownloadPeriod, startDate, endDate)
    }

    /**
     * Equal start and end days count as a valid one-day period.
     */
    private fun isPeriodValid(): Boolean =
        content.startDate == content.endDate || content.startDate.isBefore(content.endDate)

    private fun orDefaultDate(date: LocalDate?): LocalDate = date ?: dateManager.today().withDayOfMonth(1)

    /**
     * Conditional rows are added as null and dropped by filterNotNull, so the row order stays
     * fixed while optional rows just disappear.
     */
    private suspend fun prepareDownloadHistoryRows(): List<SelectionItems> = buildList<SelectionItems?> {
        val lastDownloadDate = downloadHistoryRepository.getLastDownloadDate(parseSelectedId())
        // Shadows the property so every row below reads the same content instance.
        val content = content
        val account = content.account
        // For example, with a last download date and customPeriod false, the start and end rows
        // are omitted and only the period summary is shown; setting customPeriod to true shows
        // both.
        val shouldHidePeriodFields = !customPeriod && lastDownloadDate != null
        add(SelectionItems.Title(StringResources.text(account.contractLabel.orEmpty())))
        add(
            SelectionItems.SubTitle(
                StringResources.format(
                    StringResources.accountDescription,
                    account.reference,
                    account.bankName,
                    account.ownerName.orEmpty()
                )
            )
        )
        add(SelectionItems.FileType(content.fileType.value, StringResources.fileTypeTitle))

        add(SelectionItems.Section(StringResources.message(StringResources.optionsSectionTitle)))
        val operationItem = content.operationsType
        val cards = account.cards
        add(
            if (cards.isEmpty()) null
            else SelectionItems.OperationType(
                label = operationItem?.label ?: StringResources.fromText(""),
                cardLabel = operationItem?.value,
                code = operationItem?.code,
                hint = StringResources.operationTypeTitle
            )
        )

        add(lastDownloadDate?.let { SelectionItems.PeriodSelection(formatDateRange(it), customPeriod) })
        add(if (shouldHidePeriodFields) null else SelectionItems.StartDate(date = content.startDate, error = content.dateError))
        add(if (shouldHidePeriodFields) null else SelectionItems.EndDate(date = content.endDate, error = content.dateError))

        // All three format rows (date format, separator, decimal separator) appear only when
        // isExcel is true.
        add(if (content.isExcel.not()) null else SelectionItems.DateFormatType(content.dateFormatType.value, StringResources.dateFormatTitle))
        add(if (content.isExcel.not()) null else SelectionItems.SeparatorType(content.separateType.value, StringResources.separatorTitle))
        add(if (content.isExcel) SelectionItems.DecimalSeparatorType(content.decimalSeparateType.value, StringResources.decimalSeparatorTitle) else null)
    }.filterNotNull()

    private suspend fun updateStateAfterDateSelection() {
        val isValid = isPeriodValid()
        // Both date rows share this dateError, so either date pick marks both rows when the start
        // falls after the end.
        content = content.copy(dateError = if (isValid) null else StringResources.invalidPeriodError)
        setState(ContentLoadedState(listItems = prepareDownloadHistoryRows(), isValidate = isValid))
    }

    fun onStartDatePicked(date: LocalDate) {
        action {
            content = content.copy(startDate = date)
            updateStateAfterDateSelection()
        }
    }

    fun onEndDatePicked(date: LocalDate) {
        action {
            content = content.copy(endDate = date)
            updateStateAfterDateSelection()
        }
    }

    fun onTypeSelected(typeItem: TypeItem) {
        action {
            // Any other TypeItem subtype leaves content unchanged but still triggers a redraw.
            content = when (typeItem) {
                is ExportFormat -> content.copy(fileType = typeItem)
                is CsvSeparator -> content.copy(separateType = typeItem)
                is OperationsType -> content.copy(operationsType = typeItem)
                is DateFormat -> content.copy(dateFormatType = typeItem)
                is DecimalSeparator -> content.copy(decimalSeparateType = typeItem)
                else -> content
            }

            setState(ContentLoadedState(listItems = prepareDownloadHistoryRows(), isValidate = isPeriodValid()))
        }
    }

    fun onDateSelectionChanged(isCustom: Boolean) {
        action {
            customPeriod = isCustom
            // Returning to the last-download period resets only the start date, to the last
            // download date for the selected operation type or the first of the month; the end
            // date is kept. Switching to custom keeps the current dates.
            if (!customPeriod) {
                val lastDownloadDate = downloadHistoryRepository.getLastDownloadDate(parseSelectedId())
                content = content.copy(startDate = orDefaultDate(lastDownloadDate))
            }

            setState(ContentLoadedState(listItems = prepareDownloadHistoryRows(), isValidate = isPeriodValid()))
        }
    }

    fun onValidateClicked() {
        action {
            // Shows an action loading state while the URI is prepared and the file is downloaded.
            setState(LoadingState8(isAction = true))
            // The whole content goes into the request; flatMap starts the download only once the
            // URI has resolved, and await suspends until the file arrives.
            val file = downloadHistoryRepository.prepareDownloadUri(DownloadRequest(content))
                .flatMap { uri -> fileDownloader.downloadFile(uri, buildFileName(), true) }
                .await()

            // The form state is rebuilt before the effect is sent.
            setState(ContentLoadedState(listItems = prepareDownloadHistoryRows(), isValidate = isPeriodValid()))
            sendEffect(FileDownloadSucceeded(file))
        }
    }

    private fun buildFileName(): String {
        val startDateStr = content.startDate.format(DateFormats.compactIsoDate)
        val endDateStr = content.endDate.format(DateFormats.compactIsoDate)
        val typeStr = content.operationsType?.value ?: "operations"

        // Produces "documents/<start>_<end>_<type>.<extension>", where type is "operations" when
        // the selected entry has no value.
        return "documents/${startDateStr}_${endDateStr}_$typeStr.${content.fileType.extension}"
    }
}
