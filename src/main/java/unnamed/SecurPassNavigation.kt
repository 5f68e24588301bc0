package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.BaseFragment

/**
 * Fonction d'ouverture de l'activité Sécupass Fraud
 * @param showHome si vrai, ajoute un bouton accueil
 * @param operationTitle titre de la page
 * @param threeDS si vrai la page sera personnalisé pour une opération 3DS
 * @param keyringId identifiant de portefeuille du client SécurPass
 * @param authenticated indique si l'utilisateur courant est authentifié
 * @param configuration la configuration de PULSAR
 */
fun Activity.openSecurPassFraud(
    configuration: AppConfiguration,
    showHome: Boolean,
    operationTitle: String,
    threeDS: Boolean,
    keyringId: String,
    authenticated: Boolean,
) = configuration.createIntent(
    from = this,
    targetKey = NavigationKey.SECURPASS_FRAUD,
    params = NavigationParameters(
        bundle = bundleOf(
            "EXTRA_NAVIGATION_SHOW_HOME" to showHome,
            "EXTRA_TITLE" to operationTitle,
            "EXTRA_3DS" to threeDS,
            "EXTRA_KEYRING_ID" to keyringId,
            "EXTRA_AUTHENTICATED" to authenticated
        )
    )
)

/**
 * Fonction d'ouverture de l'activité de contact
 *
 * @param configuration the pulsar configuration
 */
fun Activity.openContactActivity(configuration: AppConfiguration) = configuration.createIntent(
    from = this,
    targetKey = NavigationKey.CONTACT_MAIN
)

/**
 * Fonction d'ouverture du fragment home du module de contact
 */
fun BaseActivity.openContactHome() = configuration.navigateTo(
    this,
    NavigationKey.CONTACT_MAIN
)

/**
 * Routes through stepUpFlow from the host activity. requireActivity throws IllegalStateException
 * when the fragment is not attached, so call this only while it is attached.
 */
fun BaseFragment.openContactFragment() = stepUpFlow.navigateTo(
    requireActivity(),
    NavigationKey.CONTACT_MAIN
)

/**
 * Same routing as openContactFragment, but to the agency detail key. It also needs the fragment to
 * be attached, because requireActivity throws otherwise.
 */
fun BaseFragment.openAgencyDetailFragment() = stepUpFlow.navigateTo(
    requireActivity(),
    NavigationKey.CONTACT_AGENCY_DETAIL
)

/**
 * Fonction d'ouverture du fragment de signalement
 */
fun BaseActivity.openBugReportFragment() = configuration.navigateTo(
    this,
    NavigationKey.CONTACT_REPORT_BUG_ISSUE
)
