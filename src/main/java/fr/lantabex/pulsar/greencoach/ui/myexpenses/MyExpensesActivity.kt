/*
 * Displays the expenses for the category ids passed in the launching intent, rendering whatever
 * state stream the view model emits. Creation runs in this order: inflate and attach the layout,
 * title the toolbar, set up the list, send the screen tag, subscribe to states, then ask the view
 * model to reset its period. A loading state hides the list and shows the loader, a result state
 * rebuilds the list from its items, and the NoopHandler state shows a generic error. Account and
 * period changes go through modal screens whose OK result triggers a refresh. Other item callbacks
 * open the transaction list or a dialog, and each also sends a tracking tag.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionActivity
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.AllExpensesAdapter
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.AllOperationAdapter
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.BarChartAdapter
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.AllExpenses
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.AllOperations
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.BarChartState
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.OptionsState
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.PeriodDetails
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.TextItem
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState.TextTitleItem
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.TextItemAdapter
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.TextTitleAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountPeriodItem
import unnamed.AllExpensesSource
import unnamed.AllOperationSource
import unnamed.openTransactionList
import unnamed.EnergyResult
import unnamed.ItemAdapter
import unnamed.ContentState
import unnamed.MessageOptions
import unnamed.MyExpensesBinding
import unnamed.NoopHandler
import unnamed.R
import unnamed.ReportFilter
import unnamed.StepperViewHolder
import unnamed.StringResources
import unnamed.addDecoration
import unnamed.createTextSingleButtonDialog
import unnamed.startModalActivityForResult

class MyExpensesActivity : MviActivity() {

    // --- Parameters
    private val categoryIds by param<ArrayList<Int>>("GREENCOACH_INTENT_CATEGORY_ID")

    /**
     * String resource id. onCreateComplete resolves it into the toolbar title.
     */
    private val categoryTitleId by param<Int>("GREENCOACH_INTENT_CATEGORY_TITLE")

    /**
     * Sent to the tracker once each time onCreateComplete runs.
     */
    private val expensesTag by param<String>("GREENCOACH_INTENT_EXPENSES_TAG")

    // --- ViewModel
    private val viewModel: MyExpensesViewModel by viewModel {
        // Both arguments are lazy intent parameters, so a missing extra throws here, when the view
        // model is first accessed.
        parametersOf(categoryIds, categoryTitleId)
    }

    // --- View
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated without synchronization on first use, which is the setContentView call in
        // onCreateComplete.
        MyExpensesBinding.inflate(layoutInflater)
    }

    // --- Activity result
    private val periodSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result refreshes. A cancelled selection leaves the current data on
            // screen. Both launchers are field initializers because registration must happen
            // before the activity starts.
            if (it.resultCode == RESULT_OK) {
                viewModel.refresh()
            }
        }

    /**
     * Same contract as periodSelectionLauncher, but receives results from the account selection
     * screen.
     */
    private val accountSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.refresh()
            }
        }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // Formats my_expenses_title with the resolved category title string.
        binding.toolbar.title = getString(R.string.my_expenses_title, getString(categoryTitleId))
        initToolbar(true)

        // RecyclerView
        with(binding.recyclerView) {
            setHasFixedSize(false)
            // Header, title and text rows are excluded from this decoration, so only the other row
            // types receive it.
            addDecoration(
                1,
                excludedViewTypes = listOf(R.id.view_type_header, R.id.view_type_title, R.id.view_type_text),
            )
            // showItems replaces the whole adapter on every result, so item change animations are
            // switched off.
            itemAnimator = null
        }

        // Analytics
        tracker.tag(expensesTag)

        // observer
        observeStates(viewModel) {
            when (it) {
                ContentState.Loading -> showLoading()
                is EnergyResult -> showItems(it.transactionEnergy)
                // NoopHandler is treated as the failure state and shows the global error message
                // with its illustration.
                NoopHandler -> displayGenericMessage(
                    MessageOptions(
                        title = StringResources.getText(R.string.GlobalError_Title),
                        message = StringResources.getText(R.string.GlobalError_Message),
                        illustration = R.drawable.illustration_error,
                    )
                )
            }
        }

        // Runs after the observer is registered, so the states produced by the reset reach the
        // when block above.
        viewModel.resetToShortPeriod()
    }

    private fun showItems(items: List<ExpensesScreenState>) {
        // A new adapter is built on every result. Each state item maps, in order, to one row, with
        // callbacks wired either to this activity or straight to the view model.
        binding.recyclerView.adapter = ItemAdapter(
            items.map {
                when (it) {
                    is AllOperations -> AllOperationAdapter(it, ::goToTransactionList)
                    is BarChartState -> BarChartAdapter(it, viewModel::onBarClicked)
                    is TextItem -> TextItemAdapter(it)
                    is TextTitleItem -> TextTitleAdapter(it)
                    is AllExpenses -> AllExpensesAdapter(it, ::showDialog)
                    is OptionsState -> AccountPeriodItem(it, ::onAccountSelection, ::onPeriodSelection)
                    is PeriodDetails -> StepperViewHolder(it, viewModel::onStepBackward, viewModel::onStepForward)
                }
            }
        )
        // show recyclerView and hide loader
        binding.loader.hide {
            // The list becomes visible only once the loader's hide callback runs.
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        // GONE removes the list from layout while the loader is shown.
        binding.recyclerView.visibility = View.GONE
        binding.loader.showRes(R.string.LHEader_Loading)
    }

    private fun onAccountSelection() {
        // The result is delivered to accountSelectionLauncher, which refreshes only on OK.
        startModalActivityForResult(
            Intent(this, AccountSelectionActivity::class.java),
            accountSelectionLauncher,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null,
        )
        // tracking
        tracker.tag("coachgreen_application_Pageload_coachgreen_decarbonermobilite_compteindividuelmesdepensestransports")
    }

    private fun onPeriodSelection() {
        startModalActivityForResult(
            Intent(this, PeriodSelectionActivity::class.java).apply {
                // Asks the period screen to disable year selection.
                putExtra("ACCOUNT_DISABLE_YEAR_SELECTION", true)
            },
            periodSelectionLauncher,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null,
        )

        tracker.tag("coachgreen_application_Pageload_coachgreen_decarbonermobilite_choixperiodemesdepensestransports")
    }

    /**
     * Builds a category filter whose title reuses the my_expenses_title format, with the source's
     * category name and date range.
     */
    private fun goToTransactionList(source: AllOperationSource) {
        // Open the transaction list
        openTransactionList(
            this,
            ReportFilter.CategoryFilter(
                categoryName = getString(R.string.my_expenses_title, getString(source.categoryName)),
                categoryIds = source.categoryIds,
                dateFrom = source.dateFrom,
                dateTo = source.dateTo,
            )
        )

        // tracking
        tracker.tag(source.tag)
    }

    /**
     * The dialog text is resolved against this activity before the dialog is shown.
     */
    private fun showDialog(source: AllExpensesSource) {
        createTextSingleButtonDialog(
            this,
            title = getString(R.string.evolution_dialog_title),
            description = source.text.resolveToString(this),
        ).show()

        tracker.tag(source.tag)
    }
}

/**
 * Lazily reads the intent extra stored under [key], falling back to [defaultValue],
 * and fails when neither is available.
 */
private inline fun <reified T : Any> Activity.param(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    val extras = intent?.extras
    val value: T? = if (extras != null) {
        // On API 33 and above the typed getParcelable lookup is used. Older versions read the raw
        // value and safe-cast it, so a value of the wrong type becomes null instead of throwing.
        if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, T::class.java)
        } else {
            extras.get(key) as? T
        }
    } else {
        null
    }
    // Resolution order is extra, then default, then failure. For example, categoryIds has no
    // default, so if GREENCOACH_INTENT_CATEGORY_ID is absent, its first read throws
    // IllegalStateException with "Missing intent parameter for key:
    // GREENCOACH_INTENT_CATEGORY_ID".
    value ?: defaultValue ?: error("Missing intent parameter for key: $key")
}
