/*
 * Loads the user info, then shows the extra menu entries whose features and habilitations are
 * enabled, sorted by sortOrder. start clears the selection, sends a page-load tag and zips the
 * user info with a coach flag. On success it updates the session name and passes the session as
 * parameters; on any error it passes nulls. isEntryVisible judges each entry against the shared
 * configuration, and shouldHideEntries computes the flag sent to the view with the list.
 */
package fr.lantabex.pulsar.appcommon.ui.extra

import unnamed.hasFeature
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable
import unnamed.AccountListView
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CardMenuEntryType
import unnamed.DirectDebitFeature3
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuFeatureProvider
import unnamed.FeatureScreen
import unnamed.InsuranceFeature
import unnamed.ParametersView
import unnamed.ProfileFeature
import unnamed.SubscriptionManagementFeature
import unnamed.ContractAccountsRepository
import unnamed.AnalyticsTagger
import unnamed.UserRepository
import unnamed.getHabilitation
import io.reactivex.rxjava3.core.Single

/**
 * Presenter du menu supplémentaire.
 */
class ExtraMenuPresenter(
        rxSchedulers: SchedulerProvider,
        private val configuration: AppConfiguration,
        private val userRepository: UserRepository,
        private val tagManager: AnalyticsTagger,
        private val synthesisBapiRepository: ContractAccountsRepository
) : BasePresenter<ParametersView>(rxSchedulers), AccountListView {

    /**
     * The given configuration only picks the feature list; visibility is then checked against the
     * configuration field.
     */
    private fun filterPresenters(menuConfiguration: AppConfiguration): List<ExtraMenuFeature> {
        return ExtraMenuFeatureProvider.of(menuConfiguration).features().filter(::isEntryVisible)
    }

    private fun isEntryVisible(feature: ExtraMenuFeature): Boolean {
        val titledFeatures = feature.items
        // Vrai si au moins une entrée est activée et que la configuration déclare des modules
        val catalogs = titledFeatures
                ?.any { item ->
                    configuration.modules.any { configuration.hasFeature(item) }
                } ?: false

        // Entries without a case here are visible exactly when catalogs is true, while the coach
        // entry ignores catalogs.
        return when (feature) {
            // This reduces to (card entry OR direct debit habilitation) AND catalogs: with card
            // granted, direct debit not and catalogs true, the inner part is false || false, so
            // the entry is visible.
            ExtraMenuFeature.EXTRA_MENU_FEATURE_PAYMENT_METHOD -> !(!configuration.session.habilitations.getHabilitation(CardMenuEntryType.CARD_EXTRA_MENU_ENTRY, true) && !configuration.session.habilitations.getHabilitation(DirectDebitFeature3.DIRECT_DEBIT_MAIN, true) || !catalogs)
            ExtraMenuFeature.EXTRA_MENU_FEATURE_COACH -> configuration.isCoachAvailable
            ExtraMenuFeature.EXTRA_MENU_FEATURE_INSURANCE_B2B -> configuration.session.habilitations.getHabilitation(InsuranceFeature.INSURANCE_B2B_EXTRA_MENU_ENTRY, true) && catalogs
            ExtraMenuFeature.EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT -> configuration.session.habilitations.getHabilitation(SubscriptionManagementFeature.SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY, true) && catalogs
            else -> catalogs
        }
    }


    private fun populateMenu(parameters: UserParameters?, info: UserInfo?) {
        val entries = filterPresenters(configuration)
                .sortedWith(MenuOrderComparator())
        view.showUserParameters(entries, parameters, shouldHideEntries(parameters, info))
    }

    private fun buildUserInfoSource(): Single<UserInfo> {
        // The flag is true only when the accounts call completes, errors become false, and without
        // the feature no call is made.
        val coachFlagSource = if (configuration.hasFeature(FeatureScreen.COACH_FEATURE_FROM_SETTINGS)) {
            synthesisBapiRepository.getAccounts2().ignoreElement()
                    .toSingleDefault(true)
                    .onErrorReturn { false }
        } else {
            Single.just(false)
        }
        // zip waits for both sources, and UserInfoSelector keeps only the user info, so the flag's
        // value is discarded; an error from loadUserInfo fails the whole Single.
        return Single.zip(userRepository.loadUserInfo(), coachFlagSource, UserInfoSelector)
    }

    private fun shouldHideEntries(user: UserParameters?, userInfo: UserInfo?): Boolean {
        // && binds before ||, so entries are hidden with no parameters, without the main profile
        // feature, or when the legal-situation feature is on and the code is neither "0" nor "1";
        // a null userInfo gives a null code, which also hides them under that feature.
        return user == null || (!configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_MAIN) ||
                configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_REQUIRE_SPECIFIC_LEGAL_SITUATION)
                && userInfo?.legalSituationCode !in listOf("0", "1"))
    }


    override fun start() {
        view.clearSelection()
        tagManager.tag("application_Pageload_menuplus")
        subscribe(
                buildUserInfoSource(),
                { userInfo ->
                    configuration.session.updateName(userInfo)
                    // configuration.session serves as the UserParameters; the error lambda below
                    // passes nulls, which makes shouldHideEntries return true.
                    populateMenu(configuration.session, userInfo)
                },
                { populateMenu(null, null) }
        )
    }
}
