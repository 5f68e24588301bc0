/*
 * Shows a dialog-themed filter screen for transaction history and returns whether the filter
 * changed. FilterParameters from the launching intent go to a Koin-provided view model. The view
 * model's states drive the screen: InitialState hides the form and shows a loading message, while
 * each TransactionFilter rebuilds every option group in renderFilter. Radio buttons, chips, date
 * pickers and the two amount fields (through AmountTextWatcher, which reads the view model's debit
 * or credit choice) report user input back to the view model. A close effect or back navigation
 * finishes the activity with RESULT_OK or RESULT_CANCELED.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.filter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.radiobutton.MaterialRadioButton
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.utils.safeSetText
import fr.lantabex.pulsar.ui.utils.setDecimalInputType
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DateRangeValidator2
import unnamed.FilterParameters
import unnamed.InitialState
import unnamed.TransactionFilter
import unnamed.TransactionFilterBinding
import unnamed.TransactionFilterCloseEffect
import unnamed.attachScrollElevation
import unnamed.toEpochMillis
import unnamed.finishWithResult
import unnamed.formatDayMonthYearWithSlashes
import unnamed.orToday
import unnamed.fromEpochMillis

class TransactionFilterActivity : MviActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { TransactionFilterBinding.inflate(layoutInflater) }
    /**
     * The intent is read on first access. On API 33 and later the typed getParcelable is used;
     * older releases use the untyped get with a safe cast, so a value of another type becomes
     * null. Missing extras or a null value fall back to a default FilterParameters().
     */
    private val filterParameters by lazy {
        val key = "EXTRA_FILTER_PARAMETERS"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, FilterParameters::class.java)
            else -> extras.get(key) as? FilterParameters
        }
        value ?: FilterParameters()
    }
    /**
     * The parameters reach the view model as a Koin parameter. The property is internal because
     * AmountTextWatcher reads isDebit and isCredit from it.
     */
    internal val viewModel by viewModel<TransactionFilterViewModel> { parametersOf(filterParameters) }

    override val themeResId = R.style.PulsarTheme_NoColor_AppCompat_Dialog

    /**
     * Right margin in pixels that addRadioButton puts after every radio button it adds.
     */
    private val dimensionPx by lazy {
        resources.getDimensionPixelSize(R.dimen.nocolor_bigger)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureWindow()
        binding.dock.attachScrollElevation(binding.scrollView)
        tagger.tag("comptes_application_Pageload_filtrageoperations")
        // A second page-load tag is sent, and which one depends on whether the parameters cover
        // multiple accounts.
        if (filterParameters.isMultipleAccount) {
            tagger.tag("comptes_application_Pageload_mescomptes-filtragerechercheavancee")
        } else {
            tagger.tag("comptes_application_Pageload_mescomptes-rechercheavancee")
        }
    }

    /** The dialog-themed screen spans the width of the window. */
    private fun configureWindow() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The id is tag + 1, so index 0 gets id 1. Ids repeat across groups but stay distinct within
     * one group. onChecked receives both checks and unchecks, so every caller acts only on true.
     */
    private fun addRadioButton(container: RadioGroup, stringResId: Int, checked: Boolean, tag: Int, onChecked: (Boolean) -> Unit) {
        MaterialRadioButton(this).apply {
            setText(stringResId)
            isChecked = checked
            id = tag + 1
            // The listener is attached after isChecked is set, so the initial checked state built
            // from the view model does not call back into it.
            setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
            container.addView(this)
            // updateLayoutParams needs the layout params that addView creates, so it must follow
            // addView.
            updateLayoutParams<ViewGroup.MarginLayoutParams> { rightMargin = dimensionPx }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderFilter(filter: TransactionFilter) = with(binding) {
        content.visibility = VISIBLE
        dock.visibility = VISIBLE

        val accountType = filter.accountTypes
        accountBlock.visibility = if (accountType != null) VISIBLE else GONE
        accountTypeGroup.removeAllViews()
        accountType?.forEachIndexed { index, (itemType, itemChecked) ->
            addRadioButton(accountTypeGroup, itemType.label, itemChecked, index) { if (it) viewModel.onAccountTypeChanged(itemType) }
        }

        operationTypeGroup.removeAllViews()
        filter.operationType.types.forEachIndexed { index, (itemType, itemChecked) ->
            addRadioButton(operationTypeGroup, itemType.strRes, itemChecked, index) {
                if (it) {
                    viewModel.onOperationTypeChanged(itemType)
                    // The watchers are attached here, but clearing leaves empty text, so
                    // AmountTextWatcher returns early and sends no amount callback.
                    minAmount.text = null
                    maxAmount.text = null
                }
            }
        }

        amountsBlock.visibility = if (filter.operationType.areAmountsVisible) VISIBLE else GONE
        // textWatcherMin must already be initialised. onViewReady guarantees this by binding both
        // watchers before it starts observing states.
        minAmount.safeSetText(filter.operationType.amounts.min, textWatcherMin)
        minLayout.isEnabled = filter.operationType.areAmountsEnabled
        maxAmount.safeSetText(filter.operationType.amounts.max, textWatcherMax)
        maxLayout.isEnabled = filter.operationType.areAmountsEnabled
        // The error message and the disabled submit button share the same areAmountsCorrect flag,
        // so an invalid range can never be submitted.
        amountError.visibility = if (!filter.operationType.areAmountsCorrect) VISIBLE else GONE
        submit.isEnabled = filter.operationType.areAmountsCorrect

        // This visibility comes from the launch parameters, not from the state, so card-related
        // screens never show transaction types.
        transactionBlock.visibility = if (filterParameters.isCardRelated) GONE else VISIBLE
        transactionTypesGroup.removeAllViews()
        filter.transactionTypes.forEach { (transactionType, transactionTypeChecked) ->
            Chip(this@TransactionFilterActivity).apply {
                text = transactionType.label
                isEnabled = true
                isChecked = transactionTypeChecked
                isChipIconVisible = false
                setOnClickListener { viewModel.onTransactionTypeToggled(transactionType) }
                transactionTypesGroup.addView(this)
            }
        }

        periodBlock.visibility = if (filter.period != null) VISIBLE else GONE
        val period = filter.period
        // A null period or date leaves the field empty.
        dateFromText.text = period?.dateFrom?.formatDayMonthYearWithSlashes()
        dateToText.text = period?.dateTo?.formatDayMonthYearWithSlashes()
        // The click listeners capture the period of this render. Each render with a period
        // replaces them, so the pickers always use the latest bounds.
        if (period != null) {
            dateFromText.setOnClickListener {
                showDatePicker(
                    date = period.dateFrom.orToday(),
                    min = period.dateMin,
                    max = period.dateMax,
                    onClick = viewModel::onDateFromChanged
                )
            }
            dateToText.setOnClickListener {
                showDatePicker(
                    date = period.dateTo.orToday(),
                    min = period.dateMin,
                    max = period.dateMax,
                    onClick = viewModel::onDateToChanged
                )
            }
        }

        flagGroup.removeAllViews()
        filter.flags.forEachIndexed { index, (type, isChecked) ->
            addRadioButton(flagGroup, type.stringResId, isChecked, index) { if (it) viewModel.onFlagChanged(type) }
        }

        tagsBlock.visibility = if (filter.tags.isNotEmpty()) VISIBLE else GONE
        showMoreTags.visibility = if (filter.shouldSuggestMoreTags) VISIBLE else GONE
        tagsGroup.removeAllViews()
        filter.tags.forEach { (tag, tagChecked) ->
            Chip(this@TransactionFilterActivity).apply {
                text = "#$tag"
                isEnabled = true
                isChecked = tagChecked
                isChipIconVisible = false
                setOnClickListener { viewModel.onTagToggled(tag) }
                tagsGroup.addView(this)
            }
        }
    }

    /**
     * Dates are converted to epoch milliseconds for the Material picker. Start and end limit how
     * far the calendar can be browsed, while the validator limits which days between min and max
     * can be picked. On confirmation the selection is converted back to a LocalDate and passed to
     * onClick.
     */
    private fun showDatePicker(date: LocalDate, min: LocalDate, max: LocalDate, onClick: (LocalDate) -> Unit) {
        MaterialDatePicker.Builder.datePicker()
            .setSelection(date.toEpochMillis())
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setOpenAt(date.toEpochMillis())
                    .setStart(min.toEpochMillis())
                    .setEnd(max.toEpochMillis())
                    .setValidator(DateRangeValidator2(min.toEpochMillis(), max.toEpochMillis()))
                    .build()
            )
            .build().apply {
                addOnPositiveButtonClickListener { onClick(it.fromEpochMillis()) }
                show(supportFragmentManager, null)
            }
    }

    /**
     * These are kept so renderFilter can hand them to safeSetText when it writes view-model
     * amounts into the fields.
     */
    private lateinit var textWatcherMin: TextWatcher
    private lateinit var textWatcherMax: TextWatcher

    private fun bindAmountWatcher(textView: EditText, callback: (String) -> Unit): TextWatcher {
        // The watcher is registered on the field and also returned, so the caller can keep a
        // reference to it.
        return AmountTextWatcher(textView, this, callback).also(textView::addTextChangedListener)
    }

    override fun onViewReady(savedInstanceState: Bundle?): Unit = with(binding) {
        showMoreTags.setOnClickListener { viewModel.onSuggestMoreTags() }
        minAmount.setDecimalInputType()
        maxAmount.setDecimalInputType()
        // Minimum and maximum amounts go to separate view-model callbacks. A callback fires only
        // when the watcher's pattern accepts the formatted text.
        textWatcherMin = bindAmountWatcher(minAmount, viewModel::onAmountFromChanged)
        textWatcherMax = bindAmountWatcher(maxAmount, viewModel::onAmountToChanged)
        submit.setOnClickListener { viewModel.applyFilters() }
        reset.setOnClickListener { viewModel.reset() }

        // A TransactionFilter state first hides the loader, then renders the filter through
        // loader.hide.
        observeStates(viewModel) {
            when (it) {
                is TransactionFilter -> loader.hide { renderFilter(it) }
                is InitialState -> {
                    content.visibility = GONE
                    dock.visibility = GONE
                    loader.showErrorRes(R.string.accounts_filter_loading)
                }
            }
        }
        observeEffects(viewModel) {
            when (it) {
                is TransactionFilterCloseEffect -> setWindowFlags(it.hasFilterChanged)
            }
        }

        // The view model is started only after every listener and observer above is in place.
        viewModel.start()
    }

    /**
     * The view-model effect's hasFilterChanged flag decides the result: true finishes with
     * RESULT_OK, false with RESULT_CANCELED.
     */
    private fun setWindowFlags(isApplied: Boolean) {
        if (isApplied)
            finishWithResult(Activity.RESULT_OK)
        else
            finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * Back navigation always finishes as cancelled and returns true to report that it was handled.
     */
    override fun onNavigateBack(): Boolean {
        setWindowFlags(false)
        return true
    }
}
