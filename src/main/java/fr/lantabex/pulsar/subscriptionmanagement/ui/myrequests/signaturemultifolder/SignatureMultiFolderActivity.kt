/*
 * Shows one request's signature details and a list of other requests that can be signed with it,
 * and passes the user's choices to SignatureMultiFolderViewModel. The request id is read from the
 * launching intent and given to the view model through Koin parameters. onViewReady builds the
 * layout and subscribes to states and effects, then starts the view model. Each
 * DisplaySignatureMultiFolders state refills the header and the list. A GoToSignatureTunnel effect
 * opens a web view and closes this screen, and NoopPlaceholder shows a generic error toast.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder


import unnamed.ColorIds
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DetailScreenBinding
import unnamed.DisplaySignatureMultiFolders
import unnamed.DueDateRequestItem
import unnamed.GoToSignatureTunnel
import unnamed.ItemAdapter
import unnamed.NoopPlaceholder
import unnamed.StringIds
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.launchWebViewNoResult
import unnamed.showToastResource
import unnamed.SignatureMultiFolderUiModel
import unnamed.getColorCompat
import unnamed.ThemeIds

internal class SignatureMultiFolderActivity : MviActivity() {

    /**
     * Read lazily on first use, which is when the view model is created. If the extras bundle or
     * the key is missing, error throws IllegalStateException.
     */
    private val myRequestId: String by lazy {
        val key = "MY_REQUEST_ID"
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } else {
            null
        }
        value ?: error("Missing intent parameter for key: $key")
    }

    /**
     * Inflated once, on first access from onViewReady, with no synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DetailScreenBinding.inflate(layoutInflater) }

    /**
     * The lazily read id is passed to the view model constructor as its myRequestId.
     */
    private val viewModel: SignatureMultiFolderViewModel by viewModel { parametersOf(myRequestId) }

    private val adapter = ItemAdapter<SignatureMultiFolderUiModel>()

    override val themeResId: Int = ThemeIds.themeColorId

    /**
     * Observers are registered before viewModel.start(), so the state published by start's refresh
     * reaches handleResultState.
     */
    override fun onViewReady(bundle: Bundle?) {
        setContentView(binding.root)
        initToolbar(homeAsUp = true)

        binding.recyclerView.adapter = adapter
        binding.card.attachScrollElevation(binding.recyclerView)

        observeStates(viewModel) { state ->
            when (state) {
                is DisplaySignatureMultiFolders -> handleResultState(state)
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is GoToSignatureTunnel -> {
                    goToSignatureTunnel(effect.url)
                }
                is NoopPlaceholder -> {
                    showToastResource(StringIds.genericError)
                }
            }
        }

        viewModel.start()
    }

    private fun handleResultState(state: DisplaySignatureMultiFolders) {

        with(binding.includedLayout) {
            // A null label or due date is shown as empty text, which clears any earlier value.
            myRequestLabel.text = state.myRequestSelected.label?.resolveToString(root.context) ?: ""

            myRequestDueDate.text = state.myRequestSelected.dueDate?.resolveToString(root.context) ?: ""

            // The header request's checkbox cannot be toggled. The qualified this@ is needed
            // because inside apply, this refers to the checkbox.
            myRequestCheckbox.apply {
                isEnabled = false
                buttonTintList = ColorStateList.valueOf(this@SignatureMultiFolderActivity.getColorCompat(ColorIds.checkboxDisabled))
            }

            // The warning is only ever turned on here. A later state with shouldDisplayWarning
            // false leaves the warning view and the text color unchanged.
            if (state.myRequestSelected.shouldDisplayWarning) {
                myRequestDueDateWarning.visibility = View.VISIBLE
                myRequestDueDate.setTextColor(this@SignatureMultiFolderActivity.getColorCompat(ColorIds.warning))
            }
        }

        binding.button.apply {
            // The listener is set again on every state and replaces the earlier one. Progress is
            // shown before the view model decides which effect to send.
            setOnClickListener {
                showProgress()
                viewModel.onContinueClicked()
            }
        }

        // Every state rebuilds all rows. Each row's callback captures that state's uiModel, and
        // the view model inverts that uiModel's isChecked.
        adapter.updateItems(
            state.myRequestsAvailable.map { uiModel ->
                DueDateRequestItem(uiModel) {
                    viewModel.onItemChanged(uiModel)
                }
            }
        )
    }

    /**
     * finish() removes this screen once the web view is launched, so leaving the signature tunnel
     * does not return here.
     */
    private fun goToSignatureTunnel(url: String) {
        launchWebViewNoResult(
            navigator,
            url,
            type = WebViewType.BAPI_WEB_VIEW
        )
        finish()
    }
}
