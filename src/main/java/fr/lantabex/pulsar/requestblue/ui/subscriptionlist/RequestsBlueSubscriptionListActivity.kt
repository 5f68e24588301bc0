/*
 * Lists the user's contracts for signing and routes every user action to a presenter injected
 * through Koin, which in turn drives this activity through the view interface. onInit wires the
 * layout and asks the presenter to start loading; the presenter then calls back into showLoading,
 * showContracts, showSignatureError or one of the open methods. Contracts are split into a
 * selectable group confirmed with a validate button and a group where one tap submits a single
 * contract. Both the signatures guide and the web view share one result launcher. That launcher is
 * registered as a field initializer because the Activity Result API requires registration before
 * the activity starts.
 */
package fr.lantabex.pulsar.requestblue.ui.subscriptionlist

import unnamed.findRequestsBlueModule
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.requestblue.ui.guide.RequestsBlueSignaturesGuideActivity
import fr.lantabex.pulsar.requestblue.ui.subscriptionhelp.RequestsBlueSubscriptionHelpActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BottomSheetOption
import unnamed.Contract
import unnamed.ContractListModel
import unnamed.ContractView3
import unnamed.formatParam
import unnamed.ItemAdapter
import unnamed.MajorMinor
import unnamed.RequestsBlueColors
import unnamed.RequestsBlueStrings
import unnamed.RequestsBlueSubscriptionListBinding
import unnamed.SelectableItem2
import unnamed.RequestsBlueSubscriptionListView
import unnamed.SignatureError
import unnamed.TextProvider
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.buildLinkedText
import unnamed.launchWebViewForResult
import unnamed.openContactHome
import unnamed.createConfirmDialog
import unnamed.createSingleButtonDialog
import unnamed.startModalActivity
import unnamed.startModalActivityForResult

internal class RequestsBlueSubscriptionListActivity :
    MvpActivity<RequestsBlueSubscriptionListView, ContractView3>(),
    RequestsBlueSubscriptionListView {

    override val presenter: ContractView3 by inject()

    // Forwards the signature status returned by the guide or the web view to the presenter
    private val signatureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no data or no status extra is dropped, so the presenter only hears
            // about flows that report a status.
            with(it) {
                data?.getStringExtra("SIGNATURES_INTENT_STATUS")?.let { status ->
                    presenter.showErrorMessage(resultCode, status)
                }
            }
        }

    /**
     * Inflated on first access, which is the setContentView call in onInit.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { RequestsBlueSubscriptionListBinding.inflate(layoutInflater) }
    private val binding
        get() = bindingLazy.value

    /**
     * The guide's outcome comes back through signatureLauncher, not through this method.
     */
    override fun openSignatures() {
        startModalActivityForResult(
            Intent(this, RequestsBlueSignaturesGuideActivity::class.java),
            signatureLauncher,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null,
        )
    }

    override fun showSignatureError(model: SignatureError) {
        // Both dialog variants send the OK button to presenter.showEmptyState; only the confirm
        // variant adds a second button.
        if (model.contactButtonVisible) {
            createConfirmDialog(
                this,
                title = model.titleResource,
                description = model.messageRessource,
                MajorMinor(
                    getString(RequestsBlueStrings.sem_dialog_contact_button),
                    {
                        // As written, the contact button asks the presenter to hide the loader
                        // rather than opening the contact screen itself.
                        presenter.hideLoading()
                        it.dismiss()
                    },
                    getString(RequestsBlueStrings.sem_dialog_ok_button),
                    {
                        presenter.showEmptyState()
                        it.dismiss()
                    },
                ),
            ).show()
        } else {
            createSingleButtonDialog(
                this,
                title = model.titleResource,
                description = model.messageRessource,
                dialogButtons = BottomSheetOption(
                    title = getString(RequestsBlueStrings.sem_dialog_ok_button),
                    action = {
                        presenter.showEmptyState()
                        it.dismiss()
                    },
                ),
            ).show()
        }
    }

    override fun openWebView(technicalKey: TextProvider, salesModeType: String, id: String) {
        // The URL is built from the requests module found through the navigator. Its result
        // reaches the presenter through the same launcher as the guide.
        val module = navigator.findRequestsBlueModule()
        val url = module.formatParam(technicalKey, id, salesModeType)
        launchWebViewForResult(
            navigator,
            url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = signatureLauncher,
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The content view must be set before the toolbar and binding views are touched below.
        setContentView(binding.root)
        setupToolbar(true, true)
        binding.content.dock attachScrollElevation binding.content.scrollview
        with(binding.content.subtitle) {
            val linkString = getString(RequestsBlueStrings.subscriptionlist_subtitle)
            // Tapping the linked part of the subtitle, which gets a leading info icon, calls
            // presenter.dismissDialog.
            text = linkString.buildLinkedText(context = context, iconId = unnamed.R.drawable.ic_info, suffix = " ") { presenter.dismissDialog() }
            movementMethod = LinkMovementMethod()
            linksClickable = true
        }
        // Called last so the presenter starts loading only once the screen is fully wired.
        presenter.showLoading()
    }

    override fun showLoading() {
        // Hides both the list and the empty state so only the loader is shown.
        binding.content.root.isVisible = false
        binding.noContent.root.isVisible = false
        binding.loader.showRes(RequestsBlueStrings.subscriptionlist_loading)
    }

    override fun openHelp() {
        startModalActivity(Intent(this, RequestsBlueSubscriptionHelpActivity::class.java), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    override fun showContracts(model: ContractListModel) {
        // The lists are filled only when the loader finishes hiding. Content and the empty state
        // are mutually exclusive: with 3 contracts, 2 multi-signable and 1 not, both lists and
        // both titles show and the empty state stays hidden.
        binding.loader.hide {
            with(binding.content) {
                root.isVisible = model.contracts.isNotEmpty()
                binding.noContent.root.isVisible = model.contracts.isEmpty()
                subtitle.isVisible = true
                val multi = model.contracts.filter { it.isMultipleSigningPossible }
                // Created before the click lambdas that capture it, so each later click filters
                // the fully built list.
                val multiItems = mutableListOf<SelectableItem2>()
                // Each selection change refreshes the validate button from the currently selected contracts
                multiItems.addAll(
                    multi.map {
                        SelectableItem2(it, selectable = true, clickListener = { _ ->
                            updateValidateButton(multiItems.filter { item -> item.selected }.map { item -> item.model })
                        })
                    },
                )
                with(multiSignatureList) {
                    adapter = ItemAdapter(multiItems)
                    isVisible = multi.isNotEmpty()
                }
                multiSignatureTitle.isVisible = multi.isNotEmpty()
                val mono = model.contracts.filter { !it.isMultipleSigningPossible }
                with(monoSignatureList) {
                    // These items are not selectable; a tap submits that one contract immediately.
                    adapter = ItemAdapter(mono.map { SelectableItem2(it, selectable = false) { contract -> selectContract(contract) } })
                    isVisible = mono.isNotEmpty()
                }
                monoSignatureTitle.isVisible = mono.isNotEmpty()
                validateButton.setOnClickListener {
                    // Only the ticked multi-signable contracts are sent; mono contracts never go
                    // through this button.
                    presenter.showItems(multiItems.filter { it.selected }.map { it.model })
                }
                // Starts disabled because nothing is selected yet.
                updateValidateButton(emptyList())
            }
        }
    }

    override fun openContactScreen() {
        openContactHome()
    }

    private fun selectContract(contract: Contract) = presenter.showItems(listOf(contract))
    /**
     * With an empty selection the button is disabled; selecting one contract enables it.
     */
    private fun updateValidateButton(contracts: List<Contract>) {
        binding.content.validateButton.isEnabled = contracts.isNotEmpty()
    }
}
