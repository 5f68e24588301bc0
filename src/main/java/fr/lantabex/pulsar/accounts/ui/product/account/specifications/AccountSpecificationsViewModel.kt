/*
 * Builds the list of rows for an account specifications screen and publishes it as the view
 * model's state. Each load resets the state, then fetches the account and then its saving-account
 * details. Optional groups are kept only when they hold at least one value, and the whole
 * additional-info section is dropped when every group is empty. The private String? extensions
 * turn nullable values into nullable rows, so listOfNotNull can skip missing data.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.domain.model.amount.isNullOrZero
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AccountSpecifications
import unnamed.AccountSpecificationsLoaded
import unnamed.ContractSynthesisRepository
import unnamed.DateFormats
import unnamed.DateManager
import unnamed.NoneSink
import unnamed.PercentFormatter
import unnamed.StringRes
import unnamed.StringResources
import unnamed.ContractAccountsRepository
import unnamed.Message

/**
 * accountId is fixed for the instance, so every call to loadSpecifications reloads the same
 * account.
 */
class AccountSpecificationsViewModel(
    dispatcherProvider: ModelSource,
    private val synthesisRepository: ContractAccountsRepository,
    private val contractSynthesisRepository: ContractSynthesisRepository,
    private val dateManager: DateManager,
    private val accountId: String
) : BaseViewModel(dispatcherProvider, NoneSink) {

    fun loadSpecifications() = action {
        setState(NoneSink)
        // await suspends the action until the Rx source emits, without blocking the thread.
        val account = synthesisRepository.getAccountByPfmId(accountId).await()
        // If this request fails, onErrorReturnItem substitutes a default AccountSpecifications(),
        // so the account rows still load and only the specification values are missing.
        val accountSpecifications = contractSynthesisRepository.getSavingAccount(account.getAccountKey())
            .onErrorReturnItem(AccountSpecifications())
            .await()

        // The Section header and owner row are never null, so this list always has at least two
        // items, even when every other value is absent.
        val accountDetailsList = listOfNotNull(
            SpecificationItem.Section(StringRes.account_spec_section_account_title),

            // Account
            SpecificationItem.Content(
                label = StringResources.fromRes(StringRes.account_spec_title_owner),
                value = StringResources.fromRes(
                    StringRes.account_spec_title_account,
                    StringResources.fromText(account.reference),
                    account.bankName
                )
            ),
            account.productLabel.toContentItem(StringRes.account_spec_title_offering),
            account.contractLabel.toContentItem(StringRes.account_spec_title_contract),
            account.subscriptionDate?.format(DateFormats.dayMonthYearSlash)
                .toContentItem(StringRes.account_spec_title_opening_date),
            accountSpecifications.capitalizedAmount?.formatted()
                .toSensitiveItem(StringRes.account_spec_title_capitalized_amount),
            accountSpecifications.currentInterest?.formatted()
                .toSensitiveItemWithKey(
                    StringResources.fromRes(
                        StringRes.account_spec_title_current_year_interest,
                        dateManager.today().year.toString()
                    )
                ),
            accountSpecifications.interestRate?.let {
                // The rate is passed to PercentFormatter as a Float, so the formatted text depends
                // on that conversion.
                PercentFormatter.formatRate(it.toFloat())
            }.toSensitiveItem(StringRes.account_spec_title_interest_rate),
            accountSpecifications.authorizedCeiling?.formatted()
                .toSensitiveItem(StringRes.account_spec_title_authorized_ceiling)
        )

        // Optional blocks
        val savingAccountList = listOfNotNull(
            SpecificationItem.SubSection(StringRes.account_spec_section_saving_type),
            accountSpecifications.savingsType.toContentItem(StringRes.account_spec_title_type_of_saving),
            accountSpecifications.savingsTaxation.toContentItem(StringRes.account_spec_title_saving_tax)
        ).takeIf { it.size > 1 }.orEmpty()

        // This group needs two things: periodicAmount must not be null or zero, and at least one
        // row must follow the header. For example, a periodicity with a zero amount still drops
        // the whole group.
        val periodicalPaymentList = listOfNotNull(
            SpecificationItem.SubSection(StringRes.account_spec_section_periodic_payment),
            accountSpecifications.periodicAmount?.formatted()
                .toSensitiveItem(StringRes.account_spec_title_payment_amount),
            accountSpecifications.issuerAccount.toContentItem(StringRes.account_spec_title_issuer_account),
            accountSpecifications.periodicity?.let { periodicity ->
                SpecificationItem.Content(
                    label = StringResources.fromRes(StringRes.account_spec_title_periodicity),
                    value = StringResources.fromRes(
                        periodicity.label
                    )
                )
            },
            accountSpecifications.paymentDueDay?.toString()
                .toContentItem(StringRes.account_spec_title_payment_due_date)
        ).takeIf { accountSpecifications.periodicAmount.isNullOrZero().not() && it.size > 1 }.orEmpty()

        // Like the other groups, size > 1 means at least one row besides the SubSection header. If
        // both the amount and the expiry date are null, the group becomes an empty list.
        val endOfWithDrawnRightsList = listOfNotNull(
            SpecificationItem.SubSection(StringRes.account_spec_section_end_of_withdrawn_rights),
            accountSpecifications.creditRightsAmount?.formatted()
                .toSensitiveItem(StringRes.account_spec_title_withdrawn_rights_amount),
            accountSpecifications.contractExpiryDate?.format(DateFormats.dayMonthYearSlash)
                .toContentItem(StringRes.account_spec_title_withdrawn_rights_expiration_date)
        ).takeIf { it.size > 1 }.orEmpty()

        // Account specifications
        val accountSpecificationsList = listOf(
            SpecificationItem.Section(StringRes.account_spec_section_additional_info)
        ) + savingAccountList + periodicalPaymentList + endOfWithDrawnRightsList
        // The additional-info list always starts with its Section header. If all three groups are
        // empty its size is 1, and takeIf leaves only the account details.
        setState(
            AccountSpecificationsLoaded(
                items = accountDetailsList + accountSpecificationsList.takeIf {
                    it.size > 1
                }.orEmpty()
            )
        )
    }

    // Null values produce no item, so they are dropped from the lists
    private fun String?.toContentItem(key: Int): SpecificationItem.Content? =
        this?.let {
            // The label comes from a string resource. The value is wrapped as literal text.
            SpecificationItem.Content(
                label = StringResources.fromRes(key),
                value = StringResources.fromText(it)
            )
        }

    /**
     * SensitiveContent keeps the raw string rather than a Message, so the caller must pass text
     * that is already formatted.
     */
    private fun String?.toSensitiveItem(key: Int): SpecificationItem.SensitiveContent? =
        this?.let {
            SpecificationItem.SensitiveContent(
                label = StringResources.fromRes(key),
                value = it
            )
        }

    /**
     * Unlike toSensitiveItem, the label is a ready-made Message. This lets the caller build a
     * label with arguments, such as the current year.
     */
    private fun String?.toSensitiveItemWithKey(key: Message): SpecificationItem.SensitiveContent? =
        this?.let {
            SpecificationItem.SensitiveContent(
                label = key,
                value = it
            )
        }
}
