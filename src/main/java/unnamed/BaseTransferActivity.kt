/*
 * Base activity for transfer screens built on MvpActivity. It registers four activity-result
 * launchers whose callbacks pass through companion dispatchers to private handlers. On RESULT_OK
 * those handlers drive the presenter (hide loading, show error, scroll, show content), set a
 * result or finish. Subclasses supply the submit button, amount layout and scroll view. The amount
 * field gets focus when the view is ready, and its focus changes set the pendingTransfer flag that
 * submitTransferAmount reads. Two account-button binders share bindBankDetails and
 * getAccountDescription, and a finished transfer returns to the caller through
 * setResultWithNewTransfer.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.widget.AccountButton
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout

/**
 * Base class for transfer activities.
 *
 * @param CHILD the view bound to the presenter
 * @param PRESENTER the associated presenter
 */
abstract class BaseTransferActivity<CHILD : PresenterHolder<out PRESENTER>, PRESENTER : ScrollableListView<CHILD>> :
    MvpActivity<CHILD, PRESENTER>() {

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed; the Activity Result API requires this before the activity is started. Only the
     * result code is forwarded, and RESULT_OK makes the presenter hide its loading state.
     */
    protected val navigationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PassThroughIntentContract()
    ) { result ->
        dispatchNavigationResult(this@BaseTransferActivity, result.resultCode)
    }
    /**
     * On RESULT_OK the presenter shows its error state and the scroll view is then scrolled down
     * through scrollToBottom.
     */
    protected val confirmLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PassThroughIntentContract()
    ) { result ->
        dispatchConfirmResult(this@BaseTransferActivity, result.resultCode)
    }
    /**
     * On RESULT_OK the presenter is asked to scroll to top first, and scrollToBottom is posted
     * after that call.
     */
    protected val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PassThroughIntentContract()
    ) { result ->
        dispatchResultSuccess(this@BaseTransferActivity, result.resultCode)
    }
    /**
     * This is the only launcher that forwards the returned Intent, because onSummaryResult reads
     * its string extras to pick an outcome.
     */
    protected val summaryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PassThroughIntentContract()
    ) { result ->
        dispatchSummaryResult(this@BaseTransferActivity, result.resultCode, result.data)
    }
    /**
     * True while the amount field has focus and false once focus leaves it; submitTransferAmount
     * calls refreshItems only while it is true.
     */
    private var pendingTransfer = false

    abstract fun getSubmitButton(): MaterialButton

    abstract fun getAmountLayout(): AmountTransferEditTextLayout

    abstract fun getScrollView(): ScrollView

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Runs on every onViewReady, whether or not a saved state is present, so the amount field
        // is refocused with the keyboard after recreation too.
        setupAmountField()
    }

    /**
     * Enables or disables the submit button
     *
     * @param enabled is the button enabled?
     */
    open fun setSubmitEnabled(enabled: Boolean) {
        // Both flags always receive the same value, so a disabled button also stops taking clicks.
        getSubmitButton().isEnabled = enabled
        getSubmitButton().isClickable = enabled
    }

    /**
     * Set the activity result and finish.
     *
     * @param key the action ressource key.
     */
    fun setResultWithNewTransfer(key: String?) {
        // The result is always RESULT_OK; a null key gives an Intent with no extra, so the caller
        // sees a missing extra rather than a null one.
        val data = Intent()
        if (key != null) {
            data.putExtra("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF", key)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Append the account information to the description
     *
     * @param account     the associated account
     * @param description string resource of the description
     * @return the final content description
     */
    protected fun getAccountDescription(
        account: TransferAccount,
        description: Int
    ): String {
        // The resolved account summary is appended directly to the resource text, with no
        // separator added here.
        return getString(description) +
                TransferAccount.buildAccountSummary(
                    account.labelName,
                    account.bankName,
                    account.ownerLabelName
                )
                    .resolveToString(this)
    }

    protected fun setupAmountField() {
        getAmountLayout().focusAndShowKeyboard()
    }

    /**
     * On amount button clicked
     */
    fun submitTransferAmount() {
        // If the field still has focus, items are refreshed before the message is shown. The
        // field's text is passed as is, so empty input becomes an empty string.
        if (pendingTransfer) {
            presenter.refreshItems()
        }
        presenter.showMessage(getAmountLayout().transferAmountEditText.text.toString())
    }

    /**
     * Amount has focus
     *
     * @param hasFocus the current amount focus
     */
    fun onAmountFocusChange(hasFocus: Boolean) {
        // Losing focus clears the flag and shows loading only if some text was typed; gaining
        // focus only sets the flag.
        if (!hasFocus) {
            pendingTransfer = false
            val message = getAmountLayout().transferAmountEditText.text
            if (message != null && message.length > 0) {
                presenter.showLoading()
            }
        } else {
            pendingTransfer = true
        }
    }

    /**
     * On cancel transfer clicked
     */
    fun onCancelTransfer() {
        // Order: the submit button is disabled, then the presenter shows its empty state, then the
        // keyboard is hidden.
        setSubmitEnabled(false)
        presenter.showEmpty()
        hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.getItemId()
        // The home (up) button hides the keyboard before the transition-aware finish and consumes
        // the event; every other item goes to the superclass.
        if (i == android.R.id.home) {
            hideKeyboard()
            ActivityCompat.finishAfterTransition(this@BaseTransferActivity)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any screen opened by the launchers
        // above, so the presenter's items are cleared each time.
        presenter.clearItems()
    }

    fun scrollToBottom() {
        // The scroll is posted to the main looper with a 1 ms delay instead of running at once.
        // getScrollView().bottom is used for both x and y.
        val handler = Handler(Looper.getMainLooper())
        // Each call creates its own Handler, so repeated calls queue separate scrolls.
        handler.postDelayed({
            getScrollView().scrollTo(
                getScrollView().bottom,
                getScrollView().bottom
            )
        }, 1)
    }

    /**
     * Fill the account button with the received data
     *
     * @param accountButton button to fill
     * @param account       account data
     * @param isBusiness    is a business transfer?
     */
    protected fun bindAccountButton(
        accountButton: AccountButton,
        account: TransferAccount,
        isBusiness: Boolean
    ) {
        val accountId: String
        // External accounts format their reference with primaryInstance and all others with
        // secondaryInstance.
        accountId = if (account.isExternal) {
            SharedInstances.primaryInstance.format(account.reference)
        } else {
            SharedInstances.secondaryInstance.format(account.reference)
        }
        // An empty label shows only the formatted reference; otherwise the label and reference are
        // combined through the transfer_account_id_label string.
        if (account.labelName.length == 0) {
            accountButton.accountDetail.setId(accountId)
        } else {
            accountButton.accountDetail
                .setId(getString(TransferStrings.transfer_account_id_label, account.labelName, accountId))
        }
        // The owner name is shown only when non-empty; otherwise that view is hidden.
        if (account.ownerLabelName.length > 0) {
            accountButton.accountDetail.setUserName(account.ownerLabelName)
        } else {
            accountButton.accountDetail.hideUserName()
        }
        // The pro flag is set only for business transfers; otherwise the button keeps whatever pro
        // state it had.
        if (isBusiness) {
            accountButton.setIsPro(account.isPro)
        }
        // Bank details are bound before the content description, which is built last from the same
        // account.
        bindBankDetails(accountButton, account)
        accountButton.setContentDescription(
            getAccountDescription(
                account,
                TransferStrings.transfer_account_description
            )
        )
    }

    /**
     * Fill the simple account button with the received data
     *
     * @param accountButton button to fill
     * @param account       account data
     * @param isBusiness    is a business transfer?
     */
    protected fun bindSimpleAccountButton(
        accountButton: AccountButton,
        account: TransferAccount,
        isBusiness: Boolean
    ) {
        // Unlike bindAccountButton, this sets the owner name even when it is empty, and it always
        // formats the reference with secondaryInstance whatever isExternal says.
        accountButton.accountDetail.setUserName(account.ownerLabelName)
        bindBankDetails(accountButton, account)
        val cardNumber: String = SharedInstances.secondaryInstance.format(
            account.reference
        )
        if (account.labelName.length == 0) {
            accountButton.accountDetail.setId(cardNumber)
        } else {
            accountButton.accountDetail.setId(
                getString(TransferStrings.transfer_account_id_label, account.labelName, cardNumber)
            )
        }
        if (isBusiness) {
            accountButton.setIsPro(account.isPro)
        }
        accountButton.setContentDescription(
            getAccountDescription(
                account,
                TransferStrings.transfer_simple_account_description
            )
        )
    }

    private fun bindBankDetails(accountButton: AccountButton, account: TransferAccount) {
        // An empty bank name hides that view. Otherwise the name is set and the badge colors are
        // resolved from the account's color resource ids through ContextCompat.getColor.
        if (account.bankName.length > 0) {
            accountButton.setBankName(account.bankName)
            accountButton.accountDetail.showBankBadgeStyled(
                ContextCompat.getColor(this, account.bankColorPrimary),
                ContextCompat.getColor(this, account.bankColorSecondary)
            )
        } else {
            accountButton.accountDetail.hideBankName()
        }
    }

    /**
     * Each dispatcher takes the activity explicitly and only forwards the result to the matching
     * private handler.
     */
    companion object {
        private fun dispatchNavigationResult(
            activity: BaseTransferActivity<*, *>,
            resultCode: Int
        ) {
            activity.onNavigationResult(resultCode)
        }

        private fun dispatchConfirmResult(
            activity: BaseTransferActivity<*, *>,
            resultCode: Int
        ) {
            activity.onConfirmResult(resultCode)
        }

        private fun dispatchResultSuccess(
            activity: BaseTransferActivity<*, *>,
            resultCode: Int
        ) {
            activity.onResultSuccess(resultCode)
        }

        private fun dispatchSummaryResult(
            activity: BaseTransferActivity<*, *>,
            resultCode: Int,
            data: Intent?
        ) {
            activity.onSummaryResult(resultCode, data)
        }
    }

    private fun onNavigationResult(resultCode: Int) {
        // Any result code other than RESULT_OK is ignored, as in the other three handlers.
        if (resultCode == Activity.RESULT_OK) {
            presenter.hideLoading()
        }
    }

    private fun onConfirmResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.showError()
            scrollToBottom()
        }
    }

    private fun onResultSuccess(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.scrollToTop()
            scrollToBottom()
        }
    }

    private fun onSummaryResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // An ERROR value shows the content again. A SUCCESS value returns the new-transfer
            // reference, or no extra when it is absent. Any other value, or a null Intent, makes
            // both comparisons false and simply finishes without setting a result here.
            if (data?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_ERROR") {
                presenter.showContent()
            } else if (data?.getStringExtra("TRANSFER_INTENT_SUMMARY_RESULT") == "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS") {
                setResultWithNewTransfer(
                    data?.extras?.getString("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF")
                )
            } else {
                finish()
            }
        }
    }

    override fun navigateBack() {
        // Same transition-aware finish as the home button, but without hiding the keyboard first.
        ActivityCompat.finishAfterTransition(this@BaseTransferActivity)
    }
}
