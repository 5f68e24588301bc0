/*
 * Shows a company mandate's details and lets the user confirm either its validation or its
 * revocation, as chosen by the launching intent. onCreate reads the mode and mandate id, builds
 * the matching view model and attaches the list. observeViewModel then subscribes to states and
 * calls loadMandate. Content states fill the list and wire the buttons, confirm drives loading
 * states, and an error or a finished state swaps the buttons for a single close action.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.CompanyMandateConfirmationBinding
import unnamed.ItemAdapter
import unnamed.LabelContent
import unnamed.LoadingState5
import unnamed.PaymentMethodTitleItem
import unnamed.CompanyMandateLabelsContent
import unnamed.StringResource
import unnamed.TextModelItem
import unnamed.ThemeResources
import unnamed.ValidationMode
import unnamed.attachScrollElevation

class DirectDebitCompanyMandateConfirmationActivity() :
    MviActivity() {

    /**
     * observeViewModel, onRetry and onConfirmClick read this, and reading a lateinit before it is
     * assigned throws.
     */
    private lateinit var viewModel: BaseConfirmationViewModel

    override val themeResId = ThemeResources.companyMandateTheme

    // Read from the launching intent; there is no default, so a missing id fails
    private val companyMandateId: String by lazy {
        val key = "EXTRA_COMPANY_MANDATE_ID"
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable(key, String::class.java)
        } else {
            extras.get(key) as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CompanyMandateConfirmationBinding.inflate(layoutInflater)
    }

    /**
     * Created with the activity and attached to the list in onCreate; renderItems replaces its
     * rows on each content state.
     */
    private val adapter = ItemAdapter<LabelContent>()

    override fun observeViewModel(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            when (state) {
                is LoadingState5 -> renderLoading(state)
                is CompanyMandateLabelsContent -> renderItems(state)
            }
        }
        observeEffects(viewModel) { effect ->

        }
        viewModel.loadMandate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "EXTRA_COMPANY_MANDATE_CONFIRMATION_TYPE",
                ValidationMode::class.java
            )
        } else {
            intent.getSerializableExtra("EXTRA_COMPANY_MANDATE_CONFIRMATION_TYPE") as? ValidationMode
        }

        // Only an explicit VALIDATE picks validation, so a missing or unreadable type falls to
        // revocation. Revocation also relabels the toolbar and buttons, while validation keeps the
        // layout's texts. Both view models receive the mandate id as their Koin parameter.
        viewModel = if (type == ValidationMode.VALIDATE) {
            getViewModel<DirectDebitCompanyMandateValidationViewModel> { parametersOf(companyMandateId) }
        } else {
            binding.toolbar.title = getString(StringResource.directdebit_company_mandate_revocation_title)
            binding.confirmationCompanyMandate.text =
                getString(StringResource.directdebit_company_mandate_revocation_confirm)
            binding.cancelCompanyMandate.text =
                getString(StringResource.directdebit_company_mandate_close)
            getViewModel<DirectDebitCompanyMandateRevocationViewModel> { parametersOf(companyMandateId) }
        }
        // viewModel is already assigned here, before super.onCreate runs.
        super.onCreate(savedInstanceState)

        // Default result: leaving through back or cancel reports RESULT_CANCELED with the
        // launching intent, and only a success state or the close button overrides it.
        setResult(Activity.RESULT_CANCELED, getIntent())

        setContentView(binding.root)
        setupToolbar(false)

        binding.companyMandateConfirmationRecyclerView.adapter = adapter
        binding.companyMandateActionContent.attachScrollElevation(
            binding.companyMandateConfirmationRecyclerView
        )
    }

    /**
     * A retry re-sends confirm, not loadMandate.
     */
    override fun onRetry() {
        viewModel.confirm()
    }

    private fun bindClickListeners() {
        binding.confirmationCompanyMandate.setOnClickListener(::onConfirmClick)
        binding.cancelCompanyMandate.setOnClickListener(::onCancelClick)
    }

    private fun showCloseAction() {
        binding.companyMandateActionContent.isVisible = true
        binding.confirmationCompanyMandate.isGone = true
        binding.cancelCompanyMandate.isGone = true
        binding.closeCompanyMandate.isVisible = true
        binding.closeCompanyMandate.setOnClickListener(::onCloseClick)
    }

    private fun renderLoading(state: LoadingState5) {
        // Error takes priority over the other flags, so isError true with isLoading true still
        // shows the error. isLoading false without an error counts as success and sets RESULT_OK.
        when {
            state.isError -> {
                binding.loader.showErrorRes(state.messageId) { showCloseAction() }
            }
            !state.isLoading -> {
                setResult(Activity.RESULT_OK)
                binding.loader.showSuccessRes(state.messageId) { showCloseAction() }
            }
            else -> {
                // While loading, the list and the action bar are hidden and only the loader
                // message shows.
                binding.companyMandateConfirmationRecyclerView.isGone = true
                binding.companyMandateActionContent.isGone = true
                binding.loader.showRes(state.messageId)
            }
        }
    }

    private fun renderItems(showContent: CompanyMandateLabelsContent) {
        binding.companyMandateConfirmationRecyclerView.isVisible = true
        adapter.updateItems(showContent.rows.map { it.toItemViewModel() })
        // Rebound on every content state; setOnClickListener replaces the previous listener, so
        // taps are not doubled.
        bindClickListeners()
    }

    /**
     * Maps each row type to its list item; this when has no else and covers Title and Text.
     */
    private fun LabelContent.toItemViewModel(): BaseItem<out LabelContent> {
        return when (val content = this) {
            is LabelContent.Title -> PaymentMethodTitleItem(content)
            is LabelContent.Text -> TextModelItem(content)
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.confirm()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Close reports RESULT_OK even when it was reached through an error state.
     */
    private fun onCloseClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
