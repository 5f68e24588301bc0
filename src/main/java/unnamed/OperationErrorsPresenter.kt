/*
 * Builds the confirmation screen shown after a batch of operations is validated or deleted. It
 * works from the total count listSize and the list of operations that failed. start sends a
 * page-load tag, picks one of five UI models from the action type and the failure count, hands it
 * to the view, then sends a second tag. The builders use plural strings keyed on those counts.
 * When the DETAIL_ERRORS feature is on, the validation-failure paths also show a retry action and
 * add an error-details line. onLoadFailure passes the failed operations to the view, and
 * onLoadSuccess hides progress.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType.DELETE
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType.VALIDATE
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.ui.utils.colorSpan
import fr.lantabex.pulsar.ui.utils.imageDrawableSpan

internal class OperationErrorsPresenter(
    schedulerProvider: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val category: OperationTraysViewOperationCategory,
    private val actionType: OperationTraysViewActionType,
    private val listSize: Int,
    private val operationsInError: List<OperationInError>,
    private val config: AppConfiguration
) : BasePresenter<ContentView6>(schedulerProvider), OperationTraysViewConfirmationPresenterContract {

    /**
     * Number of failed operations; start compares it with 0 and with listSize to choose the
     * screen.
     */
    private val errorCount = operationsInError.size

    fun buildDeleteState(): OperationTraysConfirmationUiModel {
        val message = StringResources.plural(CountLabelKeys.deleteSuccess, listSize)
        return OperationTraysConfirmationUiModel(
            imageResId = DrawableIds.iconSuccess,
            imageColorResId = ColorIds.success,
            message = message,
            description = null
        )
    }

    /**
     * Reached from start for DELETE whenever at least one deletion failed, including when all of
     * them failed: the message counts listSize and the description counts the failures.
     */
    fun buildPartialErrorState(): OperationTraysConfirmationUiModel {
        return OperationTraysConfirmationUiModel(
            imageResId = DrawableIds.iconWarning,
            imageColorResId = ColorIds.error,
            message = StringResources.plural(CountLabelKeys.deletePartialSuccess, listSize),
            description = StringResources.plural(CountLabelKeys.deleteErrorCount, errorCount)
        )
    }

    /**
     * Used by start when every validation failed: a warning icon, a failure message plural on
     * listSize, and the details line only when the feature is on.
     */
    fun buildValidationSuccessState(): OperationTraysConfirmationUiModel {
        showErrorDetailsIfNeeded()
        tagManager.tag(TRACK_INFO_VALIDATION)
        val description = buildErrorDetails()
        return OperationTraysConfirmationUiModel(
            imageResId = DrawableIds.iconWarning,
            imageColorResId = ColorIds.error,
            message = StringResources.plural(CountLabelKeys.validationFailure, listSize),
            description = description
        )
    }

    /**
     * Used when no validation failed, so it has no description.
     */
    fun buildValidateSuccessState(): OperationTraysConfirmationUiModel {
        return OperationTraysConfirmationUiModel(
            imageResId = DrawableIds.iconSuccess,
            imageColorResId = ColorIds.success,
            message = StringResources.plural(CountLabelKeys.validationSuccess, listSize),
            description = null
        )
    }

    /**
     * The description joins lines with "\n": a green success-icon line for the validated count, a
     * red error-icon line for the failures, then optionally a blank line and the details. Example:
     * listSize 5 and errorCount 2 give a title for 5, a "3" validated line and a "2" error line.
     */
    fun buildPartialValidationState(): OperationTraysConfirmationUiModel {
        showErrorDetailsIfNeeded()
        tagManager.tag(TRACK_INFO_VALIDATION)
        val firstRowText = StringResources.plural(CountLabelKeys.validationPartialTitle, listSize, StringResources.text(listSize.toString()))
        val textValidated = StringResources.plural(CountLabelKeys.validatedCount, listSize - errorCount, StringResources.text((listSize - errorCount).toString()))
        val headerColor = colorSpan(ColorIds.success, imageDrawableSpan(DrawableIds.iconSuccess, ColorIds.success, textValidated))
        val secondRowText = StringResources.plural(CountLabelKeys.validationErrorCount, errorCount, StringResources.text(errorCount.toString()))
        val headerError = colorSpan(ColorIds.error, imageDrawableSpan(DrawableIds.iconError, ColorIds.error, secondRowText))
        val errorDetails = buildErrorDetails()
        // The error details, when shown, are preceded by an empty line
        val detailRows: Array<Message> = if (errorDetails != null) {
            arrayOf(StringResources.text(""), errorDetails)
        } else {
            emptyArray()
        }

        return OperationTraysConfirmationUiModel(
            error = true,
            imageResId = DrawableIds.iconWarning,
            imageColorResId = ColorIds.error,
            message = firstRowText,
            description = StringResources.join("\n", headerColor, headerError, *detailRows)
        )
    }

    private fun showErrorDetailsIfNeeded() {
        // The retry action is shown only when the DETAIL_ERRORS feature is enabled, the same gate
        // that buildErrorDetails uses.
        if (config.hasFeature(OperationSection.DETAIL_ERRORS)) {
            view.showRetry()
        }
    }

    private fun buildErrorDetails(): Message? {
        return if (config.hasFeature(OperationSection.DETAIL_ERRORS)) {
            StringResources.plural(CountLabelKeys.errorDetails, errorCount)
        } else {
            null
        }
    }

    override fun start() {
        trackPageLoad()
        // Order matters: the zero-error checks come first, so an empty batch (0 of 0) counts as
        // full success, not as total failure.
        val viewModel = when {
            actionType == VALIDATE && errorCount == 0 -> buildValidateSuccessState()
            actionType == VALIDATE && listSize == errorCount -> buildValidationSuccessState()
            actionType == VALIDATE -> buildPartialValidationState()
            actionType == DELETE && errorCount == 0 -> buildDeleteState()
            else -> buildPartialErrorState()
        }
        view.showAccountDetail(viewModel)
        tagManager.tag(TRACK_INFO_VALIDATION_OAV)
    }

    override fun onLoadSuccess() = view.hideProgress()

    override fun onLoadFailure() {
        view.showItems(operationsInError)
    }

    private fun trackPageLoad() {
        // The success event is sent only when nothing failed; any failure, partial or total, sends
        // the failed event.
        val eventName = when {
            errorCount == 0 -> TRACK_PAGE_LOAD_SUCCESS
            else -> TRACK_PAGE_LOAD_FAILED
        }
        // With no else branch, the compiler requires these branches to cover every action type.
        val typeValue = when(actionType) {
            VALIDATE -> ParapheurScreen.VALIDATION.value
            DELETE -> ParapheurScreen.DELETION.value
        }
        val functionalityValue = when(category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
            is OperationTraysViewOperationCategoryRekindle,
            is OperationTraysViewOperationCategoryInError -> ParapheurScreen.OEAV.value
            is OperationTraysViewOperationCategoryArchived -> ""
        }
        // The "fonctionnalite" key carries the action-type value and "type" carries the category
        // value, paired exactly as written here.
        tagManager.tag(
            eventName,
            "fonctionnalite" to typeValue,
            "type" to functionalityValue
        )
    }

    private companion object {
        const val TRACK_PAGE_LOAD_SUCCESS = "parapheur_application_pageload_4parapheur-completionactionsucces"
        const val TRACK_PAGE_LOAD_FAILED = "comptes_application_Pageload_comptes:parapheur:OAV:erreurclientcompletionaction"
        const val TRACK_INFO_VALIDATION = "comptes_application_Pageload_comptes:parapheur:OEAV:confirmationvalidationpartielle"
        const val TRACK_INFO_VALIDATION_OAV = "comptes_application_Pageload_comptes:parapheur:OAV:confirmationvalidationpartielle"
    }
}
