package fr.lantabex.pulsar.accounts.ui.ribiban

import android.os.Build
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.RibIbanPresenterContract

/**
 * Activité d'affichage d'un RIB (ou d'un IBAN).
 *
 *
 * L'intent doit contenir l'identifiant du compte.
 */
internal class RibIbanActivity : RibIbanView() {

    /**
     * The presenter gets the account id and the cache directory as injection parameters, so
     * accountId is resolved the first time the presenter is used.
     */
    private val ribIbanViewModelHolder by inject<RibIbanPresenterContract> {
        parametersOf(
            accountId,
            cacheDir
        )
    }
    private val accountId: String by lazy {
        val extras = intent?.extras
        // getParcelable(key, Class) n'est disponible qu'à partir d'Android 13
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable("EXTRA_ACCOUNT_ID", String::class.java)
            else -> extras.get("EXTRA_ACCOUNT_ID") as? String
        }
        // Fails at once when the extra is absent or not a String, because the screen cannot load
        // anything without an account.
        value ?: error("Missing intent parameter for key: EXTRA_ACCOUNT_ID")
    }

    override val presenter: RibIbanPresenterContract
        get() = ribIbanViewModelHolder
}
