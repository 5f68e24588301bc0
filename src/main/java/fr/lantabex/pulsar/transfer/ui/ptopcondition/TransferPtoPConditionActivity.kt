/*
 * Shows a screen whose confirm button goes to the injected presenter, and whose refresh opens the
 * condition-detail screen for a result. If that screen returns RESULT_OK, this screen passes
 * RESULT_OK back to its own caller with the same intent and then finishes, so both screens close
 * together. Any other outcome keeps the RESULT_CANCELED set in onInit.
 */
package fr.lantabex.pulsar.transfer.ui.ptopcondition

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.LoadableView
import unnamed.LoginView
import unnamed.ScreenIds
import unnamed.TransferIntentReader
import unnamed.TransferNavigator
import unnamed.TransferPtoPConditionBinding
import unnamed.hideKeyboard

class TransferPtoPConditionActivity : MvpActivity<LoadableView, LoginView>(), LoadableView {

    override val screenId: Int = ScreenIds.PTOP_CONDITION

    override val presenter: LoginView by inject()

    private val binding: TransferPtoPConditionBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        TransferPtoPConditionBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered at construction, because result launchers must be registered
     * before the activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        tagger.tag("virements_application_Pageload_virementpaylibenrolement-accueil")

        setupToolbar(false, false)
        // This is the default outcome, and only the launcher callback replaces it with RESULT_OK,
        // so backing out reports a cancellation.
        setResult(RESULT_CANCELED, intent)
        TransferIntentReader.isPtoP(intent)

        binding.confirmButton.setOnClickListener {
            presenter.dismissDialog()
        }
    }

    override fun refresh() {
        TransferNavigator.openPtoPConditionDetailForResult(this, intent, resultLauncher)
    }

    override fun closeScreen() {
        hideKeyboard()
        finish()
    }
}
