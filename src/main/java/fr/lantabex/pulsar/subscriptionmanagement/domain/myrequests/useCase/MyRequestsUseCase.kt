/*
 * Holds an in-memory list of purchase proposals for a "my requests" screen and derives labels,
 * identifiers, URLs, statuses and signature groupings from it. getMyRequestsItems loads proposals
 * from purchaseFolderRepository and enriches each one that has a detail URL through the home-loan
 * or personal-loan repository. Nothing is stored until a caller passes the result to
 * setPurchaseItems, which updates the pristine and error flags and recomputes the basket mode,
 * possibly regrouping the list into signature baskets. Nearly every lookup goes through
 * findProposal on purchaseItems, so lookups return null or empty values until that call. The
 * sign-monitor list is kept apart and is set only through setSignMonitorProposals.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase

import unnamed.findSubscriptionModule
import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import unnamed.ActionItemsFactory
import unnamed.AppConfiguration
import unnamed.BaseItem
import unnamed.BasketMode
import unnamed.CheckAvailabilitySmallMonitor
import unnamed.DateManager
import unnamed.DetailType
import unnamed.HomeLoanFoldersDetail
import unnamed.ImmoPopinStep
import unnamed.InteractionRepository
import unnamed.LawType
import unnamed.Message
import unnamed.MyRequestsRaveUrlKey
import unnamed.PersonalLoanSynthesisRepository
import unnamed.PersonalLoanSynthesisView
import unnamed.PersonalLoanType
import unnamed.PurchaseProposalSource
import unnamed.PurchaseItemsFactory
import unnamed.PurchaseProposalActionView
import unnamed.R
import unnamed.RaveRequestType
import unnamed.ServiceCategory
import unnamed.SignatureFolderDataSource
import unnamed.SignatureMultiFolderUiModel
import unnamed.SubscriptionFeature
import unnamed.TextProvider
import unnamed.UserActionItem
import unnamed.formatParam
import unnamed.formatDayMonthYearWithSlashes
import unnamed.hasFeature
import unnamed.isToday
import unnamed.isZero
import unnamed.join
import unnamed.message
import unnamed.messageOf
import unnamed.SealedBase
import unnamed.toMessage

/**
 * The repositories are only read from, while the five mutable fields below are the shared state
 * that every public method works on; subclasses only supply getProposalActionLabel.
 */
abstract class MyRequestsUseCase(
    private val purchaseFolderRepository: PurchaseProposalSource,
    private val personalLoanRepository: PersonalLoanSynthesisRepository,
    private val homeLoanRepository: InteractionRepository,
    private val signatureFolderRepository: SignatureFolderDataSource,
    private val configuration: AppConfiguration
){
    /**
     * The current proposals, possibly regrouped by groupBasketProposals; every lookup by
     * proposalId reads this list.
     */
    private var purchaseItems: List<PurchaseProposalActionView> = emptyList()
    /**
     * Read only by buildSignatureItems; it is independent of purchaseItems, so a reload through
     * setPurchaseItems does not change it.
     */
    private var signProposalsSmallMonitorEligible: List<PurchaseProposalActionView> = emptyList()
    /**
     * Written by updateBasketState; it stays NONE until setPurchaseItems runs, and reset returns
     * it to NONE.
     */
    private var basketState: BasketMode = BasketMode.NONE
    /**
     * Stays true until setPurchaseItems or markError runs, and becomes true again on reset;
     * exposed through isInitial.
     */
    private var isPristine: Boolean = true
    private var hasError: Boolean = false

    /**
     * Used by getActionText only for VALIDATE_PROPOSAL; every other action type takes the
     * sanitized purchaseFolderId.
     */
    abstract fun getProposalActionLabel(myRequestId: String): String




    fun getPurchaseProposals(): List<PurchaseProposalActionView>{
        return purchaseItems
    }

    fun getProposalLabel(myRequestId: String): String {
        return getPurchaseProposals()
            .firstOrNull { it.proposalId == myRequestId }
            ?.purchaseFolderId
            .orEmpty() // Returns empty string if null or not found
    }


    /**
     * Takes the first longForSignatureId among the proposal's actions, falls back to the first
     * forCollectId entry, and otherwise returns "". The lookup goes by proposalId against
     * purchaseItems, so a proposal that is not in the list gives "" even though it is passed in
     * directly.
     */
    fun getProposalIdentifier(proposal: PurchaseProposalActionView): String {
        val encryptedPurchaseFolderId = getFirstReference(proposal.proposalId)
        return if(encryptedPurchaseFolderId.isNullOrEmpty()) {
            getFirstAlias(proposal.proposalId).orEmpty()
        } else{
            getFirstReference(proposal.proposalId).orEmpty()
        }
    }



    /**
     * Fetches one proposal through the one-argument fetchPurchaseFolder. When it has a detail URL,
     * the detail is loaded with forceLoad set, and only the first emission is kept; if that stream
     * completes empty, firstOrError signals an error.
     */
    fun getPurchaseProposalActions(
        myRequestId: String
    ): Single<PurchaseProposalActionView> {
        return fetchPurchaseFolder(myRequestId).flatMap { item ->
            if (item.viewDetailUrl.isNotEmpty()) {
                loadDetailedProposal(item, forceLoad = true).firstOrError()
            } else {
                Single.just(item)
            }
        }
    }

    /**
     * For example, a SIGN action on a proposal whose purchaseFolderId is "DVT123" yields "123".
     */
    fun getActionText(userActionType: RaveRequestType, myRequestId: String): String = when (userActionType) {
         RaveRequestType.VALIDATE_PROPOSAL -> getProposalActionLabel(myRequestId)
         else -> getSanitizedLabel(myRequestId)
    }



    /**
     * A date equal to today gets its own string; any other date is passed as the formatted
     * argument of the deadline string.
     */
    fun buildDeadlineMessage(date: LocalDate): Message = if (date.isToday()) {
        messageOf(R.string.subscription_management__cta_sign_folder_sub_label_deadline_today)
    } else {
        messageOf(R.string.subscription_management__cta_sign_folder_sub_label_deadline,
            date.formatDayMonthYearWithSlashes().toMessage().message()
        )
    }

    /**
     * Null only when no proposal has that id; a proposal without a reference or alias gives "".
     */
    fun getProposalTitleById(myRequestId: String): String? {
        return findProposal(myRequestId)?.let { getProposalIdentifier(it) }
    }

    /**
     * This when is an expression with no else branch, so every RaveRequestType must have a branch
     * here, or the code does not compile.
     */
    fun getAnalyticsEventLabel(userActionItem: UserActionItem): String = when (userActionItem.userActionType) {
        RaveRequestType.VALIDATE_PROPOSAL -> "consulternotreproposition_application_Clickevent_espacesouscrire:rave:detaildemande"
        RaveRequestType.SIGN -> "signer_application_Clickevent_espacesouscrire:rave:detaildemande"
        RaveRequestType.COLLECT_DOCUMENTS -> "transmettremesjustificatifs_application_Clickevent_espacesouscrire:rave:detaildemande"
        RaveRequestType.RESUME_PROCESS -> "reprendremasimulation_application_Clickevent_espacesouscrire:rave:detaildemande"
        RaveRequestType.CONFIRM_RECEIPT -> "espacesouscrire_application_Pageload_espacesouscrire:rave:accuserreceptionimpossible"
        RaveRequestType.CHECK_OFFER -> "espacesouscrire_application_Pageload_espacesouscrire:rave:consultationdocuments"
        RaveRequestType.BOOK -> "cosignataire_application_Clickevent_espacesouscrire:rave:detaildemande"
    }

    /**
     * Returns a string resource id rather than a code: the law type's label, or the generic label
     * when the proposal, its home-loan detail or its law type is missing.
     */
    fun getProductCode(myRequestId: String): Int {
        return findProposal(myRequestId)?.homeLoanFoldersDetail?.lawType?.labelRes
            ?: R.string.subscription_management__broom_wagon_generic_label
    }

    /**
     * BORROW URLs are built from subscriptionManagementUrlKey, the action text and the sale mode,
     * in that order; every other family uses genericUrlKey with genericCollectId, or "" when that
     * is null.
     */
    fun buildActionUrl(userActionItem: UserActionItem, myRequestId: String, saleModeTypeCode: String,distributionProductFamilyEnum: ServiceCategory): String {
        return if(distributionProductFamilyEnum == ServiceCategory.BORROW) {
            configuration.findSubscriptionModule().formatParam(
                userActionItem.userActionType.subscriptionManagementUrlKey,
                getActionText(userActionItem.userActionType, myRequestId),
                saleModeTypeCode
            )
        }else{
            configuration.findSubscriptionModule().formatParam(
                userActionItem.userActionType.genericUrlKey,
                userActionItem.genericCollectId.orEmpty()
            )
        }
    }

    /**
     * Makes the same reference-then-alias choice as getProposalIdentifier, and the callback runs
     * exactly once, possibly with "".
     */
    fun checkEligibilityFor(myRequestId: String, checkEligibility: (String) -> Unit) {
        val shortFolderId = getFirstReference(myRequestId)
        if (!shortFolderId.isNullOrEmpty()) {
            checkEligibility(getFirstReference(myRequestId).orEmpty())
        } else {
            checkEligibility(getFirstAlias(myRequestId).orEmpty())
        }
    }
    /**
     * False when the id is unknown or the proposal has null actions; only an indicator that is
     * exactly true counts.
     */
    fun isCoSignatureNeeded(myRequestId: String): Boolean {
        val proposal = purchaseItems.firstOrNull { it.proposalId == myRequestId }
        return proposal?.userActions?.any { it.multiFoldersSigningIndicator == true } == true
    }

    /**
     * Brings back the state from before any load, so isInitial is true and isError is false again.
     */
    fun reset() {
        isPristine = true
        hasError = false
        purchaseItems = emptyList()
        signProposalsSmallMonitorEligible = emptyList()
        basketState = BasketMode.NONE
    }
    /**
     * False for unknown ids and for null action lists.
     */
    fun hasSignAction(myRequestId: String): Boolean {
        return findProposal(myRequestId)?.userActions?.any {
                it.userActionType == RaveRequestType.SIGN
            } == true
    }
    /**
     * Replaces every element equal to the current proposal with that id. When no proposal matches,
     * the old value is null, so a list of non-null proposals stays unchanged.
     */
    fun replaceProposal(myRequestId: String, purchaseProposalActionView: PurchaseProposalActionView) {
        java.util.Collections.replaceAll(purchaseItems, findProposal(myRequestId), purchaseProposalActionView)
    }

    fun getSignatureFolder(signatureFolderID: String): Single<CheckAvailabilitySmallMonitor> {
      return  fetchSignatureFolder(signatureFolderID)
    }

    /**
     * With the feature on, the proposal's first longForSignatureId, or "", is used instead of the
     * given id.
     */
    fun resolveHomeLoanFolderId(myRequestId: String, homeLoanFolderId: String): String {
        return if (configuration.hasFeature(SubscriptionFeature.FETCH_DOCUMENTS_BY_SIGNATURE_FOLDER_ID)) {
            getFirstReference(myRequestId).orEmpty()
        } else {
            homeLoanFolderId
        }
    }

    /**
     * Leaves purchaseItems untouched, so data loaded earlier stays readable after an error.
     */
    fun markError() { isPristine = false; hasError = true }

    /**
     * Takes the first element of forCollectId from the first action where that element is
     * non-null.
     */
    fun getFirstAlias(myRequestId: String): String? {
        return getPurchaseProposals().find { it.proposalId == myRequestId }
            ?.userActions?.firstNotNullOfOrNull { it.forCollectId?.firstOrNull() }
    }
    /**
     * Any URL that does not contain the HOME_LOAN code is treated as a personal loan.
     */
    private fun loadDetailedProposal(item: PurchaseProposalActionView, forceLoad: Boolean):
            Observable<PurchaseProposalActionView> = if (item.viewDetailUrl.contains(DetailType.HOME_LOAN.code)) {
        // Holds the detail exactly as fetched, without the lawType copied from the item. The
        // flatMap stages re-enrich from it, so the final proposal's law type, label and isOtherLaw
        // come from the fetched detail.
        var detailRef: HomeLoanFoldersDetail? = null

        fetchHomeLoanFolder(item.viewDetailUrl, forceLoad)
            .toObservable()
            .onErrorResumeNext {
                // A failed fetch becomes HomeLoanFoldersDetail(null), so the proposal still comes
                // through and one failing folder does not fail the list that getMyRequestsItems
                // builds.
                Single.just(HomeLoanFoldersDetail(null)).toObservable()
            }
            .map { detail ->
                detailRef = detail
                // This first enrichment keeps the law type that the proposal already carried, and
                // it produces the status that the flatMap below checks.
                enrichWithDetail(item, detail.copy(lawType = item.homeLoanFoldersDetail?.lawType))
            }
            .flatMap { proposal ->
                val status = proposal.homeLoanFoldersDetail?.status
                // Only granted requests need the extra entity fetch for
                // coolingOffPeriodBeforeSigning. The !! below requires a detail whose
                // detailReference is non-null.
                if (status == ImmoPopinStep.GRANTED_REQUEST.code) {
                    // This two-argument overload calls homeLoanRepository.fetchEntity with the
                    // user's bankCode, unlike the one-argument overload, which uses
                    // purchaseFolderRepository.
                    fetchPurchaseFolder(
                        proposal.homeLoanFoldersDetail!!.detailReference, forceLoad
                    ).toObservable()
                        .map { dayBeforeSigning ->
                            enrichWithDetail(
                                proposal,
                                detailRef?.copy(
                                    daysBeforeSigning = dayBeforeSigning.coolingOffPeriodBeforeSigning
                                )
                            )
                        }

                } else {
                    // Even on this path, the proposal is rebuilt from detailRef, so the status is
                    // resolved again from the fetched detail.
                    Observable.just(enrichWithDetail(proposal, detailRef))
                }
            }

    } else {
        fetchPersonalLoanDetail(item.viewDetailUrl, forceLoad = forceLoad)
            .toObservable()
            .onErrorResumeNext {
                // A failed fetch becomes a PersonalLoanSynthesisView of type UNKNOWN, so the item
                // still reaches the list, tagged as a personal-loan purchase.
                Single.just(
                    PersonalLoanSynthesisView("", PersonalLoanType.UNKNOWN, null, null, null)
                ).toObservable()
            }
            .map { item.copy(personalLoanSynthesisViewDetail = it, detailType = DetailType.PERSONAL_LOAN_PURCHASE) }
    }

    /**
     * True as soon as any action of any proposal has a non-empty signatureBookId; this selects
     * BASKET mode.
     */
    private fun hasNamedActions(): Boolean =
        purchaseItems.any { proposal ->
            proposal.userActions?.any { !it.signatureBookId.isNullOrEmpty() } == true
        }

    /**
     * Counts proposals, not actions: two multi-folder SIGN actions on one proposal count once, so
     * MULTI_FOLDER needs at least two such proposals.
     */
    private fun hasMultipleSignActions(): Boolean =
        purchaseItems.count { proposal ->
            proposal.userActions?.any { action ->
                action.multiFoldersSigningIndicator == true &&
                        action.userActionType == RaveRequestType.SIGN
            } == true
        } > 1
    /**
     * Named actions are checked first, so BASKET wins over MULTI_FOLDER. Only that branch regroups
     * purchaseItems, as a side effect inside the when.
     */
    private fun updateBasketState() {
        basketState = when {
            hasNamedActions() -> {
                groupBasketProposals()
                BasketMode.BASKET
            }
            hasMultipleSignActions() -> {
                BasketMode.MULTI_FOLDER
            }

            else -> BasketMode.NONE
        }
    }
    /**
     * A non-empty additionalInformationUserAction selects the "currently modifying" text;
     * otherwise the paper-documents text is used, and both wrap the bullet list.
     */
    private fun buildBasketInfoMessage(
        purchaseProposal: PurchaseProposalActionView,
        basketInfoBoxMessage: Message?,
    ): Message = if (purchaseProposal.additionalInformationUserAction.isNotEmpty()) {
        messageOf(R.string.subscription_management__rave_currently_modifying_file_info, basketInfoBoxMessage)
    } else {
        messageOf(R.string.subscription_management__rave_uploading_paper_documents, basketInfoBoxMessage)
    }
    /**
     * Proposals are grouped by the first signature book id of their actions. Groups with a null or
     * blank key, with one proposal, or with an action lacking a signature book, are kept as they
     * are. For example, A and B both on book
     * "S1" and C with no book give one basket labelled with 2 items, followed by C.
     */
    private fun groupBasketProposals() {
        val basketItems = mutableListOf<PurchaseProposalActionView>()

        // The key is the first distinct signatureBookId among the proposal's actions, or null when
        // it has no actions or no book ids.
        val groups = purchaseItems.groupBy { proposal ->
            proposal.userActions?.mapNotNull { it.signatureBookId }?.distinct()?.firstOrNull()
        }

        val signatureByGroups = groups.filter { (sigId, proposals) ->
            sigId.isNullOrBlank() || proposals.size == 1 ||
                    proposals.any { proposal ->
                        proposal.userActions?.any { it.signatureBookId.isNullOrEmpty() } == true
                    }
        }

        // The kept proposals, unchanged and in group order; they follow the baskets in the final
        // list.
        val signatureByGroupList = signatureByGroups.values.flatten()

        groups.forEach { (sigId, proposals) ->
            val hasActionWithoutSignatureBook = proposals.any { proposal ->
                proposal.userActions?.any {
                    it.signatureBookId.isNullOrEmpty()
                } == true
            }

            // Such groups were already kept by the filter above, so they never form a basket.
            if (hasActionWithoutSignatureBook) return@forEach
            val first = proposals.first()
            // The first non-empty book id of the group's first proposal; for groups that reach
            // this point, it is normally the group key.
            val signatureBookId = first.userActions
                ?.firstOrNull { !it.signatureBookId.isNullOrEmpty() }
                ?.signatureBookId

            var ids = 0
            var label: Message? = null
            var basketInfoBoxMessage: Message? = null // Initialize info message

            // Counts and joins the labels of every proposal sharing this signature book
            purchaseItems.forEach { proposal ->
                if (proposal.userActions?.any { it.signatureBookId == signatureBookId } == true) {
                    label = join(", ", label, proposal.label.message())

                    // Add a bullet point for each item in the info message
                    basketInfoBoxMessage = join("\n• ", basketInfoBoxMessage, proposal.label.message())
                    ids++
                }
            }

            // A group that reaches this point with one proposal is already in
            // signatureByGroupList, so skipping it loses nothing.
            if (ids > 1) {
                // The basket is a copy of the first proposal, keeping its proposalId and actions,
                // so id lookups on that proposal then find the basket. Its label carries the
                // count, its subLabel the joined labels, and its loan details are cleared.
                basketItems.add(
                    first.copy(
                        distributionProductFamily = ServiceCategory.MULTI_SIGNATURE,
                        label = messageOf(R.string.subscription_management__rave_sign_basket_gen, ids.toString()),
                        subLabel = label,
                        basketInfoBoxMessage = buildBasketInfoMessage(first, basketInfoBoxMessage),
                        personalLoanSynthesisViewDetail = null,
                        homeLoanFoldersDetail = null
                    )
                )
            }
        }

        // Replaces the whole list, with baskets first; the other proposals of a basketed group no
        // longer appear on their own.
        purchaseItems = basketItems + signatureByGroupList
    }
    /**
     * Passes null to the factory when no proposal has that id.
     */
    fun buildActions(myRequestId: String, onActionClicked: (UserActionItem, String, ServiceCategory) -> Unit): List<BaseItem<out SealedBase>> =
        ActionItemsFactory.build(findProposal(myRequestId), onActionClicked)


    /**
     * The sale mode is passed before the action text here, the opposite order from the BORROW
     * branch of buildActionUrl.
     */
    fun buildUrl(urlKey: TextProvider, userActionType: RaveRequestType,saleModeTypeCode: String, myRequestId: String): String =
        configuration.findSubscriptionModule().formatParam(urlKey,saleModeTypeCode, getActionText(userActionType, myRequestId))

    /**
     * Suspends until the full load finishes, and an error from the Single is thrown by await. The
     * stored list is then regrouped, so the id may resolve to a basket copy.
     */
    suspend fun getDirectMyRequestById(myRequestId: String): PurchaseProposalActionView? {
        val allProposals = getMyRequestsItems().await()
        setPurchaseItems(allProposals)
        return findProposal(myRequestId)
    }
    fun buildSignatureUrl(signatureId: String): String =
        configuration.findSubscriptionModule().formatParam(MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_ELECTRONIC_SIGNATURE_URL_KEY, signatureId)


    /**
     * Returns one signature entry per proposal eligible for the small sign monitor.
     *
     * A proposal is urgent when its expiryDateSubscriberAction is within 10 days; every entry is eligible for signing.
     */
    fun buildSignatureItems(): List<SignatureMultiFolderUiModel> {
       // Every entry is marked eligible, and the deadline and urgency stay null or false when
       // there is no expiry date.
       return  signProposalsSmallMonitorEligible.map { proposal ->
            SignatureMultiFolderUiModel(
                folderId = proposal.proposalId,
                folderIdentification = getActionText(RaveRequestType.SIGN,proposal.proposalId),
                folderLabel = proposal.label,
                signatureDeadline = proposal.expiryDateSubscriberAction?.let { buildDeadlineMessage(it) },
                isUrgent = proposal.expiryDateSubscriberAction?.let { DateManager().isWithinDays(it, 10) } == true,
                isEligibleForSigning =  true,
            )
        }
    }
    /**
     * Deadline filter for multi-SB.
     *
     * Returns the other proposals that have a multi-folder signing action and a sign action, sorted by
     * expiryDateSubscriberAction ascending (the earliest is signed first).
     */
    fun getOtherProposals(myRequestId: String):
            List<PurchaseProposalActionView> =
        getPurchaseProposals()
            .filter { p ->
                p.proposalId != myRequestId &&
                        p.userActions?.any { it.multiFoldersSigningIndicator == true } == true &&
                        hasSignAction(p.proposalId)
            }
            .sortedBy {
                // sortedBy places proposals with a null expiry date before all dated ones.
                proposal -> proposal.expiryDateSubscriberAction
            }
    /**
     * With duplicate ids, only the first match is returned.
     */
    fun findProposal(myRequestId: String): PurchaseProposalActionView? =
        getPurchaseProposals().firstOrNull { it.proposalId == myRequestId }
    /**
     * Booking availability and the broom wagon display are read from the configuration on every
     * call, not cached.
     */
    fun buildPurchaseItems(onPurchaseItemClicked: (String, DetailType, String) -> Unit): List<BaseItem<out SealedBase>> =
        PurchaseItemsFactory.build(
            proposals = purchaseItems,
            bookingAvailable = isBroomWagonWithHomeLoanActivated,
            broomWagonEnabled = configuration.hasFeature(SubscriptionFeature.DISPLAY_BROOM_WAGON),
            onPurchaseItemClicked = onPurchaseItemClicked
        )
    /**
     * Proposals are sorted by the ordinal of distributionProductFamily before details load.
     * flatMap merges the detail streams, so the list that toList emits follows completion order,
     * which can differ from that sort. The result is not stored; callers pass it to
     * setPurchaseItems.
     */
    fun getMyRequestsItems(forceLoad: Boolean = false): Single<List<PurchaseProposalActionView>> =
        fetchHomeLoanFolders(forceLoad)
            .flattenAsObservable { purchaseProposalsActionView ->
                purchaseProposalsActionView.sortedBy { it.distributionProductFamily.ordinal }
            }
            .flatMap { item ->
                if (item.viewDetailUrl.isNotEmpty())
                    // The forceLoad value applies both to the list fetch and to each detail fetch.
                    loadDetailedProposal(item, forceLoad)
                else
                    Observable.just(item)
            }
            .toList()
    private fun fetchHomeLoanFolders(forceLoad: Boolean) =
        purchaseFolderRepository.getPurchaseProposals(forceLoad)

    private fun fetchPersonalLoanDetail(personalLoanSynthesisViewsUrl: String, forceLoad: Boolean) =
        personalLoanRepository.loadPersonalLoanSynthesisViews(personalLoanSynthesisViewsUrl, forceLoad)

    private fun fetchHomeLoanFolder(homeLoanFoldersUrl: String, forceLoad: Boolean) =
        homeLoanRepository.fetchHomeLoanFolders(homeLoanFoldersUrl, forceLoad)

    /**
     * The one-argument overload reads from purchaseFolderRepository, and the two-argument one
     * below reads from homeLoanRepository; the argument count selects the source.
     */
    private fun fetchPurchaseFolder(purchaseFolderId: String) =
        purchaseFolderRepository.getPurchaseProposal(purchaseFolderId)

    private fun fetchPurchaseFolder(purchaseFolderId: String, forceLoad: Boolean) =
        homeLoanRepository.fetchEntity(configuration.userParameters.bankCode, purchaseFolderId, forceLoad)

    private fun fetchSignatureFolder(signatureFolderId: String) =
        signatureFolderRepository.getAvailability(signatureFolderId)

    /**
     * The label is replaced by the law-type label, and it becomes null when the detail or its law
     * type is missing. The status comes from resolveStatus, where a non-empty
     * additionalInformationUserAction is passed as signatureActionType.
     */
    private fun enrichWithDetail(
        item: PurchaseProposalActionView,
        detail: HomeLoanFoldersDetail?
    ): PurchaseProposalActionView {
        return item.copy(
            label = detail?.lawType?.let { messageOf(it.labelRes) },
            homeLoanFoldersDetail = detail,
            detailType = DetailType.HOME_LOAN,
            homeLoanStatus =  resolveStatus(
                item.userActions,
                detail?.status,
                detail?.daysBeforeSigning,
                item.expiryDateSubscriberAction,
                item.additionalInformationUserAction.isNotEmpty(),
                isOtherLaw = detail?.lawType != LawType.PROPERTY_LAW
            )
        )
    }
    val isHomeLoanConfirmReceiptEnabled: Boolean
        get() = configuration.hasFeature(SubscriptionFeature.HOME_LOAN_CONFIRM_RECEIPT_ENABLED)

    val isBroomWagonWithHomeLoanActivated: Boolean
        get() = configuration.hasFeature(SubscriptionFeature.BROOM_WAGON_WITH_HOME_LOAN_ACTIVATED)

    /**
     * Set only by markError, and cleared by setPurchaseItems and reset.
     */
    val isError: Boolean get() = hasError
    val isInitial: Boolean get() = isPristine
    val isCoSignatoryAcknowledgmentRequired: Boolean
        get() = configuration.hasFeature(SubscriptionFeature.WAIT_FOR_CO_SIGNATORY_ACKNOWLEDGMENT)
    val isPurchaseListEmpty: Boolean
        get() = purchaseItems.isEmpty()
    /**
     * Gives the message of a null label when no proposal matches.
     */
    fun getProductLabel(myRequestId: String): Message = getPurchaseProposals().find { it.proposalId == myRequestId }?.distributionProductFamily?.label.message()
    fun getDetailReference(myRequestId: String): String {

        return findProposal(myRequestId)?.homeLoanFoldersDetail?.detailReference.orEmpty()
    }
    fun getProposalMessage(myRequestId: String): Message? =  findProposal(myRequestId)?.label

    /**
     * The flags are set first; updateBasketState then may replace the list just stored with its
     * grouped form.
     */
    fun setPurchaseItems(purchaseItems: List<PurchaseProposalActionView>) {
        isPristine = false
        hasError = false
        this.purchaseItems = purchaseItems
        updateBasketState()
    }
    /**
     * Stored as given; buildSignatureItems maps it on each call.
     */
    fun setSignMonitorProposals(signProposalsSmallMonitorEligible: List<PurchaseProposalActionView>) {
        this.signProposalsSmallMonitorEligible = signProposalsSmallMonitorEligible
    }
    /**
     * Reads the first non-null longForSignatureId across the proposal's actions; null when the id
     * is unknown or there is none.
     */
    fun getFirstReference(myRequestId: String): String? {
        return getPurchaseProposals().find { it.proposalId == myRequestId }
            ?.userActions?.firstNotNullOfOrNull { it.longForSignatureId }
    }

    fun buildMobilityUrl(myRequestId: String): String = configuration.findSubscriptionModule().formatParam(MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_MOBILITY_URL_KEY, myRequestId)

    /**
     * Only a leading "DVT" is removed; any other value is returned unchanged, or "" when missing.
     */
    private fun getSanitizedLabel(myRequestId: String): String {
        return getPurchaseProposals().find { it.proposalId == myRequestId }
            ?.purchaseFolderId?.removePrefix("DVT").orEmpty()
    }

    /**
     * Branches are tried in order and the first match wins. For example, a GRANTED_REQUEST status
     * with isOtherLaw true gives PENDING_OTHER_LAW_SIGNATURE, whatever the actions or days. A
     * status that matches no branch, such as the finalization status with three actions and no
     * cosigner flag, gives null.
     */
    private fun resolveStatus(
        userAction: List<UserActionItem>?,
        status: String?,
        daysBeforeSigning: Int?,
        expiryDateSubscriberAction: LocalDate?,
        signatureActionType: Boolean,
        isOtherLaw: Boolean,
    ): ImmoPopinStep? = when {
        (status == ImmoPopinStep.CREATED.code ||status == "20") && userAction.isNullOrEmpty() -> ImmoPopinStep.CREATED
        (status == ImmoPopinStep.CREATED.code ||status == "20") -> ImmoPopinStep.CREATED_LIGHTING
        // The cosigner check comes before the action counts, so a cosigner case with one action
        // still gives FINALIZATION_FOLDER_COSIGNER.
        status == ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION.code && signatureActionType -> ImmoPopinStep.FINALIZATION_FOLDER_COSIGNER
        status == ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION.code && userAction?.size == 1 -> ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION
        // Two actions with an expiry date give WITH_DELAY, and two actions without one fall to the
        // next branch.
        status == ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION.code && userAction?.size == 2 && expiryDateSubscriberAction != null -> ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY
        status == ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION.code && userAction?.size == 2 -> ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS
        status == ImmoPopinStep.GRANTED_REQUEST.code &&  isOtherLaw  -> ImmoPopinStep.PENDING_OTHER_LAW_SIGNATURE
        status == ImmoPopinStep.GRANTED_REQUEST.code &&  userAction.isNullOrEmpty()  -> ImmoPopinStep.GRANTED_REQUEST_WITHOUT_ACTION
        status == ImmoPopinStep.GRANTED_REQUEST.code &&  daysBeforeSigning.isZero() -> ImmoPopinStep.GRANTED_REQUEST
        status == ImmoPopinStep.GRANTED_REQUEST.code &&  signatureActionType -> ImmoPopinStep.CONSULTATION_WAITING_FOR_COSIGNER
        // Reached when daysBeforeSigning is null or non-zero and isZero did not already match it
        // above.
        status == ImmoPopinStep.GRANTED_REQUEST.code &&  ((daysBeforeSigning == null)||(daysBeforeSigning != 0)) -> ImmoPopinStep.CONSULTATION
        // For pending signature, a non-empty additionalInformationUserAction selects the cosigner
        // variant; otherwise plain PENDING_SIGNATURE is returned.
        status == ImmoPopinStep.PENDING_SIGNATURE.code &&  signatureActionType -> ImmoPopinStep.PENDING_SIGNATURE_COSIGNER
        status == ImmoPopinStep.PENDING_SIGNATURE.code -> ImmoPopinStep.PENDING_SIGNATURE
        else -> null
    }

}
