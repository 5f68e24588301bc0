/*
 * Maps a list of augmented synthesis view DTOs into Account models, one per item. Each item must
 * carry identity and identification. Missing optional flags are given fixed defaults. Whether an
 * account is external decides the bank name source, whether a customer reference is required, and
 * the aggregated flag.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

class AugmentedSynthesisViewMapper {

    /**
     * Items are checked with requireNonNullWithField under the name "items" before mapping, and
     * item order is kept.
     */
    fun map(dto: AugmentedSynthesisViewsBapi): List<Account> {
        return dto.items.requireNonNullWithField("items")
            .map { toModel(it) }
    }

    private fun toModel(dto: AugmentedSynthesisViewBapi): Account {
        val identity = dto.identity.requireNonNullWithField("identity")
        val identification = dto.identification.requireNonNullWithField("identification")

        // A missing internal indicator counts as internal, so such an account is not external.
        val internalIndicator = identity.internalIndicator ?: true
        val isExternal = internalIndicator.not()
        val contractLabel = identity.bankingInstitutionLabel
        // A null or empty banking institution label falls back to the default external bank string
        // resource.
        val bankName = if (!contractLabel.isNullOrEmpty()) {
            contractLabel.toMessage()
        } else {
            messageOf(R.string.synthesis_accounts_external_bank_default_label)
        }
        val accountRelationContext = AccountRelationContext.fromCode(identity.relationContext?.code)
        // Only internal accounts must have a customer reference; an external one with none gets an
        // empty string.
        val customerReference = if (isExternal) {
            identity.customerReference.orEmpty()
        } else {
            identity.customerReference.requireNonNullWithField("customerReference")
        }

        // Family defaults to the AUTRES typology when productFamily is absent. aggregationRealmId
        // is null when userPfmRef is not an integer, for example "abc". A subscriptionDate string
        // that does not match DateFormats.isoDate makes LocalDate.parse throw.
        return Account(
                id = identification.contractId?.id.requireNonNullWithField("contractId.id"),
                pfmId = identification.contractPfmId?.toString(),
                contractLabel = identity.contractLabel,
                originalContractLabel = identity.contractLabelOrigine,
                productLabel = identity.productLabel,
                ownerName = identity.bankingClientLabel,
                reference = customerReference,
                balance = Amount.fromDtoOrNull(identity.balance),
                entityCode = identification.augmentedSynthesisViewId?.entityCode.orEmpty(),
                bankName = bankName,
                family = AccountFamily.fromShortTypology(identity.productFamily
                    ?: ShortTypologyBapi(AccountType.AUTRES.code, AccountType.AUTRES.name)),
                subFamily = AccountSubFamily.fromTypology(identity.subProductFamily),
                cards = identity.augmentedCards?.map {
                    // Each card gets the same bank name, external flag and relation context as its
                    // account.
                    PfmCard(it, bankName, isExternal, accountRelationContext)
                } ?: emptyList(),
                iban = "IBAN",
                bic = identity.bic,
                uuid = identity.uuid,
                upcomingAmount = Amount.fromDtoOrNull(identity.upcomingTransactionsTotalAmount),
                outstandingAmount = Amount.fromDtoOrNull(identity.outstandingCardsTotalAmount),
                aggregated = isExternal,
                aggregationRealmId = identity.userPfmRef?.toIntOrNull(),
                producerContractId = identity.producerContractId,
                holderIndicator = identity.holderIndicator ?: true,
                pfmExcludedIndicator = identity.pfmExcludedIndicator ?: false,
                relationContext = accountRelationContext,
                isPfmSynchronized = identity.pfmSynchronizationIndicator ?: true,
                authorizedOverdraft = Amount.fromDtoOrNull(identity.authorizedOverdraft),
                subscriptionDate = identity.subscriptionDate?.let { LocalDate.parse(it, DateFormats.isoDate) },
                status = ChannelStatus.fromCode(identity.status?.code),
                routingEnabled = identity.routingIndicator ?: false
        )
    }
}
