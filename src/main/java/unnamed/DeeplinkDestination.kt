/*
 * Resolves an incoming deeplink, given as a link name plus key/value parameters, to the
 * NavigationKey of one enum entry, and handles the deeplink data carried in an Intent. Many
 * entries share a link name and differ only in the parameters they require. findDeeplink keeps
 * every entry whose id equals the name and whose required pairs are all present, then picks the
 * one requiring the most pairs. The other companion helpers read a value from the deeplink bundle
 * in the intent extras and remove those extras.
 */
package unnamed

import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import timber.log.Timber

/**
 * Each entry pairs a link name with a navigation target. params lists the pairs an incoming link
 * must contain to select the entry; null means none are required, so such an entry matches its id
 * with any parameters and acts as the fallback for that id.
 */
enum class DeeplinkDestination(
    val id: String,
    val key: NavigationKey,
    val params: List<Pair<String, String>>? = null
) {
    CARDS("ad.dpn.link.card", NavigationKey.CARDS_MANAGE),
    CARDS_THRESHOLDS("ad.dpn.link.cardLimits", NavigationKey.CARDS_THRESHOLDS),
    ACCOUNT("ad.dpn.link.account", NavigationKey.ACCOUNTS_SYNTHESIS),
    ACCOUNT_TRADING("ad.dpn.link.OIC", NavigationKey.ACCOUNT_TRADING),
    ACCOUNT_AGGREGATION("ad.dpn.link.account.aggregation", NavigationKey.ACCOUNT_DEEPLINK_AGGREGATION),
    TRANSFER_MAIN("ad.dpn.link.transfer", NavigationKey.TRANSFER_MAIN),
    TRANSFER_PAYEE("ad.dpn.link.tranfer.createpayee", NavigationKey.TRANSFER_NEW_PAYEE),
    TRANSFER_PAYLIB("ad.dpn.link.transfer.paylib", NavigationKey.TRANSFER_PAYLIB_ENROLLMENT),
    TRANSFER_TRANSFERWISE(
        "ad.dpn.link.transfer.transferwise",
        NavigationKey.TRANSFER_TRANSFERWISE
    ),
    PROFILE_MAIN("ad.dpn.link.majco", NavigationKey.PROFILE_MAIN),
    /**
     * Reuses PROFILE_MAIN's id and key, so these profile entries differ from it only by the
     * typecode pair. A profile link with typecode=email selects this entry, because one required
     * pair beats zero; without that pair, PROFILE_MAIN is chosen.
     */
    PROFILE_EMAIL_MAIN(
        id = PROFILE_MAIN.id,
        key = PROFILE_MAIN.key,
        params = listOf("typecode" to "email")
    ),
    PROFILE_PHONE_NUMBER_MAIN(
        id = PROFILE_MAIN.id,
        key = PROFILE_MAIN.key,
        params = listOf("typecode" to "mobile")
    ),
    PROFILE_OFFERS_MAIN(
        id = PROFILE_MAIN.id,
        key = PROFILE_MAIN.key,
        params = listOf("typecode" to "offers")
    ),
    APPOINTMENT("ad.dpn.link.appointment", NavigationKey.CONTACT_APPOINTMENT_BOOKING),
    SUBSCRIPTION_CZEN("ad.dpn.link.souscrire.czen", NavigationKey.SUBSCRIPTION_CZEN),
    SUBSCRIPTION_CREDIT_CONSO_SIMULATOR(
        "ad.dpn.link.souscrire.conso.potentiel",
        NavigationKey.SUBSCRIPTION_CREDIT_CONSO_SIMULATOR
    ),

    /**
     * Shares its link name with the next entry. With no typecode, or one no entry below requires,
     * this bare hub wins; typecode=credit selects the management hub instead because it requires
     * one pair against zero.
     */
    CREDIT_SUBSCRIPTION_SIMULATORS_HUB(
        "ad.dpn.link.credit.simulators.hub",
        NavigationKey.SUBSCRIPTION_MAIN
    ),
    CREDIT_SUBSCRIPTION_MANAGEMENT_SIMULATORS_HUB(
        "ad.dpn.link.credit.simulators.hub",
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "credit")
    ),
    CREDIT_SUBSCRIPTION_SIMULATOR_CASH(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_CASH_LOAN,
        listOf("typecode" to "tresorerie")
    ),
    /**
     * Example: the credit hub id with [typecode to auto] matches
     * CREDIT_SUBSCRIPTION_SIMULATORS_HUB (0 required pairs) and this entry (1 pair), so this one
     * is returned. The same typecode under the insurance hub id selects
     * INSURANCES_SUBSCRIPTION_SIMULATOR_AUTO, since the id must match first.
     */
    CREDIT_SUBSCRIPTION_SIMULATOR_CAR(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_CAR_LOAN,
        listOf("typecode" to "auto")
    ),
    CREDIT_SUBSCRIPTION_SIMULATOR_WORK(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_WORK_LOAN,
        listOf("typecode" to "travaux")
    ),
    CREDIT_SUBSCRIPTION_SIMULATOR_HOUSE(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_REAL_ESTATE_LOAN,
        listOf("typecode" to "immo")
    ),
    CREDIT_SUBSCRIPTION_SIMULATOR_STUDENT(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_STUDENT_LOAN,
        listOf("typecode" to "etudiant")
    ),
    CREDIT_SUBSCRIPTION_SIMULATOR_GREEN_CAR(
        CREDIT_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN,
        listOf("typecode" to "autoGreen")
    ),
    /**
     * Every saving entry requires a typecode pair, so a saving hub link with no parameters matches
     * nothing and is logged as unknown.
     */
    SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB(
        "ad.dpn.link.saving.simulators.hub",
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "saving")
    ),
    SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_LIVRET_A(
        SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.id,
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "livreta")
    ),
    SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_LDDS(
        SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.id,
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "ldds")
    ),
    ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB(
        "ad.dpn.link.account.payment.simulators.hub",
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "accountpaymentmethod")
    ),
    ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_FAMILY(
        ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.id,
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "famille")
    ),
    ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_CRISTALE(
        ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.id,
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "cristale")
    ),
    ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_FACILIPOP(
        ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.id,
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "facilipop")
    ),
    /**
     * Selected by a tab pair rather than typecode. containsAll compares whole pairs, so both key
     * and value must match exactly.
     */
    ACCOUNT_MY_REQUEST_HUB(
        "ad.dpn.link.myrequest.hub",
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("tab" to "mesdemandes")
    ),
    SMART_WITHDRAWAL("ad.dpn.link.cardlesswithdrawal", NavigationKey.WITHDRAW_MAIN),
    INSURANCES_CONTRACTS("ad.dpn.link.insurance", NavigationKey.INSURANCES_MAIN),
    /**
     * Shares INSURANCES_CONTRACTS' id: an insurance link with tab=simulations lands here,
     * otherwise on the contracts screen. The next entry reaches the same key under its own link
     * name but still requires the tab pair.
     */
    INSURANCES_SIMULATIONS(
        id = INSURANCES_CONTRACTS.id,
        key = NavigationKey.INSURANCES_MAIN_SIMULATIONS,
        params = listOf("tab" to "simulations")
    ),
    INSURANCES_SIMULATIONS_OLD(
        id = "ad.dpn.link.insurance.simu",
        key = NavigationKey.INSURANCES_MAIN_SIMULATIONS,
        params = listOf("tab" to "simulations")
    ),
    INSURANCES_SUBSCRIPTION_SIMULATORS_HUB(
        "ad.dpn.link.insurance.simulators.hub",
        NavigationKey.INSURANCES_SIMULATIONS_HUB
    ),
    /**
     * Same literal id as the entry above. Only typecode=insurance selects it; other typecodes fall
     * back to that hub unless a simulator entry below requires them.
     */
    INSURANCES_SUBSCRIPTION_MANAGEMENT_SIMULATORS_HUB(
        "ad.dpn.link.insurance.simulators.hub",
        NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
        listOf("typecode" to "insurance")
    ),
    INSURANCES_SUBSCRIPTION_SIMULATOR_AUTO(
        INSURANCES_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_INSURANCE_CAR,
        listOf("typecode" to "auto")
    ),
    INSURANCES_SUBSCRIPTION_SIMULATOR_MOTORCYCLE(
        INSURANCES_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_INSURANCE_MOTORCYCLE,
        listOf("typecode" to "deuxroues")
    ),
    INSURANCES_SUBSCRIPTION_SIMULATOR_HOUSE(
        INSURANCES_SUBSCRIPTION_SIMULATORS_HUB.id,
        NavigationKey.SUBSCRIPTION_INSURANCE_HOUSE,
        listOf("typecode" to "mrh")
    ),
    DOCUMENTS("ad.dpn.link.document", NavigationKey.DOCS_MAIN),
    IBAN("ad.dpn.link.iban", NavigationKey.DOCS_IBAN_LIST),
    SETTINGS("ad.dpn.link.setting", NavigationKey.SETTINGS_MAIN),
    SECURPASS("ad.dpn.link.cloudcard", NavigationKey.SECURPASS_HOME),
    QUICK_BALANCE(
        "ad.dpn.link.quickbalance",
        NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SETTINGS_QUICK_BALANCE
    ),
    COACH("ad.dpn.link.coach", NavigationKey.COACH_MAIN),
    COACH_NOTIFICATIONS("ad.dpn.link.coach.notifications", NavigationKey.COACH_NOTIFICATIONS),
    ADVISOR("ad.dpn.link.advisor", NavigationKey.CONTACT_AGENCY_DETAIL),
    USEFUL_NUMBER("ad.dpn.link.usefulnumber", NavigationKey.CONTACT_USEFUL_NUMBERS),
    PRIVACY_CENTER("ad.dpn.link.privacycenter", NavigationKey.PRIVACY_CENTER),
    REQUESTS("ad.dpn.link.requestsblue", NavigationKey.REQUESTS_MAIN),
    REQUESTS_BLUE_UPLOAD_DOCUMENTS(
        "ad.dpn.link.uploaddocuments",
        NavigationKey.REQUESTS_BLUE_UPLOAD_DOCUMENTS
    ),
    CARDS_DOUBT_REMOVAL("ad.dpn.link.cardDoubtRemoval", NavigationKey.CARDS_DOUBT_REMOVAL),
    OPEN_DEEPLINK_IN_WEBVIEW("webview", NavigationKey.OPEN_DEEPLINK_IN_WEBVIEW),
    TRANSFER_LIFE_INSURANCE("ad.dpn.link.AssuranceVie", NavigationKey.TRANSFER_LIFE_INSURANCE),
    CONTACT_MAILBOX("ad.dpn.link.msi", NavigationKey.CONTACT_MAILBOX),
    DIRECT_DEBIT("ad.dpn.link.directdebit", NavigationKey.DIRECT_DEBIT_MAIN),
    CARDS_PAYMENT_METHOD("ad.dpn.link.cardspaymentmethod", NavigationKey.CARDS_PAYMENT_METHOD),
    GREEN_COACH("ad.dpn.link.coachgreen", NavigationKey.GREEN_COACH_MAIN),
    NEWS_AND_TIPS("ad.dpn.link.news", NavigationKey.ACCOUNT_NEWS_AND_TIPS),
    ;

    companion object {
        /**
         * This will try to find DeeplinkDestination from Link name and optional params.
         * When several destinations match, the one with the most params wins.
         *
         * @param id [String] represent linkname
         * @param params [List] of [Pair<String,String>] represents parameters of the link
         * @return [DeeplinkDestination] if match or null if no found
         */
        fun findDeeplink(id: String, params: List<Pair<String, String>>): DeeplinkDestination? {
            // Incoming params must contain every pair the entry requires; order and extra pairs
            // don't matter. A null requirement becomes an empty list, which every params list
            // contains.
            fun equality(
                id: String,
                params: List<Pair<String, String>>,
                deeplink: DeeplinkDestination
            ) = id == deeplink.id &&
                params.containsAll(deeplink.params ?: emptyList())

            // Scans all entries in declaration order. maxByOrNull keeps the first entry with the
            // largest required-pair count, so on a tie the earlier declaration wins. Example: the
            // credit hub id with [typecode to auto, typecode to immo] matches CAR and HOUSE, one
            // pair each, and returns CAR.
            return DeeplinkDestination.values()
                .filter { equality(id, params, it) }
                .maxByOrNull { dest ->
                    dest.params?.size.orZero()
                }.also { target ->
                    if (target == null) {
                        // Only logged, never thrown, so the caller receives null. An empty params
                        // list gives a message such as "Deeplink unknown ad.dpn.link.x with no
                        // parameter".
                        Timber.e(
                            "Deeplink unknown $id with " +
                                if (params.isNotEmpty()) {
                                    "parameters: ${params.joinToString(", ")}"
                                } else {
                                    "no parameter"
                                }
                        )
                    }
                }
        }

        /**
         * Reads [paramKey] from the deeplink bundle stored in the intent extras.
         *
         * @return the value, or an empty string if it is absent
         */
        fun getDeeplinkParam(intent: Intent, paramKey: String): String =
            extractDeeplinkBundle(intent)?.getString(paramKey).orEmpty()

        /**
         * Silences the deprecation warnings for the untyped Bundle lookup used below API 33.
         */
        @Suppress("DEPRECATION")
        private fun extractDeeplinkBundle(intent: Intent) = intent.extras?.let {
            // API 33 added the typed getParcelable(key, Class) overload. Older releases use the
            // untyped get with a safe cast, so a value of another type yields null instead of
            // throwing. Missing extras also give null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_DEEPLINK_BUNDLE", BaseBundle::class.java)
            } else {
                it.get("EXTRA_DEEPLINK_BUNDLE") as? BaseBundle
            }
        }

        /**
         * Removes both the navigation key and the deeplink bundle, so a later getDeeplinkParam on
         * this same intent returns an empty string.
         */
        fun clearDeeplinkExtras(deeplinkIntent: Intent) {
            deeplinkIntent.removeExtra("EXTRA_NAVIGATION_KEY")
            deeplinkIntent.removeExtra("EXTRA_DEEPLINK_BUNDLE")
        }
    }
}
