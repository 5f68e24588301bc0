package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

class AugmentedSynthesisViewMapper {

    /**
     * A missing items list is rejected through requireNonNullWithField; an empty list yields no
     * accounts.
     */
    fun map(dto: AugmentedSynthesisViewsBapi): List<Account> {
        return requireNonNullWithField(dto.getItems(), "items")
            .map { toModel(it) }
    }

    private fun toModel(dto: AugmentedSynthesisViewBapi): Account {
        val identity = requireNonNullWithField(dto.getIdentity(), "identity")
        val identification = requireNonNullWithField(dto.getIdentification(), "identification")

        // A missing internal indicator counts as internal, so the account is treated as not
        // external.
        val internalIndicator = identity.getInternalIndicator() ?: true
        val isExternal = internalIndicator.not()
        val contractLabel = identity.getBankingInstitutionLabel()
        // A null or empty institution label falls back to the default external-bank label.
        val bankName = if (!contractLabel.isNullOrEmpty()) {
            contractLabel.toDisplayText()
        } else {
            displayTextOf(R.string.synthesis_accounts_external_bank_default_label)
        }
        val accountRelationContext = AccountRelationContext.fromCode(identity.getRelationContext()?.code)
        // External accounts may lack a customer reference and get an empty string; internal ones
        // must have one.
        val customerReference = if (isExternal) {
            identity.getCustomerReference().orEmpty()
        } else {
            requireNonNullWithField(identity.getCustomerReference(), "customerReference")
        }

        // contractId.id is required. A missing product family falls back to AUTRES. Unset holder
        // and synchronization indicators default to true, exclusion and routing to false. A
        // non-numeric userPfmRef becomes null, and subscriptionDate is parsed as an ISO date.
        return Account(
                accountId = requireNonNullWithField(identification.getContractId()?.id, "contractId.id"),
                accountPfmId = identification.getContractPfmId()?.toString(),
                label = identity.getContractLabel(),
                labelOrigin = identity.getContractLabelOrigine(),
                productLabel = identity.getProductLabel(),
                bankingClientLabel = identity.getBankingClientLabel(),
                customerReference = customerReference,
                balance = Amount.fromDtoOrNull(identity.getBalance()),
                organizationCode = identification.getAugmentedSynthesisViewId()?.entityCode.orEmpty(),
                bankName = bankName,
                family = AccountFamily.fromShortTypology(identity.getProductFamily()
                    ?: ShortTypologyBapi(AccountType.AUTRES.code, AccountType.AUTRES.name)),
                subFamily = AccountSubFamily.fromShortTypology(identity.getSubProductFamily()),
                cards = identity.getAugmentedCards()?.map {
                    // Each card takes the account's bank name, external flag and relation context.
                    PfmCard(it, bankName, isExternal, accountRelationContext)
                } ?: emptyList(),
                rib = "IBAN",
                bic = identity.getBic(),
                uuid = identity.getUuid(),
                upcomingTransactionsTotalAmount = Amount.fromDtoOrNull(identity.getUpcomingTransactionsTotalAmount()),
                outstandingCardsTotalAmount = Amount.fromDtoOrNull(identity.getOutstandingCardsTotalAmount()),
                isExternal = isExternal,
                userPfmRef = identity.getUserPfmRef()?.toIntOrNull(),
                producerContractId = identity.getProducerContractId(),
                isLegalRepresentative = identity.getHolderIndicator() ?: true,
                isExcludeFromPfm = identity.getPfmExcludedIndicator() ?: false,
                relationalContext = accountRelationContext,
                isSynchronized = identity.getPfmSynchronizationIndicator() ?: true,
                authorizedOverdraft = Amount.fromDtoOrNull(identity.getAuthorizedOverdraft()),
                subscriptionDate = identity.getSubscriptionDate()?.let { LocalDate.parse(it, DateFormats.isoDate) },
                status = ChannelStatus.fromCode(identity.getStatus()?.code),
                isRoutingEnable = identity.getRoutingIndicator() ?: false
        )
    }
}
