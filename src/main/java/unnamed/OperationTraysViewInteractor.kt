/*
 * Turns repository reads of tray operations into screen models: per-category operation lists, a
 * recap of selected operations with their validator group, a validators summary, and a detail
 * model made of sections of labelled rows. Each public read starts from the repository's
 * getOperations with the category's read params, then maps or flat-maps the result through a
 * lambda or one of the nested Function classes. Feature flags from the app configuration and the
 * user's subscription type are read while mapping, and they decide which items, buttons and
 * sections appear. Search suggestions are passed straight to and from the history store.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsDepositStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsInformation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewHistoryFilters
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidators
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidatorStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.toReadParams
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.validationParams
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import fr.lantabex.pulsar.sdk.domain.model.SubscriptionType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.time.format.FormatStyle
import io.reactivex.rxjava3.functions.Predicate

/**
 * The nested Function and Predicate classes take this interactor as an explicit parameter, because
 * a Kotlin nested class has no outer reference. Through that instance they reach the private
 * repository and the private extension helpers below.
 */
class OperationTraysViewInteractor(
    private val operationTraysViewRepository: OperationTraysViewRepository,
    private val pulsarConfiguration: AppConfiguration,
    private val preferences: OperationTraysSearchHistory,
) {
    var filters: OperationTraysViewHistoryFilters = OperationTraysViewHistoryFilters()
    var technicalIds: List<OperationTraysViewTechnicalId> = emptyList()

    /**
     * Read through the configuration on every access, so each call uses the profile current at
     * that moment rather than one fixed at construction.
     */
    private val subscriptionType: SubscriptionType
        get() = pulsarConfiguration.userProfile.subscriptionType

    /**
     * Returns the history store's suggestions unchanged, with no filtering or ordering here.
     */
    fun getSearchItems(): List<OperationTraysViewSearchItemModel> {
        return preferences.getSearchSuggestions()
    }

    /**
     * With partial validation on, IN_PROGRESS operations are left out of the list and only
     * reported through hasInProgressFiles. With it off, every visible operation is listed and the
     * flag is false. Example: validating category, flag on, three operations with
     * userDecisionIndicator true, one of them IN_PROGRESS: the list holds two and
     * hasInProgressFiles is true.
     */
    fun getOperations(category: OperationTraysViewOperationCategory): Single<OperationListModel> {
        return operationTraysViewRepository.getOperations(category.toReadParams()).map { ops ->
            val hasInError = ops.any {
                it.status == OperationTraysViewOperationStatus.IN_PROGRESS && it.isVisibleFor(
                    category
                )
            }
            // Visibility applies in both branches; only the IN_PROGRESS exclusion depends on the
            // partial-validation feature.
            ops.filter {
                if (isPartialValidation()) {
                    it.status != OperationTraysViewOperationStatus.IN_PROGRESS && it.isVisibleFor(
                        category
                    )
                } else {
                    it.isVisibleFor(category)
                }
            }
                .map {
                    // The fold below appends each model to a seed that already carries the buttons
                    // and the in-progress flag, so input order is kept and an empty list still
                    // yields those two values.
                    OperationTraysViewOperationModel(it)
                }
                .fold(
                    OperationListModel(
                        actionButtons = category.detailActionButtons(subscriptionType),
                        hasInProgressFiles = hasInError && isPartialValidation()
                    )
                ) { data, item -> data.copy(operations = data.operations + item) }
        }
    }

    /**
     * Keeps only visible IN_PROGRESS operations, the ones getOperations drops under partial
     * validation. Every other OperationListModel field is left to its default, so no buttons or
     * flag are set here.
     */
    fun getOperationsInProgress(category: OperationTraysViewOperationCategory): Single<OperationListModel> {
        return operationTraysViewRepository.getOperations(category.toReadParams()).map { ops ->
            OperationListModel(
                operations = ops.filter {
                    it.status == OperationTraysViewOperationStatus.IN_PROGRESS && it.isVisibleFor(category)
                }
                    .map {
                        OperationTraysViewOperationModel(it)
                    }
            )
        }
    }

    /**
     * The technicalIds parameter shadows the interactor's field of the same name, and the
     * parameter is the one handed to the fetcher. The result holds one summary per selected
     * operation, each enriched by its own getValidators call.
     */
    fun getRecapOrders(
        category: OperationTraysViewOperationCategory,
        technicalIds: List<OperationTraysViewTechnicalId>,
    ): Single<List<OperationTraysViewSummaryOperation>> {
        // flatMap rather than map, because building the recap needs further repository calls per
        // operation, which RecapOrdersFetcher chains.
        return operationTraysViewRepository.getOperations(category.toReadParams())
            .flatMap(RecapOrdersFetcher(category, technicalIds, this))
    }

    /**
     * A single validators read mapped by ValidationSummaryMapper. Unlike the recap, a failed read
     * is not replaced here and reaches the subscriber as an error.
     */
    fun getValidationDetails(category: OperationTraysViewOperationCategory, technicalId: OperationTraysViewTechnicalId): Single<OperationTraysViewDetailValidatorsModel> {
        return operationTraysViewRepository.getValidators(validationParams(category, technicalId)).map(ValidationSummaryMapper(category))
    }

    /**
     * Delegates to the history store; nothing here checks for duplicates or limits the number of
     * suggestions.
     */
    fun saveSearchItem(searchItemModel: OperationTraysViewSearchItemModel) {
        preferences.addSuggestion(searchItemModel)
    }

    /**
     * Looks up the operation in the category list, fetches its detail information, then builds the
     * section model. Unlike getOperationDetailsSummary, no visibility filter is applied before the
     * lookup.
     */
    fun getOperationDetails(
        category: OperationTraysViewOperationCategory,
        technicalId: OperationTraysViewTechnicalId,
    ): Single<OperationTraysViewDetailInformationModel> =
        operationTraysViewRepository.getOperations(category.toReadParams())
            .flatMap(OperationDetailsFetcher(technicalId, this))

    /**
     * first throws NoSuchElementException inside map when no visible operation has the id, and the
     * Single emits that as an error. A null currency becomes an empty string. hasValidators and
     * hasInformation come from configuration flags, not from this operation. Buttons come from
     * listActionButtons, which differs from getOperations' choice for in-error categories.
     */
    fun getOperationDetailsSummary(
        category: OperationTraysViewOperationCategory,
        technicalId: OperationTraysViewTechnicalId,
    ): Single<OperationDetailsSummary> {
        return operationTraysViewRepository.getOperations(category.toReadParams()).map { items ->
            items.filter { it.isVisibleFor(category) }
                .first { it.technicalId == technicalId }.let { order ->
                    OperationDetailsSummary(
                        technicalId = order.technicalId,
                        operationCategory = category,
                        category = order.category,
                        amount = order.amount,
                        currency = order.currency ?: "",
                        date = order.date,
                        hasValidators = hasValidators(),
                        hasInformations = hasInformation(),
                        actionButtons = category.listActionButtons(subscriptionType)
                    )
                }
        }
    }

    /**
     * Applied to a category's operation list: it streams the operations, keeps the selected ones,
     * fetches validators for each kept one, and collects the summaries into a single list.
     */
    class RecapOrdersFetcher(
        private val category: OperationTraysViewOperationCategory,
        private val technicalIds: List<OperationTraysViewTechnicalId>,
        private val interactor: OperationTraysViewInteractor,
    ) : Function<List<OperationTraysViewOperation>, SingleSource<out List<OperationTraysViewSummaryOperation>>> {

        override fun apply(operations: List<OperationTraysViewOperation>): SingleSource<out List<OperationTraysViewSummaryOperation>> {
            // flatMap merges the inner sources as they emit, so the list follows the order in
            // which validator reads complete, which is not necessarily input order. reduce with an
            // emptyList seed emits an empty list, not an error, when nothing is selected.
            return Observable.fromIterable(operations)
                .filter(RecapSelectionFilter(category, technicalIds))
                .flatMap(RecapValidationMapper(interactor, category))
                .reduce(emptyList(), RecapAccumulator.instance)
        }

        /**
         * Keeps the selected operations whose
         * [OperationTraysViewOperation.userDecisionIndicator]
         * is set or matches the one of the category
         */
        class RecapSelectionFilter(
            private val category: OperationTraysViewOperationCategory,
            private val technicalIds: List<OperationTraysViewTechnicalId>
        ) : Predicate<OperationTraysViewOperation> {

            /**
             * An order whose indicator is true always passes the first clause. Example: if the
             * category's indicator is false and the order's is null, neither clause holds, so the
             * order is rejected even when its id is listed. The id check is a linear contains over
             * the list.
             */
            override fun test(order: OperationTraysViewOperation): Boolean {
                return (order.userDecisionIndicator == true ||
                        category.userDecisionIndicator == order.userDecisionIndicator) &&
                        technicalIds.contains(order.technicalId)
            }
        }

        /**
         * Building the summary for selected elements
         * getValidation informations
         */
        class RecapValidationMapper(
            private val interactor: OperationTraysViewInteractor,
            private val category: OperationTraysViewOperationCategory,
        ) : Function<OperationTraysViewOperation, ObservableSource<out OperationTraysViewSummaryOperation>> {

            /**
             * A failed validators read does not fail the recap: it is replaced by an empty group
             * label and no validators, so the summary still appears with an empty validators
             * label. toObservable lets the fetcher's flatMap merge these single results.
             */
            override fun apply(order: OperationTraysViewOperation): ObservableSource<out OperationTraysViewSummaryOperation> {
                return interactor.operationTraysViewRepository.getValidators(validationParams(category, order.technicalId))
                    .onErrorReturnItem(OperationTraysViewValidators("", emptyList()))
                    .map(RecapItemMapper(order)).toObservable()
            }

            class RecapItemMapper(
                private val operation: OperationTraysViewOperation,
            ) : Function<OperationTraysViewValidators, OperationTraysViewSummaryOperation> {

                /**
                 * Operation fields are copied as they are. Only the validator group label comes
                 * from the response; the individual validators are not carried over.
                 */
                override fun apply(validators: OperationTraysViewValidators): OperationTraysViewSummaryOperation {
                    return OperationTraysViewSummaryOperation(
                        technicalId = operation.technicalId,
                        category = operation.category,
                        label = operation.label,
                        account = operation.account,
                        amount = operation.amount,
                        currency = operation.currency,
                        validators = validators.validatorGroupLabel,
                        date = operation.date
                    )
                }
            }
        }

        /**
         * Appends each OperationTraysViewSummaryOperation to the accumulated list
         */
        class RecapAccumulator : BiFunction<List<OperationTraysViewSummaryOperation>, OperationTraysViewSummaryOperation, List<OperationTraysViewSummaryOperation>> {

            /**
             * acc + item returns a new list and never mutates the accumulator, which is why one
             * shared instance can serve every reduce.
             */
            override fun apply(acc: List<OperationTraysViewSummaryOperation>, item: OperationTraysViewSummaryOperation): List<OperationTraysViewSummaryOperation> {
                return acc + item
            }

            companion object {
                /**
                 * One stateless instance is shared by every recap stream.
                 */
                val instance: RecapAccumulator = RecapAccumulator()
            }
        }
    }

    /**
     * [OperationTraysViewDetailInformationModel] Fetcher from Repository
     */
    class OperationDetailsFetcher(
        private val technicalId: OperationTraysViewTechnicalId,
        private val interactor: OperationTraysViewInteractor,
    ) : Function<List<OperationTraysViewOperation>, SingleSource<out OperationTraysViewDetailInformationModel>> {

        /**
         * first throws NoSuchElementException when the id is absent; thrown inside the flatMap
         * function, Rx turns it into an error of the returned Single. The lookup sees the whole
         * category list with no visibility filter.
         */
        override fun apply(operations: List<OperationTraysViewOperation>): SingleSource<out OperationTraysViewDetailInformationModel> {
            val operation = operations.first { it.technicalId == technicalId }
            return interactor.operationTraysViewRepository.getDetailsInformation(operation.technicalId)
                .map(OperationDetailsMapper(interactor, operation))
        }

        /**
         * Mapping [OperationTraysViewDetailsInformation] into [OperationTraysViewDetailInformationModel]
         * for the given [OperationTraysViewOperation]
         */
        class OperationDetailsMapper(
            private val interactor: OperationTraysViewInteractor,
            private val operation: OperationTraysViewOperation,
        ) : Function<OperationTraysViewDetailsInformation, OperationTraysViewDetailInformationModel> {

            /**
             * with(interactor) brings buildDepositDetails into scope, since it is a private member
             * extension of the interactor.
             */
            override fun apply(details: OperationTraysViewDetailsInformation): OperationTraysViewDetailInformationModel {
                return with(interactor) {
                    details.buildDepositDetails(operation)
                }
            }
        }
    }

    class ValidationSummaryMapper(
        private val category: OperationTraysViewOperationCategory,
    ) : Function<OperationTraysViewValidators, OperationTraysViewDetailValidatorsModel> {
        override fun apply(validators: OperationTraysViewValidators): OperationTraysViewDetailValidatorsModel {
            val groupLabel = validators.validatorGroupLabel
            // VALIDATED and DELETED both count as done. Example: statuses VALIDATED, DELETED and
            // any third status give validationsCount 2 and validatorsCount 3.
            val approved = validators.validators.count { it.validatorStatus == OperationTraysViewValidatorStatus.VALIDATED || it.validatorStatus == OperationTraysViewValidatorStatus.DELETED }
            val allCount = validators.validators.size
            val list = validators.validators.map {
                OperationTraysValidatorDetail(
                    name = it.validatorLabel,
                    validationStatus = it.validatorStatus,
                    date = it.validationDate
                )
            }
            // This when has no else branch, which compiles only because the category type is
            // sealed. A new subtype must be handled here and in both button mappings below.
            val title = when (category) {
                is OperationTraysViewOperationCategoryValidating,
                is OperationTraysViewOperationCategoryRekindle,
                is OperationTraysViewOperationCategoryInError -> StringResources.text(R.string.TRAYS_REVIEW_VALIDATORS_TITLE)
                is OperationTraysViewOperationCategoryArchived -> StringResources.text(R.string.TRAYS_REVIEW_ARCHIVED_VALIDATORS_TITLE)
            }
            return OperationTraysViewDetailValidatorsModel(
                groupName = groupLabel,
                validationsCount = approved,
                validatorsCount = allCount,
                validators = list,
                emptyValidatorsResource = title
            )
        }
    }

    // Private methods

    private fun isDepositaryDisplayed() =
        pulsarConfiguration.hasFeature(OperationSection.DETAIL_DEPOSITARY)

    private fun hasInformation() =
        pulsarConfiguration.hasFeature(OperationSection.DETAIL_INFORMATIONS)

    private fun hasValidators() =
        pulsarConfiguration.hasFeature(OperationSection.DETAIL_VALIDATORS)

    /**
     * Queried once per element while getOperations filters, and once more for the in-progress
     * flag.
     */
    private fun isPartialValidation() =
        pulsarConfiguration.hasFeature(OperationSection.PARTIAL_VALIDATION)

    /**
     * Used by getOperations. In-error and rekindle share a branch: principal users get
     * unlock-and-relaunch and everyone else gets relaunch. Example: in-error with a non-principal
     * user gives RELAUNCH.
     */
    private fun OperationTraysViewOperationCategory.detailActionButtons(userRole: SubscriptionType) =
        when (this) {
            is OperationTraysViewOperationCategoryValidating -> ActionButtons.DELETE_AND_VALIDATE
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> if (userRole == SubscriptionType.PRINCIPAL) ActionButtons.UNLOCK_AND_RELAUNCH else ActionButtons.RELAUNCH
            is OperationTraysViewOperationCategoryArchived -> ActionButtons.NONE
        }

    /**
     * Used by getOperationDetailsSummary. It differs from the mapping above only for in-error: a
     * principal user gets DELETE_AND_VALIDATE and other users get NONE.
     */
    private fun OperationTraysViewOperationCategory.listActionButtons(userRole: SubscriptionType) =
        when (this) {
            is OperationTraysViewOperationCategoryValidating -> ActionButtons.DELETE_AND_VALIDATE
            is OperationTraysViewOperationCategoryInError -> if (userRole == SubscriptionType.PRINCIPAL) ActionButtons.DELETE_AND_VALIDATE else ActionButtons.NONE
            is OperationTraysViewOperationCategoryRekindle -> if (userRole == SubscriptionType.PRINCIPAL) ActionButtons.UNLOCK_AND_RELAUNCH else ActionButtons.RELAUNCH
            is OperationTraysViewOperationCategoryArchived -> ActionButtons.NONE
        }

    /**
     * Only the validating category filters anything: there an operation shows only when
     * userDecisionIndicator is exactly true, so null or false hides it. Every other category shows
     * all operations.
     */
    private fun OperationTraysViewOperation.isVisibleFor(category: OperationTraysViewOperationCategory): Boolean {
        return if (category is OperationTraysViewOperationCategoryValidating) {
            userDecisionIndicator == true
        } else true
    }

    /**
     * Business rules methods to display
     * the data from [OperationTraysViewDetailInformationModel] structure
     */

    private fun OperationTraysViewDetailsInformation.buildDepositDetails(order: OperationTraysViewOperation): OperationTraysViewDetailInformationModel {

        // Each call is one pass over transactionItems. An item whose status is none of the four
        // below lands in no section.
        val validatedTransactions = filterDepositsByStatus(OperationTraysViewDetailsDepositStatus.VALIDE)
        val rejectedTransactions = filterDepositsByStatus(OperationTraysViewDetailsDepositStatus.ERROR)
        // The in-progress section takes deposits with status VALIDATED, while the validated
        // section takes VALIDE.
        val inProgressTransactions = filterDepositsByStatus(OperationTraysViewDetailsDepositStatus.VALIDATED)
        val cancelledTransactions = filterDepositsByStatus(OperationTraysViewDetailsDepositStatus.CANCELED)
         // Each section gets a count title, a plural label, its items, false and an index. The
         // count is passed both as the plural quantity and as its text. The trailing integers run
         // 1 to 4 across in-progress, validated, rejected and cancelled.
         val inProgressSection = DepositSection2(
            StringResources.plural(R.plurals.TRAYS_REVIEW_XX_ITEMS_IN_PROGRESS, inProgressTransactions.size, inProgressTransactions.size.toString()),
            StringResources.plural(R.plurals.TRAYS_REVIEW_ITEMS_IN_PROGRESS, inProgressTransactions.size),
            inProgressTransactions,
            false,
            1
        )
        val validatedSection = DepositSection2(
            StringResources.plural(R.plurals.TRAYS_REVIEW_XX_VALIDATED_ITEMS, validatedTransactions.size, validatedTransactions.size.toString()),
            StringResources.plural(R.plurals.TRAYS_REVIEW_ITEMS_IN_PROGRESS, validatedTransactions.size),
            validatedTransactions,
            false,
            2
        )
        val rejectedSection = DepositSection2(
            StringResources.plural(R.plurals.TRAYS_REVIEW_XX_REJECTED_ITEMS, rejectedTransactions.size, rejectedTransactions.size.toString()),
            StringResources.plural(R.plurals.TRAYS_REVIEW_REJECT_ITEMS, rejectedTransactions.size),
            rejectedTransactions,
            false,
            3
        )
        val cancelledSection = DepositSection2(
            StringResources.plural(R.plurals.TRAYS_REVIEW_XX_CANCELED_ITEMS, cancelledTransactions.size, cancelledTransactions.size.toString()),
            StringResources.plural(R.plurals.TRAYS_REVIEW_REJECT_ITEMS, cancelledTransactions.size),
            cancelledTransactions,
            false,
            4
        )

        // Filled in place by addSections. It can stay empty, for a files transfer with no
        // depositary shown.
        val otherSections = mutableListOf<OrderDetailInformationSectionModel>()

        addSections(otherSections, order, this)

        // Positional arguments here go validated, rejected, in-progress, cancelled, which is not
        // the build order above. Swapping two of them would pass the wrong section without any
        // compile error.
        return OperationTraysViewDetailInformationModel(validatedSection, rejectedSection, inProgressSection, cancelledSection, otherSections)
    }

    private fun OperationTraysViewDetailsInformation.filterDepositsByStatus(status: OperationTraysViewDetailsDepositStatus): List<OperationTraysViewDepositItem> {
        return transactionItems.filter { it.status == status }.map(::OperationTraysViewDepositItem)
    }


    /**
     * Sections are added in a fixed order: depositary, label, offsetting, information. For a
     * files-transfer category only the depositary section can appear. Beneficiary additions skip
     * the label section, and effects deposits skip the offsetting section.
     */
    private fun addSections(
        list: MutableList<OrderDetailInformationSectionModel>,
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        addDepositarySection(list, order)

        if (!order.category.isFilesTransfer) {
            if (!order.category.isBeneficiaryAddition) {
                addLabelSection(list, order)
            }
            if (order.category != OperationTraysViewOperationType.EFFECTS_DEPOSIT) {
                addOffsettingSection(list, order, information)
            }
            addInformationSection(list, order, information)
        }
    }

    private fun addDepositarySection(
        list: MutableList<OrderDetailInformationSectionModel>,
        order: OperationTraysViewOperation,
    ) {
        val value = order.depositary
        // Needs a non-null, non-empty depositary and the feature flag; the flag is read only after
        // the string test passes. The section holds a single row with no label.
        value?.takeIf { it.isNotEmpty() && isDepositaryDisplayed() }?.let {
            val title = StringResources.text(R.string.TRAYS_REVIEW_BUSINESSLINE)
            val rows = mutableListOf<OrderDetailInformationItemModel>()

            list.addSection(title, rows.apply { addRow(label = null, value = StringResources.literal(value)) })
        }
    }



    private fun addLabelSection(
        list: MutableList<OrderDetailInformationSectionModel>,
        order: OperationTraysViewOperation,
    ) {
        val title = StringResources.text(R.string.TRAYS_REVIEW_LABEL)
        val rows = mutableListOf<OrderDetailInformationItemModel>()

        // Always two rows, label and account, with no check that either value is present.
        rows.apply {
            addRow(StringResources.text(R.string.TRAYS_REVIEW_LABELDETAIL), StringResources.literal(order.label))
            addRow(StringResources.text(R.string.TRAYS_REVIEW_ACCOUNTDETAIL), StringResources.literal(order.account))
        }.run {
            list.addSection(title, rows)
        }
    }

    private fun addOffsettingSection(
        list: MutableList<OrderDetailInformationSectionModel>,
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // The section is added even when none of the three row helpers matches, which gives a
        // titled section with no rows.
        val title = StringResources.text(R.string.TRAYS_REVIEW_OFFSETTING)
        val rows = mutableListOf<OrderDetailInformationItemModel>()

        rows.addOffsettingAccountRow(order, information)
        rows.addOffsettingAccountNumberRow(order, information)
        rows.addBicRow(order, information)

        list.addSection(title, rows)
    }

    private fun addInformationSection(
        list: MutableList<OrderDetailInformationSectionModel>,
        order: OperationTraysViewOperation,
        details: OperationTraysViewDetailsInformation,
    ) {
        // Rows appear in call order: reason, effects number, amount, execution date, complement,
        // reference. As with offsetting, the section is added even when it has no rows.
        val title = StringResources.text(R.string.TRAYS_REVIEW_DETAILS)
        val rows = mutableListOf<OrderDetailInformationItemModel>()

        rows.addReasonRow(order, details)
        rows.addEffectsNumberRow(order, details)
        rows.addAmountRow(order, details)
        rows.addExecutionDateRow(order, details)
        rows.addComplementRow(order, details)
        rows.addReferenceRow(order, details)

        list.addSection(title, rows)
    }

    /**
     * label is nullable so that a row can carry only a value, as in the depositary section.
     */
    private fun MutableList<OrderDetailInformationItemModel>.addRow(label: Message?, value: Message?) {
        add(OrderDetailInformationItemModel(label, value))
    }

    private fun MutableList<OrderDetailInformationItemModel>.addOffsettingAccountRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // The first matching predicate wins. All three branches show the same offsetting account
        // label and differ only in the row title; if none matches, no row is added.
        when {
            order.category.hasAccountLabelDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_ACCOUNTLABELOFFSETTING), StringResources.literal(information.operationOffsettingAccountLabel))
            }
            order.category.hasGroupNameDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_GROUPNAME), StringResources.literal(information.operationOffsettingAccountLabel))
            }
            order.category.hasNameOrSocialReasonDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_NAMEOFFSETTING), StringResources.literal(information.operationOffsettingAccountLabel))
            }
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addOffsettingAccountNumberRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // The same offsetting account value appears under either an account-number or an IBAN
        // title. The account-number check takes priority, and with neither flag no row is added.
        when {
            order.category.hasAccountNumberDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_ACCOUNTNUMBEROFFSETTING), StringResources.literal(information.operationOffsettingAccount))
            }
            order.category.hasIBANDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_IBANOFFSETTING), StringResources.literal(information.operationOffsettingAccount))
            }
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addBicRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        if (order.category.hasBICDisplay()) {
            addRow(StringResources.text(R.string.TRAYS_REVIEW_BICOFFSETTING), StringResources.literal(information.operationOffsettingAccountBIC))
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addReasonRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // The reason check takes priority over reason-or-label; both show operationObject under
        // different titles.
        when {
            order.category.hasReasonDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_REASON), StringResources.literal(information.operationObject))
            }
            order.category.hasReasonOrLabelDisplay() -> addRow(StringResources.text(R.string.TRAYS_REVIEW_LABELOFFSETTING), StringResources.literal(information.operationObject))
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addAmountRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        if (order.category.hasAmountDisplay()) {
            // Throws IllegalStateException when the category shows amounts but the details lack an
            // amount or a currency. Inside the Rx mapping this errors the whole detail Single
            // instead of dropping the row.
            val amount = checkNotNull(information.operationAmount) { "Missing operationAmount" }
            val currency = checkNotNull(information.operationCurrencyCode) { "Missing operationCurrencyCode" }
            Amount(amount, currency).let {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_AMOUNT), StringResources.literal(it.formatted(true)))
            }
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addEffectsNumberRow(
        order: OperationTraysViewOperation,
        details: OperationTraysViewDetailsInformation,
    ) {
        when {
            order.category.hasEffectsNumberDisplay() -> {
                // A null operationItemsNumber gives a null text to literal; the row is still
                // added.
                addRow(StringResources.text(R.string.TRAYS_REVIEW_EFFECTSNUMBER), StringResources.literal(details.operationItemsNumber?.toString()))
            }
            order.category.hasOperationDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_NUMBEROPERATIONS), StringResources.literal(details.operationItemsNumber?.toString()))
            }
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addExecutionDateRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        when {
            // Only this branch skips the row when the date is null. The next-due and due-date
            // branches add a row whose value may be null. All three format the same
            // operationExecutionDate with FormatStyle.LONG.
            order.category.hasExecutionDateDisplay() -> {
                information.operationExecutionDate?.let {
                    addRow(StringResources.text(R.string.TRAYS_REVIEW_EXECUTIONDATE), StringResources.literal(it.formatLocalDate(FormatStyle.LONG)))
                }
            }
            order.category.hasNextDueDateDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_NEXTDUEDATEFINAL), StringResources.literal(information.operationExecutionDate?.formatLocalDate(FormatStyle.LONG)))
            }
            order.category.hasDueDateDisplay() -> {
                addRow(StringResources.text(R.string.TRAYS_REVIEW_DUEDATE), StringResources.literal(information.operationExecutionDate?.formatLocalDate(FormatStyle.LONG)))
            }
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addComplementRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // Added only for categories with complement display; the value is passed without a null
        // check.
        if (order.category.hasComplementDisplay()) {
            addRow(StringResources.text(R.string.TRAYS_REVIEW_COMPLEMENT), StringResources.literal(information.operationComplement))
        }
    }

    private fun MutableList<OrderDetailInformationItemModel>.addReferenceRow(
        order: OperationTraysViewOperation,
        information: OperationTraysViewDetailsInformation,
    ) {
        // Added only for categories with reference display; it shows the offsetting reference.
        if (order.category.hasReferenceDisplay()) {
            addRow(StringResources.text(R.string.TRAYS_REVIEW_REFERENCE), StringResources.literal(information.operationOffsettingReference))
        }
    }

    /**
     * Appends to the end, so the order of the calls decides the section order in the model.
     */
    private fun MutableList<OrderDetailInformationSectionModel>.addSection(title: Message, rows: List<OrderDetailInformationItemModel>) {
        add(OrderDetailInformationSectionModel(title, rows))

    }

}
