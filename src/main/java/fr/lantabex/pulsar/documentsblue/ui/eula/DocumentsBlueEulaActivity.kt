/*
 * Shows the EULA that the user must accept. The checkbox text carries a link that asks the
 * presenter to open the terms, and ticking the box goes through the presenter, which enables or
 * disables the accept button. Accept asks the presenter to load emails, which ends either in
 * openEmailActivity or in a message shown on the view. Going back returns RESULT_CANCELED.
 */
package fr.lantabex.pulsar.documentsblue.ui.eula

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.documentsblue.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openPdf
import org.koin.android.ext.android.inject
import unnamed.EulaBinding
import unnamed.EulaContract
import unnamed.DocumentsBlueEulaView
import unnamed.attachScrollElevation
import unnamed.createEmailIntent
import unnamed.formatResourceText

/**
 * EULA for DocumentsBlue.
 */
internal class DocumentsBlueEulaActivity : MvpActivity<DocumentsBlueEulaView, EulaContract>(), DocumentsBlueEulaView {

  override val presenter: EulaContract by inject()
  /**
   * Inflated lazily on first use without synchronization; it is only used on the main thread.
   */
  private val binding: EulaBinding by lazy(LazyThreadSafetyMode.NONE) {
    EulaBinding.inflate(layoutInflater)
  }

  override val titleResId: Int
    get() = R.string.documents_blue_eula_title

  override fun openUrl(url: String) {
    this.openPdf(url)
  }

  /**
   * Marks the result as cancelled so the caller can tell a back press from acceptance.
   */
  override fun onNavigateBack(): Boolean {
    setResult(RESULT_CANCELED)
    return super.onNavigateBack()
  }

  override fun openEmailActivity(email: String) {
    // Open the proper activity.
    createEmailIntent(this, email).apply {
      // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to the email screen.
      // Finishing immediately afterwards removes the EULA from the stack, so the original caller
      // receives the email screen's result.
      putExtra("EXTRA_MODAL_ACTIVITY", true)
      addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      startActivity(this)
      finish()
    }
  }

  override fun onInit(bundle: Bundle?) {
    setContentView(binding.root)
    setupToolbar(homeAsUp = false, showClose = true)

    binding.dock.attachScrollElevation(binding.scrollView)

    // No format arguments are needed. The lambda runs when the link inside the text is tapped.
    binding.eulaCheckBox.text = formatResourceText(R.string.documents_blue_eula_text, emptyArray()) {
      presenter.openCgu()
    }
    // Without a LinkMovementMethod, the link spans in the checkbox text would not react to taps.
    binding.eulaCheckBox.movementMethod = LinkMovementMethod()

    b.C(binding.acceptButton) {
      presenter.loadEmails()
    }

    b.C(binding.eulaCheckBox) {
      // Reads the checked state at click time, so the accept button follows the box's current
      // value.
      presenter.onCheckboxChanged(binding.eulaCheckBox.isChecked)
    }
  }

  override fun setAcceptEnabled(enabled: Boolean) {
    binding.acceptButton.isEnabled = enabled
  }

  companion object
}
