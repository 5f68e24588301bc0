/*
 * Shows one company direct-debit mandate, identified by an intent extra, as a list of rows plus
 * optional validate and revoke buttons. The mandate id is read lazily and passed to a Koin-built
 * view model, which is asked to load the mandate on every resume. Loading states drive the loader
 * view, and content states fill the list and the action area. Effects open the validation or
 * revocation screen through one shared result launcher, and an OK result from either screen marks
 * this activity's result as OK and reloads the mandate.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandatedetail

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountItem
import unnamed.BaseItem
import unnamed.ClickableItemViewHolder2
import unnamed.CompanyMandateDetailBinding
import unnamed.CompanyMandateDetailRowUIModel
import unnamed.CompanyMandateInformation
import unnamed.launchCompanyMandateRevocation
import unnamed.launchCompanyMandateValidation
import unnamed.GoToRevocation
import unnamed.GoToValidation
import unnamed.Information
import unnamed.ItemAdapter
import unnamed.LoadingState10
import unnamed.MandateContent
import unnamed.PaymentMethodTitleItem
import unnamed.addDecoration
import unnamed.attachScrollElevation

internal class DirectDebitCompanyMandateDetailActivity : MviActivity() {

  // Mandatory intent extra; fails when it is missing
  private val mandateId: String by lazy {
    val key = "EXTRA_COMPANY_MANDATE_ID"
    val value = intent?.extras?.let { extras ->
      if (Build.VERSION.SDK_INT >= 33) {
        extras.getParcelable(key, String::class.java)
      } else {
        extras.get(key) as? String
      }
    }
    // Throws IllegalStateException on first access, which happens when the view model is first
    // requested.
    value ?: error("Missing intent parameter for key: $key")
  }

  private val binding: CompanyMandateDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
    CompanyMandateDetailBinding.inflate(layoutInflater)
  }

  /**
   * Reading mandateId here defers the intent check until the view model is first used.
   */
  private val viewModel: CompanyMandateDetailViewModel by viewModel { parametersOf(mandateId) }

  private val adapter = ItemAdapter<CompanyMandateDetailRowUIModel>()
  /**
   * Registered as a property initializer, so the launcher exists before the activity starts, as
   * the Activity Result API requires.
   */
  private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    // Results other than OK are ignored. An OK result is passed on to this activity's caller, and
    // the rows are reloaded so they show the completed action.
    if (it.resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK)
      viewModel.loadMandate()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Defaults to canceled, so leaving without a completed action reports no change, and only the
    // launcher callback upgrades it to OK.
    setResult(Activity.RESULT_CANCELED)

    setupToolbar(true)

    binding.companyMandateDetailRecyclerView.apply {
      adapter = this@DirectDebitCompanyMandateDetailActivity.adapter
      addDecoration(1)
    }

    binding.companyMandateActionContent.attachScrollElevation(binding.companyMandateDetailRecyclerView)
  }

  override fun onResume() {
    super.onResume()
    viewModel.loadMandate()
  }

  override fun observeViewModel(savedInstanceState: Bundle?) {
    observeStates(viewModel) { state ->
      when (state) {
        is LoadingState10 -> renderLoader(state)
        is MandateContent -> renderCompanyMandate(state)
      }
    }
    observeEffects(viewModel) { event ->
      when (event) {
        is GoToValidation -> launchCompanyMandateValidation(
          launcher = activityLauncher,
          companyMandateId = event.id,
        )
        is GoToRevocation -> launchCompanyMandateRevocation(
          launcher = activityLauncher,
          companyMandateId = event.id,
        )
      }
    }
  }

  private fun renderLoader(viewState: LoadingState10) {
    binding.loader.run {
      if (viewState.isError) {
        showErrorRes(viewState.message)
      } else {
        showRes(viewState.message)
      }
    }
  }

  private fun renderCompanyMandate(viewState: MandateContent) {
    binding.loader.hide {
      binding.companyMandateDetailRecyclerView.visibility = View.VISIBLE
      // Every row is turned into its list item by toListItem.
      adapter.updateItems(viewState.mandateRows.map(::toListItem))
      binding.companyMandateActionContent.visibility =
        if (viewState.mandateValidation != null || viewState.mandateRevocation != null) {
          View.VISIBLE
        } else {
          View.GONE
        }
      binding.validateCompanyMandate.visibility =
        if (viewState.mandateValidation != null) {
          View.VISIBLE
        } else {
          View.GONE
        }
      binding.validateCompanyMandateMention.run {
        visibility =
          if (viewState.mandateValidation?.mention != null) {
            View.VISIBLE
          } else {
            View.GONE
          }
        viewState.mandateValidation?.mention?.let(this::setText)
      }
      binding.revocateCompanyMandate.visibility =
        if (viewState.mandateRevocation == null) {
          View.GONE
        } else {
          View.VISIBLE
        }
      // A missing action or a false enabled flag both give a disabled button.
      binding.revocateCompanyMandate.isEnabled = viewState.mandateRevocation?.enabled == true
      binding.validateCompanyMandate.isEnabled = viewState.mandateValidation?.enabled == true

      // Both bind calls end in updateInfoBox, so when both actions are present the revocation
      // information runs second and replaces the validation information in the shared box.
      viewState.mandateValidation?.let { bindValidateAction(it) }
      viewState.mandateRevocation?.let { bindRevocateAction(it) }
    }
  }

  private fun bindValidateAction(mandateInformation: CompanyMandateInformation?) {
    binding.apply {
      mandateInformation?.let { validateMandateInformation ->
        validateCompanyMandate.setOnClickListener {
          viewModel.validateMandate(validateMandateInformation)
        }
      }
      // Null information hides the info box.
      updateInfoBox(mandateInformation?.information)
    }
  }

  private fun bindRevocateAction(mandateInformation: CompanyMandateInformation?) {
    mandateInformation?.let { revocateMandateInformation ->
      binding.revocateCompanyMandate.setOnClickListener {
        // Only the mandate id is passed for revocation, whereas validation passes the whole
        // information object.
        viewModel.revocateMandate(revocateMandateInformation.companyMandate.id)
      }
    }
    updateInfoBox(mandateInformation?.information)
  }

  private fun updateInfoBox(actionInformation: Information?) {
    binding.apply {
      actionInfoBox.visibility = if (actionInformation != null) {
        View.VISIBLE
      } else {
        View.GONE
      }
      actionInformation?.also { information ->
        information.titleRes?.let { binding.actionInfoBox.setTitle(getString(it)) }
        information.textRes?.let { binding.actionInfoBox.setText(getString(it)) }
      }
    }
  }

  /**
   * Title rows, text detail rows and status rows each map to their own item type for the adapter.
   */
  private fun toListItem(paymentMethodRow: CompanyMandateDetailRowUIModel): BaseItem<out CompanyMandateDetailRowUIModel> =
    when (paymentMethodRow) {
      is CompanyMandateDetailRowUIModel.Title -> PaymentMethodTitleItem(paymentMethodRow)
      is CompanyMandateDetailRowUIModel.TextDetail -> ClickableItemViewHolder2(paymentMethodRow, null)
      is CompanyMandateDetailRowUIModel.Status -> AccountItem(paymentMethodRow)
    }
}
