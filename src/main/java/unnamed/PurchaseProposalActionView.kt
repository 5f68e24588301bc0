/*
 * Builds a flat view model from a purchase-proposal response DTO, turning every missing text id
 * into an empty string and parsing ISO date strings into LocalDate. The secondary constructor
 * walks the DTO's nested optional objects, derives the label from the viewDetail link, and keeps
 * only user actions whose type code resolves. Fields it does not pass, such as subLabel,
 * basketInfoBoxMessage, the loan details and homeLoanStatus, keep their null defaults, and
 * detailType stays NONE.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.model.purchasefolder.PurchaseProposalActionViewResponseBapi
import java.time.LocalDate

data class PurchaseProposalActionView(
    val identification: String,
    val purchaseFolderId: String,
    val proposalId: String,
    val isFinished: Boolean,
    val distributionProductFamily: ServiceCategory,
    val creationDate: LocalDate?,
    val salesModeType: SalesModeType,
    val label: Message? = null,
    val subLabel: Message? = null,
    val basketInfoBoxMessage: Message? = null,
    val userActions: List<UserActionItem>?,
    val additionalInformationUserAction: String,
    val expiryDateSubscriberAction: LocalDate?,
    val viewDetailUrl: String,
    val personalLoanSynthesisViewDetail: PersonalLoanSynthesisView? = null,
    val homeLoanFoldersDetail: HomeLoanFoldersDetail? = null,
    val detailType: DetailType = DetailType.NONE,
    val homeLoanStatus: ImmoPopinStep? = null
) {

    /**
     * A viewDetail link that contains the HOME_LOAN code selects a fixed string resource as label;
     * otherwise the proposal's own label text is used, and an absent links map or entry is read as
     * an empty link.
     */
    constructor(dto: PurchaseProposalActionViewResponseBapi): this(
        identification = dto.purchaseProposalActionView?.purchaseProposalActionViewIdentity?.purchaseProposalActionViewId?.coreId ?: "",
        purchaseFolderId = dto.purchaseProposalActionView?.purchaseFolderCharacteristics?.purchaseFolderId?.id?: "",
        proposalId = dto.purchaseProposalActionView?.proposalCharacteristics?.proposalId?.id?: "",
        isFinished = dto.restStatus == ResponseStatus.PARTIAL,
        distributionProductFamily = ServiceCategory.fromCode(dto.purchaseProposalActionView?.proposalCharacteristics?.distributionProductFamily?.code),
        creationDate = dto.purchaseProposalActionView?.proposalCharacteristics?.creationDate?.let { ListUtils.parseDate(it, DateFormats.isoDate) },
        salesModeType = SalesModeType.fromCode(dto.purchaseProposalActionView?.purchaseFolderCharacteristics?.salesModeType?.code),
        label = if ((dto.links?.get(key = "viewDetail") ?: "").contains(DetailType.HOME_LOAN.code))
            StringResources.fromRes(ResourceIds4.resIdV)
        else
            StringResources.fromText(dto.purchaseProposalActionView?.proposalCharacteristics?.label ?: ""),
        userActions = dto.purchaseProposalActionView?.userActions?.mapNotNull {
            // mapNotNull drops every action whose type code fromCode cannot resolve, while a null
            // action list stays null. The long signature id joins entityCode and id, each blanked
            // when missing, so "E1" and "42" give "E142"; the short id is the id alone.
            RaveRequestType.fromCode(it.userActionType?.code)?.let { userActionType ->
                UserActionItem(
                    userActionType = userActionType,
                    referenceApplication = it.applicationRef ?: "",
                    longForSignatureId = (it.forSignature?.signatureFolderId?.entityCode ?: "")+"${it.forSignature?.signatureFolderId?.id ?: ""}",
                    shortForSignatureId = it.forSignature?.signatureFolderId?.id ?: "",
                    multiFoldersSigningIndicator = it.forSignature?.multiFoldersSigningIndicator,
                    signatureBookId = it.forSignature?.signatureBookId?.id ?: "",
                    forCollectId = it.forCollect?.digitalFolderItems?.let {
                        // The string template prints a missing part as the text null, so
                        // entityCode "E1" with no id yields "E1null"; genericCollectId takes only
                        // the first item's coreId.
                        it.map { "${it.digitalFolderId?.entityCode}${it.digitalFolderId?.id}" }
                    },
                    genericCollectId = it.forCollect?.digitalFolderItems?.firstOrNull()?.digitalFolderId?.coreId
                )

            }
        } ,
        additionalInformationUserAction = dto.purchaseProposalActionView?.additionalInformationUserAction ?: "",
        expiryDateSubscriberAction = dto.purchaseProposalActionView?.expiryDateSubscriberAction?.let { ListUtils.parseDate(it, DateFormats.isoDate) },
        viewDetailUrl = dto.links?.get(key = "viewDetail") ?: "")
}
