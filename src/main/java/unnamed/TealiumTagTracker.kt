package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker
import timber.log.Timber

internal class TealiumTagTracker constructor(
    private val tealiumWrapper: TealiumHolder,
    private val tagProvider: TagLookup<TealiumTag>,
    private val pulsarConf: AppConfiguration,
    private val cookieConsentManager: CookieConsentManager,
    private val tagManagerDao: TagManagerPreferences,
    private val dateManager: DateManager,
    private val customerSynthesisPreferencesWrapper: CustomerSynthesisCache,
    private val accessibilityManager: AccessibilityChecker,
    private val mobilePlatform: String,
    private val brandTag: String
) : AnalyticsTagger {

    /**
     * With an empty customPrefix, key "page" becomes "datalayer.page". With prefix "custom" it
     * becomes "datalayer.custom.page". On duplicate keys, associate keeps the last pair.
     */
    private fun prefixArguments(
        customArguments: List<Pair<String, String>>,
        customPrefix: String
    ): Map<String, String> {
        val prefix = "datalayer"

        return if (customPrefix.isEmpty()) {
            customArguments
                .associate { (key, value) ->
                    "$prefix.$key" to value
                }
        } else {
            customArguments
                .associate { (key, value) ->
                    "$prefix.$customPrefix.$key" to value
                }
        }
    }

    /**
     * Build le map des données client à prendre en compte dans le datalayer,
     * à partir de la synthèse client.
     *
     * On utilise le préfixing :
     * datalayer.clients.*
     *
     * Elle ne gère pas les datalayer.custom.*
     */
    private fun buildSubscriberData(): Map<String, String> {
        // Exit early les informations de synthèse de compte client sont nulles
        val customerSynthesis = customerSynthesisPreferencesWrapper.customerSynthesisView
            ?: return emptyMap()

        val subscriber = customerSynthesis.subscriberInformations
        val physical = subscriber?.physicalPersonalInformations
        val legal = subscriber?.legalEntityInformations
        // idEnttGrpe comes from the synthesis identification, independently of resolveBankCode
        // used for codet and pages.codeEnttGrpe.
        val customerSynthesisViewId = customerSynthesis.identification?.customerSynthesisViewId

        // codep uses the person reference only when it is not blank. Otherwise it falls back to
        // the configured physicalPersonId.
        return requireMapOfNotNullValues(
            datalayerEntry(clientKey("idEnttGrpe"), customerSynthesisViewId?.entityCode),
            datalayerEntry(clientKey("clientid"), subscriber?.subscriberId?.id),
            datalayerEntry(clientKey("marche"), subscriber?.marketingMarket?.code),
            datalayerEntry(clientKey("drel"), subscriber?.doubleRelation?.code),
            datalayerEntry(clientKey("casd"), physical?.casdenAdherent?.code),
            datalayerEntry(clientKey("bdy"), physical?.age?.toString()),
            datalayerEntry(clientKey("spart"), physical?.relationnalSegmentationCode?.code),
            datalayerEntry(clientKey("epart"), physical?.businessChallengeCode?.code),
            datalayerEntry(clientKey("epro"), legal?.businessChallengeCode?.code),
            datalayerEntry(clientKey("assa"), physical?.carInsuranceHolderType?.code),
            datalayerEntry(clientKey("assh"), physical?.multiriskHomeInsuranceHolderType?.code),
            datalayerEntry(clientKey("cdd"), physical?.currentBankAccountHolderType?.code),
            datalayerEntry(clientKey("cctx"), physical?.workPersonalLoanHolderType?.code),
            datalayerEntry(clientKey("cce"), physical?.studentLoanHolderType?.code),
            datalayerEntry(clientKey("cca"), physical?.carPersonalLoanHolderType?.code),
            datalayerEntry(clientKey("ccts"), physical?.cashPersonalLoanHolderType?.code),
            datalayerEntry(clientKey("cim"), physical?.homeLoanHolderType?.code),
            datalayerEntry(clientKey("assv"), physical?.lifeInsuranceHolderType?.code),
            datalayerEntry(clientKey("cna"), legal?.nafN5?.code),
            datalayerEntry(clientKey("spro"), legal?.relationnalSegmentationCode?.code),
            datalayerEntry(clientKey("cpro"), legal?.professionalLoanHolderType?.code),
            datalayerEntry(clientKey("sjur"), subscriber?.legalSituation?.code),
            datalayerEntry(clientKey("codem"), subscriber?.internalMicroMarketingMarket?.code),
            datalayerEntry(clientKey("spart2"), physical?.internalPhysicalPersonMarketingSegmentation?.code),
            datalayerEntry(clientKey("spart2rb"), physical?.internalPhysicalPersonMarketingBankingRelationSegmentation?.code),
            datalayerEntry(clientKey("spro2"), legal?.internalLegalEntityMarketingSegmentation?.code),
            datalayerEntry(clientKey("servab"), physical?.bankSubscriptionService),
            datalayerEntry(clientKey("codep"), physical?.dataPhysicalPersonReference?.takeIf { it.isNotBlank() }
                ?: pulsarConf.userParameters.physicalPersonId)
        )
    }

    /**
     * Renvoie les données visiteurs à renvoyer pour Tealium.
     * Se base sur le model [fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisView].
     *
     * Est défini comme étant un map de données:
     * codet
     * codec
     * marche
     * drel
     * casd
     * bdy
     * spart
     * epart
     * epro
     * assa
     * assh
     * cdd
     * cctx
     * cce
     * cca
     * ccts
     * cim
     * assv
     * cna
     * spro
     * cpro
     * sjur
     * codem
     * codep (uniquement si [FeatureFlag.REQUIRE_USER_CE] est actif)
     * spart2
     * spart2rb
     * spro2
     * enseigne
     */
    private fun buildVisitorData(): Map<String, String> {
        // Exit early les informations de synthèse de compte client sont nulles
        val customerSynthesis = customerSynthesisPreferencesWrapper.customerSynthesisView
            ?: return emptyMap()

        val subscriber = customerSynthesis.subscriberInformations
        val physical = subscriber?.physicalPersonalInformations
        val legal = subscriber?.legalEntityInformations

        // Unlike the subscriber data, these keys carry no datalayer prefix. The codep pair becomes
        // null through takeIf when REQUIRE_USER_CE is off.
        return requireMapOfNotNullValues(
            "codet" to resolveBankCode(),
            "codec" to (subscriber?.subscriberId?.id ?: ""),
            "marche" to (subscriber?.marketingMarket?.code ?: ""),
            "drel" to (subscriber?.doubleRelation?.code ?: ""),
            "casd" to (physical?.casdenAdherent?.code ?: ""),
            "bdy" to (physical?.age?.toString() ?: ""),
            "spart" to (physical?.relationnalSegmentationCode?.code ?: ""),
            "epart" to (physical?.businessChallengeCode?.code ?: ""),
            "epro" to (legal?.businessChallengeCode?.code ?: ""),
            "assa" to (physical?.carInsuranceHolderType?.code ?: ""),
            "assh" to (physical?.multiriskHomeInsuranceHolderType?.code ?: ""),
            "cdd" to (physical?.currentBankAccountHolderType?.code ?: ""),
            "cctx" to (physical?.workPersonalLoanHolderType?.code ?: ""),
            "cce" to (physical?.studentLoanHolderType?.code ?: ""),
            "cca" to (physical?.carPersonalLoanHolderType?.code ?: ""),
            "ccts" to (physical?.cashPersonalLoanHolderType?.code ?: ""),
            "cim" to (physical?.homeLoanHolderType?.code ?: ""),
            "assv" to (physical?.lifeInsuranceHolderType?.code ?: ""),
            "cna" to (legal?.nafN5?.code ?: ""),
            "spro" to (legal?.relationnalSegmentationCode?.code ?: ""),
            "cpro" to (legal?.professionalLoanHolderType?.code ?: ""),
            "sjur" to (subscriber?.legalSituation?.code ?: ""),
            "codem" to (subscriber?.internalMicroMarketingMarket?.code ?: ""),
            ("codep" to pulsarConf.userParameters.physicalPersonId)
                .takeIf { pulsarConf.hasFeature(FeatureFlag.REQUIRE_USER_CE) },
            "spart2" to (physical?.internalPhysicalPersonMarketingSegmentation?.code
                ?: ""),
            "spart2rb" to (physical?.internalPhysicalPersonMarketingBankingRelationSegmentation?.code
                ?: ""),
            "spro2" to (legal?.internalLegalEntityMarketingSegmentation?.code ?: ""),
            "enseigne" to brandTag
        )
    }

    /**
     * Renvoie le map des données globales à renvoyer pour Tealium.
     * Est définit comme étant :
     * statut - statut de l'utilisateur
     * codeEnttGrpe - code de l'entité Groupe
     * marche - code du marché
     * environnement - environnement logiciel
     * cookie_consent - consentement des cookies
     * cookie_timestamp - date du consentement du cookie
     * nomApplication - nom de l'application
     * custom.versionAccessible - version accessible activation
     * mobileServiceType - type de mobile
     * cabo - type de service
     */
    private fun buildGlobalData(): Map<String, String> {
        // statut goes through clientKey, so it is sent as "datalayer.clients.statut" and not at
        // the datalayer root.
        return requireMapOfNotNullValues(
            datalayerEntry(clientKey("statut"), resolveAuthenticationState().code),
            datalayerEntry("pages.codeEnttGrpe", resolveBankCode()),
            datalayerEntry("pages.marche", getEnvironmentSettings().marketCode),
            datalayerEntry("environnement", pulsarConf.settings.tracking.analytics.environmentName),
            datalayerEntry("custom.cookie_consent", cookieConsentManager.getConsentString()),
            datalayerEntry("custom.cookie_timestamp", cookieConsentManager.getLastConsentTime().toString()),
            datalayerEntry("nomApplication", resolveApplicationName()),
            datalayerEntry("custom.versionAccessible", if (accessibilityManager.isTouchExplorationEnabled()) "version accessible active" else null),
            datalayerEntry("custom.mobileServiceType", resolvePlatformName()),
            datalayerEntry(clientKey("cabo"), pulsarConf.userParameters.serviceType.serverCode)
        )
    }

    /**
     * Renvoie l'état d'authentification de l'utilisateur.
     *
     * Si l'utilisateur est authentifié
     * return AUTHENTICATED
     *
     * Si la date courante est postérieure à la dernière connexion
     * + [MONTHS_AFTER_IDENTIFIED] mois
     * return UNDEFINED
     *
     * Sinon
     * return IDENTIFIED
     *
     */
    private fun resolveAuthenticationState(): TrackedUserStatus {
        return when {
            pulsarConf.userParameters.authenticated -> TrackedUserStatus.AUTHENTICATED
            // Authentication wins over any date. Otherwise the status becomes UNDEFINED only
            // strictly after last connection + 13 months; at exactly that instant isAfter is false
            // and the status stays IDENTIFIED.
            dateManager.now().isAfter(tagManagerDao.getLastConnectionDate().plusMonths(MONTHS_AFTER_IDENTIFIED)) -> TrackedUserStatus.UNDEFINED
            else -> TrackedUserStatus.IDENTIFIED
        }
    }

    /**
     * Renvoie le code de l'entité ou de l'entité Groupe par défaut.
     *
     * @return le code de l'entité Bancaire ou groupe.
     */
    private fun resolveBankCode(): String {
        val bankId = pulsarConf.userParameters.bankCode

        return when {
            // Null, empty and whitespace-only bank codes all fall back to the configured default
            // code.
            bankId.isNullOrBlank() -> pulsarConf.settings.tracking.analytics.defaultBankCode
            else -> bankId
        }
    }

    private fun resolvePlatformName(): String {
        // Only these two platform values are renamed. Any other value is passed through
        // toLowerFrench.
        return when (mobilePlatform) {
            "ANDROID" -> "google"
            "HUAWEI" -> "huawei"
            else -> mobilePlatform.toLowerFrench()
        }
    }

    /**
     * Every tag entry is prefixed, including the rule, so "proprietes.regle" is also sent as
     * "datalayer.proprietes.regle".
     */
    private fun prefixTagData(tag: TealiumTag) = tag.data
        .mapKeys { (key, _) ->
            "$PREFIX_TAG.$key"
        }

    /**
     * Renvoie le contexte visiteur sous la forme
     * visitor_context=clé=valeur$clé=valeur...
     */
    override val tagKey: String get() =
        "visitor_context=" + buildVisitorData().map { (key, value) -> "$key=$value" }
            .joinToString(separator = "$")


    /**
     * Permet de tracker une vue ou un évènement sur Tealium.
     *
     * @param tagKey identifiant du tag dans le plan de taggage.
     * @param customArguments liste de clé/valeur souhaitant être transmise à Tealium.
     */
    override fun tag(
        tagKey: String,
        vararg customArguments: Pair<String, String>,
        customPrefix: String,
        eventName: String?
    ) {
        // When Tealium is disabled nothing is tracked and nothing is logged, not even for an
        // unknown tag key.
        if (pulsarConf.isTealiumEnabled()) {
            var hasTagged = false
            val tag = tagProvider
                .resolve(tagKey, customArguments.toList())

            if (tag != null) {
                // Maps merged with + keep the right-hand value on a duplicate key, so subscriber
                // data overrides global data, which overrides custom arguments, which override the
                // tag's own data. A tag entry "clients.statut", for example, is replaced by the
                // computed status.
                val trackedVisitorInfos =
                    prefixTagData(tag) + prefixArguments(tag.customArguments, customPrefix) +
                        buildGlobalData() +
                        buildSubscriberData()

                // An explicit eventName takes precedence over the name defined by the tag.
                val trackedEventName = eventName ?: tag.eventName

                Timber.d("Tealium $trackedEventName data = $tagKey $trackedVisitorInfos")

                // Send
                when (tag
                    .readRuleProperty()
                    ?.toLowerFrench()) {
                    "page load" -> tealiumWrapper
                        .tealium
                        ?.trackView(trackedEventName, trackedVisitorInfos)
                        ?.also { hasTagged = true }
                    "click event" -> tealiumWrapper
                        .tealium
                        ?.trackEvent(trackedEventName, trackedVisitorInfos)
                        ?.also { hasTagged = true }
                    else -> {
                        logMissingRuleError()
                        // A tag without a known rule is already reported by logMissingRuleError,
                        // so the flag is set to keep the unknown-tag error from being logged as
                        // well.
                        hasTagged = true
                    }
                }
            }

            // Still false when the tag is not found, or when getTealium() returns null so the
            // safe-call chain stops before also().
            if (!hasTagged) {
                // Called when the tag ID does not match any tag, or when no Tealium instance is available.
                logUnknownTag(tagKey)
            }
        }
    }

    /**
     * The rule value is lowercased, so "Page Load" and "page load" select the same branch.
     */
    private fun TealiumTag?.readRuleProperty(): String? =
        this?.data?.get(KEY_REGLE)?.toLowerFrench()

    /**
     * Renvoie le nom de l'application, qui sera utilisé dans le datalayer pour tracking Tealium.
     *
     * @return le nom de l'application
     */
    private fun resolveApplicationName(): String? =
        pulsarConf.settings.tracking.analytics
            .applicationName
            .let {
                when {
                    // Only an empty name becomes null. A whitespace-only name is kept as is.
                    it.isEmpty() -> null
                    else -> it
                }
            }

    private fun getEnvironmentSettings(): EnvironmentSettings =
        pulsarConf.settings.tracking.analytics.environmentSettings

    private fun logMissingRuleError() {
        Timber.e("La propriété $KEY_REGLE doit obligatoirement être présente dans le fichier de tag json")
    }

    private fun logUnknownTag(tagKey: String?) {
        Timber.e("L'id de tag : $tagKey, ne correspond à aucune entrée dans le plan de taggage")
    }

    /**
     * A null value is sent as an empty string, e.g. a null drel gives "datalayer.clients.drel" to
     * "". A key is therefore never dropped for a null value, and custom.versionAccessible is sent
     * empty when touch exploration is off.
     */
    private fun datalayerEntry(key: String, value: String?) = "$PREFIX_TAG.$key" to (value ?: "")

    private fun clientKey(value: String?) = "clients.$value"

    /**
     * Méthode qui renvoie l'id du visiteur si il existe
     */
    override val eventName: String? get() = tealiumWrapper.tealium?.dataSources?.visitorId

    companion object {
        private const val PREFIX_TAG = "datalayer"
        /**
         * Looked up in the tag data before prefixing, so the tag file must contain this key
         * exactly.
         */
        private const val KEY_REGLE =
            "proprietes.regle"

        /**
         * Nombre de mois depuis la dernière connexion, au-delà duquel
         * le statut renvoyé est UNDEFINED.
         */
        private const val MONTHS_AFTER_IDENTIFIED = 13L
    }
}

/** The pairs that are not null, as a map (a later key replaces an earlier one). */
private fun requireMapOfNotNullValues(vararg pairs: Pair<String, String>?): Map<String, String> =
    pairs.filterNotNull().toMap()
