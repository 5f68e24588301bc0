package unnamed

import fr.lantabex.pulsar.accounts.ui.synthesis.helper.SynthesisPromoHelper
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isDegradedSynthesis
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the flat list of display rows from domain data for the accounts synthesis screen.
 */
class SynthesisRowBuilder(
    private val configuration: AppConfiguration,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val tagHelper: AccountTracking,
    private val autoPromoHelper: SynthesisPromoHelper,
    private val userPrefs: PromptPreferences,
    private val dateManager: DateManager,
    private val accountHeaderProvider: AccountHeaderProvider
) {

    /**
     * Filters the input accounts with [synthesisViewFilter] and [searchCriteria], then emits the synthesis
     * output built from the resulting rows.
     *
     * @param fundingInfo   Current state of mortgages and third-party financing.
     * @return A reactive stream emitting the synthesis output for the screen.
     */
    fun createSynthesis(
        synthesisInput: SynthesisInput,
        synthesisViewFilter: SynthesisViewFilter,
        searchCriteria: String,
        fundingInfo: FundingInfo
    ): Observable<SynthesisOutput> {

        // The destructured value is only used for filtering; the kept items are still the
        // AugmentedAccount wrappers.
        val displayedAccounts = synthesisInput.accounts.filter { (account) ->
            synthesisViewFilter.matches(account) && matchesSearch(account, searchCriteria)
        }

        // Only displayed accounts count, so the footer wording can change with the filter or
        // search.
        val hasLifeInsurance = displayedAccounts.map { it.account }
            .any { account ->
                account.family.type == AccountType.PLACEMENT_FINANCIER &&
                        (account.subFamily.type == AccountSubFamilyType.ASSURANCE_VIE ||
                                account.subFamily.type == AccountSubFamilyType.ASSURANCE_VIE_ETNA)
            }

        // accounts holds the filtered list used for sections. allAccounts keeps the unfiltered
        // input for display decisions that must not change with search.
        val config = RowBuildParameters(
            displayedAccounts = displayedAccounts,
            allAccounts = synthesisInput.accounts,
            promos = synthesisInput.promos,
            numberOfAggregatedBanks = synthesisInput.numberOfAggregatedBanks,
            hasLifeInsurance = hasLifeInsurance,
            isSearchActive = searchCriteria.isNotEmpty(),
            viewFilter = synthesisViewFilter.type,
            fundingInfo = fundingInfo
        )

        // The counts use the unfiltered input. casdenAccountCount counts accounts whose
        // isPfmSynchronized is false.
        return buildRows(config).map { result ->
            SynthesisOutput(
                rows = result,
                tagFamilies = tagHelper.buildAggregationLabel(displayedAccounts.map { it.account }),
                displayPromo = synthesisInput.promos,
                allAccountCount = synthesisInput.accounts.size,
                unsynchronizedAccountCount = synthesisInput.accounts.count { !it.account.isPfmSynchronized }
            )
        }
    }

    /**
     * Assembles all row generators in order and merges them into a single ordered list.
     */
    private fun buildRows(parameters: RowBuildParameters): Observable<List<SynthesisRow>> {
        // concatArray subscribes to each source only after the previous one completes, so rows
        // always appear in this order whatever each source's timing. reduce emits one list only
        // once every source has completed; a source that never completes blocks the whole screen,
        // and an error in any source means no list is emitted. A source that emits several times
        // gets every emission appended.
        return Observable.concatArray(
            augmentedObservable(),
            statusObservable(),
            accountHeaderObservable(parameters),
            sectionObservable(parameters),
            checkRowObservable(parameters),
            bannerObservable(),
            recapObservable(parameters)
        ).reduce(emptyList<SynthesisRow>()) { acc, items -> acc + items }
            .toObservable()
    }

    /**
     * Emits the banner rows if the changelog feature check passes, empty otherwise.
     */
    private fun bannerObservable(): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildBannerRows() }

    /**
     * Emits the search placeholder or divider rows depending on the search features and synthesis mode.
     */
    private fun augmentedObservable(): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildAugmentedRows() }

    /**
     * Emits the footer message row.
     */
    private fun recapObservable(parameters: RowBuildParameters): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildRecapRows(parameters) }

    /**
     * Emits the aggregation-entry rows if the add-bank feature is enabled, empty otherwise.
     */
    private fun checkRowObservable(parameters: RowBuildParameters): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildCheckRows(parameters) }

    /**
     * Emits the grouped account section rows for each non-empty section, skipping empty ones.
     */
    private fun sectionObservable(parameters: RowBuildParameters): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildSectionRowList(parameters) }

    /**
     * Emits the info row for the synthesis info type reported by the provider, empty otherwise.
     */
    private fun statusObservable(): Observable<List<SynthesisRow>> =
        Observable.fromCallable { buildStatusRows() }

    /**
     * Resolves the list header presentation model and wraps it in a single-item list.
     *
     * @param parameters Configuration whose filter is passed to the header provider.
     * @return A stream of header rows, or empty when the feature is disabled or search is active.
     */
    private fun accountHeaderObservable(parameters: RowBuildParameters): Observable<List<SynthesisRow>> {
        // The header is hidden whenever the search text is non-empty.
        return if (
            configuration.hasFeature(FeatureScreen.ACCOUNT_LIST_HEADER) &&
            !parameters.isSearchActive
        ) {
            accountHeaderProvider.provide(parameters.viewFilter).map { headerModel ->
                listOf<SynthesisRow>(SynthesisRow.Header(headerModel))
            }
        } else {
            Observable.empty()
        }
    }

    /**
     * Builds the banner rows if the changelog feature check passes.
     *
     * @return A spacer row list, or empty when the feature is disabled.
     */
    private fun buildBannerRows(): List<SynthesisRow> {
        // A single spacer row is the only banner output.
        return if (configuration.isSynthesisChangelog())
            listOf(SynthesisRow.Spacer)
        else
            emptyList()
    }

    /**
     * Builds the search placeholder row (augmented synthesis) or divider row (other modes).
     *
     * @return A single row list, or empty when the matching search feature is disabled.
     */
    private fun buildAugmentedRows(): List<SynthesisRow> {
        // The two branches are exclusive on augmented mode, so at most one row is produced.
        return when {
            configuration.isSearchMulti() && configuration.isAugmentedSynthesis ->
                listOf(SynthesisRow.Placeholder)

            configuration.isAccountSearch() && !configuration.isAugmentedSynthesis ->
                listOf(SynthesisRow.Empty)

            else -> emptyList()
        }
    }

    /**
     * Builds the info row for the current synthesis info type; the advanced-activation one is only shown
     * when the user preferences allow it.
     */
    private fun buildStatusRows(): List<SynthesisRow> {
        val infoType = synthesisHelper.getUnavailabilityReason()
        // Used as an expression, this when must stay exhaustive. A new SynthesisInfoType needs its
        // own branch to compile.
        return when (infoType) {
            null -> emptyList()

            ErrorDialogType.MAINTENANCE, ErrorDialogType.TECHNICAL_ISSUE ->
                listOf(SynthesisRow.Information(infoType))

            ErrorDialogType.ACTIVATE_ADVANCED ->
                if (userPrefs.shouldShowInformation()) listOf(SynthesisRow.Information(infoType)) else emptyList()
        }
    }

    /**
     * Builds the footer row: the last-update message, followed by the promo banners when there are any.
     *
     * @param parameters Configuration used to pick the message text and to resolve the promo banners.
     * @return A list with one footer message row.
     */
    private fun buildRecapRows(parameters: RowBuildParameters): List<SynthesisRow> {
        val recippiResId =
            if (parameters.hasLifeInsurance) StringRes.lastUpdateWithLifeInsurance else StringRes.lastUpdate
        // Promos for which createPromoBanner returns null are dropped. If all of them drop, the
        // plain message is used.
        val promoBanners =
            parameters.promos.mapNotNull { promo -> autoPromoHelper.createPromoBanner(promo) }
        // The date line comes first, then each banner on its own line. Two banners give three
        // lines.
        val recapMessage: Message = when {
            promoBanners.isNotEmpty() -> StringResources.join(
                separator = "\n",
                StringResources.resolve(recippiResId, dateManager.currentDate().formatDayMonthYearWithSlashes()),
                *promoBanners.toTypedArray()
            )

            else -> StringResources.resolve(recippiResId, dateManager.currentDate().formatDayMonthYearWithSlashes())
        }
        return listOf(
            SynthesisRow.FooterMessage(recapMessage)
        )
    }

    /**
     * Builds the aggregation-entry rows if the add-bank feature is enabled.
     *
     * @param parameters Configuration providing the current aggregated bank count.
     * @return A single aggregation-entry row, or empty when the feature is disabled.
     */
    private fun buildCheckRows(parameters: RowBuildParameters): List<SynthesisRow> {
        // Needs both the add-bank feature and augmented mode.
        return if (
            configuration.isAggregationAddBank() &&
            configuration.isAugmentedSynthesis
        ) {
            listOf(SynthesisRow.AggregationEntryPoint(parameters.numberOfAggregatedBanks))
        } else {
            emptyList()
        }
    }

    /**
     * Groups accounts into sections by [AccountType], appending promo-only and special financing-only sections.
     *
     * @param parameters Configuration providing the filtered accounts, promos and financing info.
     * @return The sections ordered by [AccountType] enum order, each non-null.
     *
     * Side effects: none.
     */
    private fun groupSections(parameters: RowBuildParameters): List<AccountSection2> {
        // Iterating AccountType.values() makes section order follow the enum declaration order,
        // not input order. Each type yields at most one section, and types with nothing to show
        // map to null and are dropped.
        return AccountType.values().mapNotNull { type ->
            val sectionAccounts = parameters.displayedAccounts
                .filter { augmented -> augmented.account.family.type == type }
                .filterNot { augmented ->
                    type == AccountType.CREDIT_RENOUVELABLE &&
                            augmented.account.producerContractId == null
                }
            // Promos are matched to a section by familyCode equal to the type code.
            val sectionPromos = parameters.promos
                .filter { promo -> promo.familyCode == type.code }

            val shouldDisplayFinancingOnly = type == AccountType.FINANCEMENTS && listOf(
                FundingStatus.UNACTIVATED,
                FundingStatus.ACTIVATED,
                FundingStatus.ACTIVATING
            ).contains(parameters.fundingInfo.status)

            // The first matching branch wins: real accounts, then a promo-only section, then an
            // empty FINANCEMENTS section. The empty section exists so the funding activation or
            // promotion row still has a section to appear under.
            when {
                // The family, and so the title label, comes from the first account. Sections
                // without accounts use AccountFamily(type, null) instead.
                sectionAccounts.isNotEmpty() -> AccountSection2(
                    family = sectionAccounts.first().account.family,
                    accounts = sectionAccounts,
                    promos = sectionPromos
                )

                sectionPromos.isNotEmpty() -> AccountSection2(
                    family = AccountFamily(type, null),
                    accounts = emptyList(),
                    promos = sectionPromos
                )

                shouldDisplayFinancingOnly -> AccountSection2(
                    family = AccountFamily(type, null),
                    accounts = emptyList(),
                    promos = emptyList()
                )

                else -> null
            }

        }
    }

    /**
     * Builds the rows of one section: header, financing activation row, account rows, the first promo
     * of the section's family and the unactivated financing row.
     *
     * @param section        Section to render.
     * @param parameters     Configuration providing the promos and financing info.
     */
    private fun buildSectionRows(
        section: AccountSection2,
        shouldDisplayOwnerName: Boolean,
        shouldDisplayBankName: Boolean,
        parameters: RowBuildParameters
    ): List<SynthesisRow> = buildList {
        add(SynthesisRow.Section(buildSectionTitle(section), buildTotalBalanceRow(section)))

        val fundingRow = buildActivationRow(section, parameters.fundingInfo)
        if (fundingRow != null) add(fundingRow)

        // The flags are positional and buildAccountRows takes bank before owner, the reverse of
        // this function's parameters. A swap still compiles but shows the wrong badge.
        addAll(section.accounts.flatMap { account ->
            buildAccountRows(
                account,
                section.family.getLabelOrDefault(),
                shouldDisplayBankName,
                shouldDisplayOwnerName
            )
        })

        // Only the first promo with this family code is shown, even when the section holds
        // several.
        parameters.promos.find { it.familyCode == section.family.type.code }?.let { promo ->
            add(SynthesisRow.Promotional(promo, autoPromoHelper.createExponentPromo(promo)))
        }

        val unactivatedRow = buildUnactivatedRow(section, parameters.fundingInfo)
        if (unactivatedRow != null) add(unactivatedRow)
    }

    /**
     * Counts the accounts that are neither aggregated nor foreign currency accounts.
     */
    private fun countRegularAccounts(accounts: List<Account>): Int =
        accounts.filterNot { it.aggregated || it.subFamily.type == AccountSubFamilyType.COMPTE_EN_DEVISE }.size

    /**
     * Also true for an empty list, which hides the total for sections without accounts.
     */
    private fun allAccountsDisabled(accounts: List<Account>): Boolean =
        accounts.none { it.holderIndicator }

    /**
     * True for every section other than current accounts and available savings.
     */
    private fun isInvestmentSection(section: AccountSection2): Boolean =
        section.family.type != AccountType.COMPTE_COURANT && section.family.type != AccountType.EPARGNE_DISPONIBLE

    /**
     * Computes the section-level total balance, or null if it is not applicable.
     *
     * Conditions for display (all must be true):
     * - section is a current account or available savings section
     * - at least 2 regular accounts (no aggregated, no foreign currency)
     * - at least one account has the holder indicator
     * - the total balance is not hidden for these accounts
     * - [FeatureScreen.DISPLAY_TOTAL_BALANCE] feature is enabled
     */
    private fun buildTotalBalanceRow(section: AccountSection2): ColoredAmount? {
        val accounts = section.accounts.map { it.account }
        // Short-circuits left to right; the feature flag is checked only after every data
        // condition passes.
        return if (isInvestmentSection(section) ||
            countRegularAccounts(accounts) < 2 ||
            allAccountsDisabled(accounts) ||
            isTotalBalanceHidden(accounts)
        ) {
            null
        } else {
            if (configuration.hasFeature(FeatureScreen.DISPLAY_TOTAL_BALANCE)) {
                // The sum keeps the countRegularAccounts filter and also requires
                // isHolderIndicator, so non-holder accounts can count toward the "at least 2" rule
                // without adding to the total. Example: three regular accounts, two holders with
                // 100.0 and 50.5, gives 150.5.
                ColoredAmount(
                    amount = section.accounts.map { it.account }
                        .filter { it.holderIndicator && !it.aggregated && it.subFamily.type != AccountSubFamilyType.COMPTE_EN_DEVISE }
                        .sumOf { it.balance?.amount.toDoubleOrZero() },
                    positiveColorAttr = android.R.attr.textColorPrimary,
                    negativeColorAttr = android.R.attr.textColorPrimary,
                    zeroColorAttr = android.R.attr.textColorPrimary
                )
            } else {
                null
            }
        }
    }

    /**
     * Resolves the section title string including an optional parenthesized count.
     *
     * @param section Section providing the family label and accounts.
     * @return Title string with optional account count suffix.
     */
    private fun buildSectionTitle(section: AccountSection2): Message {
        // When formatCount returns null, no "(n)" part is built. A count of "3" gives the label
        // followed by " (3)".
        return StringResources.join(
            separator = " ",
            *listOfNotNull(section.family.getLabelOrDefault(),
            section.accounts.map { it.account }.formatCount()?.let { StringResources.fromString("($it)") }).toTypedArray()
        )
    }

    private fun buildBalanceRow(account: Account): SynthesisRow.CardIncur? =
        account.outstandingAmount?.let {
            SynthesisRow.CardIncur(
                it.formatted(),
                account.getAccountKey()
            )
        }

    /**
     * Builds all rows for a single account, including its card rows or its outstanding amount row.
     *
     * @param account               Augmented account to render.
     * @param family                Label of the section family.
     * @param shouldDisplayBankName Whether to show the bank badge.
     * @param shouldDisplayOwnerName Whether to show the owner name.
     */
    private fun buildAccountRows(
        account: AugmentedAccount,
        family: Message,
        shouldDisplayBankName: Boolean,
        shouldDisplayOwnerName: Boolean
    ): List<SynthesisRow> {
        val ac = account.account
        // noDataAccount: blank PFM id on a current or available savings account. It suppresses the
        // sync error and enables the recharge menu item in augmented mode.
        val noDataAccount = ac.isPfmIdBlank && ac.isCurrentOrAvailableSavings
        val isCredit = ac.isRenewableCredit || ac.isForeignCurrencyAccount
        // noDataCredit and hasRecentData never hold together: one requires !isCredit, the other
        // isCredit. noDataCredit also drives the loader on card rows.
        val noDataCredit = !account.allDataAvailable && !noDataAccount && !isCredit
        val hasRecentData = !account.allDataAvailable && isCredit
        // In augmented mode, a balance is shown only for accounts with cards. Otherwise it needs a
        // non-degraded mode and an outstanding amount. This matches the extra rows added below.
        val shouldDisplayBalance =
            if (configuration.isAugmentedSynthesis) {
                ac.cards.isNotEmpty()
            } else {
                if (!configuration.isDegradedSynthesis && ac.outstandingAmount != null) {
                    true
                } else {
                    false
                }
            }
        // Only current and available savings accounts show an upcoming amount. Classic mode always
        // shows it. Other modes need the feature flag and must not match the noDataAccount
        // condition.
        val shouldDisplayUpcoming =
            (ac.family.type == AccountType.COMPTE_COURANT || ac.family.type == AccountType.EPARGNE_DISPONIBLE) && (configuration.isClassicSynthesis || (configuration.isUpcomingDisplayed() && (!ac.isPfmIdBlank || !ac.isCurrentOrAvailableSavings)))

        val defaultAccountList = buildList {
            val rowTickerType =
                StickerTypeResolver.getStickerType(
                    ac.relationContext,
                    configuration.isProStickerDisplayed(),
                    configuration.isPartStickerDisplayed()
                )
            add(
                SynthesisRow.Account(
                    id = ac.id,
                    label = ac.resolveLabelOrFallback(family),
                    owner = ac.getOwnerNameIfShown(shouldDisplayOwnerName),
                    reference = (if (ac.subFamily.type == AccountSubFamilyType.CREDIT_BAIL_MOBILIER_IMMOBILIER) ac.producerContractId else ac.reference),
                    balance = ac.toAmountModel(),
                    upcomingAmount = if (shouldDisplayUpcoming) ac.upcomingAmount?.toAmountViewModel(
                        android.R.attr.textColorSecondary
                    ) else null,
                    bank = ac.toBankModel(shouldDisplayBankName),
                    casdenPoints = AmountFormatter2.formatPoints(account.casdenPoints),
                    syncError = account.syncErrorCode?.error.takeIf {
                        // Both NONE and noDataAccount hide the error, even when syncErrorCode
                        // carries one.
                        !noDataAccount && account.syncErrorCode != ErrorCode2.NONE
                    },
                    hasCard = shouldDisplayBalance,
                    cellLoader = noDataCredit,
                    shimmerAmount = hasRecentData,
                    upcomingLabel = StringResources.resolve(
                        if (configuration.isClassicSynthesis) StringRes.rechargeLabelClassic else StringRes.rechargeLabel
                    ),
                    profileSticker = rowTickerType,
                    isDisabled = configuration.isAugmentedSynthesis && noDataAccount &&
                            ac.subFamily.type != AccountSubFamilyType.COMPTE_EN_DEVISE
                )
            )
            // Augmented mode adds one row per card. Other non-degraded modes add the
            // outstanding-amount row. Degraded mode adds nothing after the account row.
            if (configuration.isAugmentedSynthesis) {
                addAll(buildSubAccountRows(ac, account.syncErrorCode, noDataCredit))
            } else if (!configuration.isDegradedSynthesis) {
                buildBalanceRow(ac)?.let { row ->
                    add(row)
                }
            }
        }

        return defaultAccountList
    }

    /**
     * Iterates through each [AccountSection2] and emits the corresponding display rows (Section, Accounts, etc.).
     */
    private fun buildSectionRowList(parameters: RowBuildParameters): List<SynthesisRow> {
        val allAccountList = parameters.allAccounts.map { it.account }
        // Owner and bank distinctness is computed on all input accounts, not the filtered ones.
        // Searching or filtering therefore never toggles owner names or bank badges.
        return groupSections(parameters).flatMap { sectionMap ->
            buildSectionRows(
                sectionMap,
                allAccountList.hasDistinctOwnerNames(),
                allAccountList.hasDistinctNames(),
                parameters
            )
        }
    }

    /**
     * Builds the activation row for an activating/activated third-party financing, or null if not applicable.
     *
     * @param section     Current section.
     * @param fundingInfo Financing state.
     */
    private fun buildActivationRow(
        section: AccountSection2,
        fundingInfo: FundingInfo
    ): SynthesisRow.FundingAccount? {
        return when {
            // Activating or activated funding puts its row before the account rows. An unactivated
            // one puts its row after the promo. At most one of the two appears.
            section.family.type == AccountType.FINANCEMENTS && listOf(
                FundingStatus.ACTIVATING,
                FundingStatus.ACTIVATED
            ).contains(fundingInfo.status) -> {
                SynthesisRow.FundingAccount(
                    amount = ColoredAmount(fundingInfo.amount),
                    message = StringResources.resolve(
                        StringRes.fundingDeadline,
                        fundingInfo.endDate.format(DateFormats.dayShortMonthYear)
                    )
                )
            }

            else -> null
        }
    }

    /**
     * Builds the promotion row for an unactivated third-party financing, or null if not applicable.
     *
     * @param section     Current section.
     * @param fundingInfo Financing state.
     */
    private fun buildUnactivatedRow(
        section: AccountSection2,
        fundingInfo: FundingInfo
    ): SynthesisRow.FundingPromotion? {
        return when {
            section.family.type == AccountType.FINANCEMENTS && fundingInfo.status == FundingStatus.UNACTIVATED -> {
                SynthesisRow.FundingPromotion(
                    StringResources.resolve(
                        StringRes.fundingAvailableAmount,
                        fundingInfo.amount.formatted()
                    )
                )
            }

            else -> null
        }
    }

    /**
     * Builds one row per card of the account.
     *
     * @param account        The account whose cards are iterated.
     * @param syncErrorCode  Synchronisation error of the account, shown on each card unless it is [ErrorCode2.NONE].
     * @param isLoading      Whether the loading indicator is shown on the card rows.
     */
    private fun buildSubAccountRows(
        account: Account,
        syncErrorCode: ErrorCode2?,
        isLoading: Boolean,
    ): List<SynthesisRow> {
        // hasCardBelow is false only for the last card. Three cards give true, true, false.
        return account.cards.mapIndexed { index, card ->
            val isMissingPfmId = card.pfmId.isNullOrEmpty()
            buildSubAccountRow(
                card,
                isMissingPfmId = isMissingPfmId,
                loader = isLoading,
                syncError = syncErrorCode?.error.takeIf {
                    syncErrorCode != ErrorCode2.NONE
                },
                hasCardBelow = index != account.cards.size - 1
            )
        }
    }

    /**
     * Builds a single [SynthesisRow.Card] row for one card.
     *
     * @param isMissingPfmId When true, the balance and the sync error are hidden.
     * @param loader         Whether the loading indicator is shown.
     */
    private fun buildSubAccountRow(
        card: PfmCard,
        isMissingPfmId: Boolean,
        loader: Boolean,
        syncError: Message?,
        hasCardBelow: Boolean
    ): SynthesisRow {
        // An owner name is shown only for cards with a pan. The pan label needs both owner name
        // and pan and uses its last four characters. Balance and sync error are hidden when pfmId
        // is null or empty.
        return SynthesisRow.Card(
            id = card.cardId.orEmpty(),
            icon = card.type.icon,
            owner = card.takeIf { it.pan != null }?.ownerName,
            incur = synthesisHelper.buildCardBalance(card).takeIf { !isMissingPfmId },
            number = card.ownerName?.let { card.pan?.let { StringResources.resolve(StringRes.cardNumberLastDigits, it.takeLast(4)) } },
            label = StringResources.fromText(card.label),
            syncError = syncError.takeIf { !isMissingPfmId },
            loader = loader,
            hasCardBelow = hasCardBelow
        )
    }

    /**
     * Checks whether the account's labels, owner or reference, or its formatted upcoming amount
     * (case-insensitive), match [searchCriteria].
     */
    private fun matchesSearch(account: Account, searchCriteria: String): Boolean {
        // contains with an empty criteria is true, so any account with an upcoming amount passes
        // an empty search on that branch.
        return matchesAny(
            searchCriteria,
            account.productLabel,
            account.ownerName,
            account.contractLabel,
            account.reference
        ) || account.upcomingAmount?.formatted()?.contains(searchCriteria, ignoreCase = true) == true
    }

    /**
     * The section total is hidden when its accounts hold balances in more than one currency, as
     * their sum would mean nothing.
     */
    private fun isTotalBalanceHidden(accounts: List<Account>): Boolean =
        accounts.mapNotNull { it.balance?.currency }.distinct().size > 1

    private fun matchesAny(searchCriteria: String, vararg values: String?): Boolean =
        values.any { it?.contains(searchCriteria, ignoreCase = true) == true }
}
