package unnamed

class AccountTracking(
    private val tagManager: AnalyticsTagger,
    private val synthesisHelper: AccountsSynthesisProvider
) {
    /**
     * Cached tags to send on synthesis pages load
     */
    private var cachedTags: List<Pair<String, String>>? = null

    /**
     * Build tags for general synthesis
     *
     * @param type The account type displayed
     * @param numberOfAccount The number of account
     * @param unsynchronizedAccount The number of unsynchronized account
     * @return false if cached tags have been used, true otherwise
     */
    fun buildSynthesisTags(
        type: String,
        numberOfAccount: String, unsynchronizedAccount: String
    ): Pair<Boolean, List<Pair<String, String>>> {
        // Tags are built only once until resetCachedTags is called. Later calls return false with
        // an empty list, so callers should send tags only when the flag is true.
        return if (cachedTags == null) {
            val result = listOf(
                Pair("typeDeCompte", type),
                Pair("nombreComptes", numberOfAccount),
                Pair("nombreComptesDesynchronises", unsynchronizedAccount),
                Pair("versionSyntheseCompte", synthesisHelper.getSynthesisTag())
            )
            // trackSynthesisPageLoad sends this cached list and does nothing while it is null.
            cachedTags = result
            Pair(true, result)
        } else {
            Pair(false, emptyList())
        }
    }

    /**
     * Track a product detachment
     */
    fun trackProducerDetachment(account: Account) {
        // Apply Producer detachment tags only for specific product types
        when (account.subFamily.type) {
            // Any sub-family not listed here sends no tag.
            AccountSubFamilyType.ASSURANCE_VIE,
            AccountSubFamilyType.COMPTE_TITRE,
            AccountSubFamilyType.PEA,
            AccountSubFamilyType.CREDIT_RENOUVELABLE,
            AccountSubFamilyType.CREDIT_CONSOMMATION,
            AccountSubFamilyType.PERSONNES_SANTE,
            AccountSubFamilyType.PERSONNES_ENFANT,
            AccountSubFamilyType.LOGEMENT,
            AccountSubFamilyType.VEHICULE_AUTO,
            AccountSubFamilyType.AUTRE_VEHICULE,
            AccountSubFamilyType.VIE_QUOTIDIENNE_PROTECTION,
            AccountSubFamilyType.VIE_QUOTIDIENNE_LOISIR,
            AccountSubFamilyType.COMPTE_NUMERAIRE_PEA,
            AccountSubFamilyType.ASSURANCE_VIE_ETNA,
            AccountSubFamilyType.ASSURANCE_VIE_CIA -> tagManager.tag(
                "comptes_application_Clickevent_synthesemescomptes_decrochagecompteproducteur",
                Pair("libelleProducteur", account.productLabel.orEmpty().toAsciiLowercase()),
                Pair("productFamilyPFM", account.family.type.code),
                Pair("subProductFamilyPFM", account.subFamily.type.code)
            )
            else -> {
            }
        }
    }

    /**
     * Build Aggregation label replacing "_" by spaces
     *
     * @param accounts List<Account>
     * @return Aggregation label XX;XX agrege;XY;XY agrege
     */
    internal fun buildAggregationLabel(accounts: List<Account>): Message {
        val labels: MutableList<Message> = mutableListOf()

        // Labels follow AccountType declaration order, not the order of the accounts list. For
        // example, a family named CC with one aggregated and one non-aggregated account adds "CC"
        // and then "CC agrege", joined as "CC;CC agrege".
        AccountType.values().forEach {
            val listNoAggregated = accounts.filter { account -> account.family.type == it }
            val hasNonAggregation = listNoAggregated.any { account -> !account.aggregated }
            val hasAggregation = listNoAggregated.any { account -> account.aggregated }
            // The first account of the family supplies the name. A family with no accounts adds
            // nothing because both flags are false.
            val virtualAccount = listNoAggregated.firstOrNull { true }
            val accountFamily =
                virtualAccount?.family?.name.orEmpty().toAsciiLowercase().replace("_", " ")

            // Add the family label when the family holds non-aggregated accounts
            if (hasNonAggregation) {
                labels.add(StringResources.fromText(accountFamily))
            }

            // Add the family label followed by " agrege" when the family holds aggregated accounts
            if (hasAggregation) {
                labels.add(StringResources.fromText("$accountFamily agrege"))
            }
        }
        return StringResources.join(labels, StringResources.fromText(";"))
    }

    /**
     * Tracks the pageload of all the user's accounts synthesis
     */
    fun trackSynthesisPageLoad() {
        // Nothing is sent until buildSynthesisTags has filled the cache.
        cachedTags?.apply {
            tagManager.tag(
                "comptes_application_Pageload_synthesemescomptes",
                *this.toTypedArray()
            )
        }
    }

    /**
     * Reset cached tags
     */
    fun resetCachedTags() {
        // Lets the next buildSynthesisTags call rebuild the tags and return true.
        cachedTags = null
    }

    /**
     * Tracks the pageload of the bank selection of aggregation
     */
    fun trackBankSelectionPageLoad() {
        tagManager.tag("comptes_application_Pageload_agregation-selectionbanque")
    }

    /**
     * Tracks the pageload of the relationship entry
     */
    fun trackRelationshipEntry() {
        tagManager.tag("comptes_application_Pageload_entreeenrelation")
    }

    /**
     * Tracks the refresh of data
     */
    fun trackPullToRefresh() {
        tagManager.tag("comptes_application_Pageload_pulltorefresh")
    }

    /**
     * Tracks a click on the aggregation entry of the synthesis
     */
    fun tagAggregationClick() {
        tagManager.tag("comptes_application_Clickevent_synthesemescomptes_agregation")
    }

    companion object
}
