/*
 * Shows the confirmation screen that follows activation. onInit inflates the layout and passes the
 * email from the launching intent to the presenter. It also hands close-button taps to
 * presenter.close(). showMessage, navigateBack and dismiss are the view callbacks the presenter
 * can use, and both exit paths set RESULT_OK before leaving.
 */
package fr.lantabex.pulsar.documentsblue.ui.activated

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.documentsblue.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActivatedBinding
import unnamed.ConfirmationView3
import unnamed.DocumentsBlueActivatedView
import unnamed.attachScrollElevation
import unnamed.finishWithResult
import unnamed.maskEmail

/**
 * Activated screen.
 */
internal class DocumentsBlueActivatedActivity : MvpActivity<DocumentsBlueActivatedView, ConfirmationView3>(),
  DocumentsBlueActivatedView {

  override val presenter: ConfirmationView3 by inject()
  /**
   * Built on first access and with no locking, so it must only be touched from the main thread, as
   * onInit does.
   */
  private val binding: ActivatedBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivatedBinding.inflate(layoutInflater)
  }

  override fun navigateBack() {
    setResult(RESULT_OK)
    super.onNavigateBack()
  }

  override fun dismiss() {
    setResult(RESULT_OK)
    finishWithResult()
  }

  override fun onInit(bundle: Bundle?) {
    setContentView(binding.root)

    binding.dock.attachScrollElevation(binding.scrollView)

    // A missing extra becomes an empty string, so the presenter never receives null.
    presenter.showMessage(intent.getStringExtra("DOCUMENTSBLUE_USER_EMAIL").orEmpty())

    b.C(binding.closeButton) {
      presenter.close()
    }
  }

  override fun showMessage(email: String) {
    // The email is masked with "•" before it is inserted into the localized message.
    binding.messageText.text = getString(R.string.documents_blue_activated_message, email.maskEmail("•"))
  }

}
