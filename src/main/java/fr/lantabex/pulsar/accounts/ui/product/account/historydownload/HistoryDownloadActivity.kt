package fr.lantabex.pulsar.accounts.ui.product.account.historydownload


import unnamed.fromEpochMillis
import unnamed.toEpochMillis
import unnamed.showSingleChoiceSheetWithTitle
import unnamed.SecurPassLayouts
import unnamed.ContentLoadedState
import unnamed.CsvSeparator
import unnamed.DateFormat
import unnamed.DatePickerItem
import unnamed.DateRangeValidator2
import unnamed.DecimalSeparator
import unnamed.ExportFormat
import unnamed.FileDownloadSucceeded
import unnamed.HintedSelectionDelegate
import unnamed.HistoryDownloadBinding
import unnamed.HistoryDownloadResources
import unnamed.ItemAdapter
import unnamed.LoadingState8
import unnamed.OperationItemHolder
import unnamed.OperationsType
import unnamed.PaymentMethodTitleItem
import unnamed.PeriodSelectionDelegate
import unnamed.SelectionItems
import unnamed.StringResources
import unnamed.ThrowableFailure
import unnamed.TitleRowItem2
import unnamed.TitledItemDelegate
import unnamed.addIncludedLayouts
import unnamed.attachScrollElevation
import unnamed.shareFile
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.LocalDate
import java.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryDownloadActivity : MviActivity() {
    
    override val titleRes: Int = HistoryDownloadResources.TITLE
    
    /**
     * No synchronization is used. The binding is inflated on first access, which happens in
     * onCreate when the content view is set.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { HistoryDownloadBinding.inflate(layoutInflater) }
    
    // Required intent extra; fails fast when the caller did not provide it
    private val accountId: String by lazy {
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getter is used. Older levels use the untyped get
                // with a safe cast, so a value that is not a String becomes null and triggers the
                // exception below.
                extras.getParcelable("EXTRA_ACCOUNT_ID", String::class.java)
            } else {
                extras.get("EXTRA_ACCOUNT_ID") as? String
            }
        } else {
            null
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_ACCOUNT_ID")
    }
    
    /**
     * accountId is lazy, so a missing extra throws the first time the view model is resolved, not
     * at construction. cacheDir is handed over as well.
     */
    private val viewModel: HistoryDownloadViewModel by viewModel { parametersOf(accountId, cacheDir) }
    
    private val adapter = ItemAdapter<SelectionItems>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(false, true)
        binding.recyclerView.run {
            setHasFixedSize(false)
            adapter = this@HistoryDownloadActivity.adapter
            // With no animator, replacing the whole item list does not animate row changes.
            itemAnimator = null
            addIncludedLayouts(SecurPassLayouts.listSpacing)
        }
        binding.dock.attachScrollElevation(binding.recyclerView)
    }
    
    override fun onViewReady(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            when (state) {
                is LoadingState8 -> showLoading(state.isAction)
                is ContentLoadedState -> renderItems(state.listItems, state.isValidate)
            }
        }
        observeEffects(viewModel) { effect ->
            when (effect) {
                is FileDownloadSucceeded -> {
                    // Tracking and sharing run in the dismiss callback, so the file opens only
                    // once the toaster is gone.
                    binding.toaster.dismiss {
                        tracker.tag("comptes_site_comptes_details_clickevent_telecharger_les_operations")
                        shareFile(effect.file, "text/*")
                    }
                }
            }
        }
        binding.downloadButton.setOnClickListener { onDownloadClick(it) }
        // Started after both observers are registered, so the first emitted state and effects are
        // handled.
        viewModel.start()
        tracker.tag("comptes_site_comptes_details_pageload_telecharger_les_operations")
    }
    
    override fun showError(state: ThrowableFailure) {
        binding.toaster.showMessage(getString(StringResources.downloadErrorMessage))
    }
    
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.toaster.showResourceMessage(StringResources.downloadLoadingMessage)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.loader.showRes(StringResources.loadingMessage)
        }
    }
    
    private fun renderItems(items: List<SelectionItems>, validateEnabled: Boolean) {
        val adapters = items.map {
            when (it) {
                is SelectionItems.Title -> PaymentMethodTitleItem(it)
                is SelectionItems.SubTitle -> TitleRowItem2(it)
                is SelectionItems.Section -> TitledItemDelegate(it)
                is SelectionItems.FileType -> HintedSelectionDelegate(it) { item ->
                    showItemPicker(items = ExportFormat.values().toList(), item, viewModel::onTypeSelected)
                }
                is SelectionItems.DateFormatType -> HintedSelectionDelegate(it) { item ->
                    showItemPicker(items = DateFormat.values().toList(), item, viewModel::onTypeSelected)
                }
                is SelectionItems.SeparatorType -> HintedSelectionDelegate(it) { item ->
                    showItemPicker(items = CsvSeparator.values().toList(), item, viewModel::onTypeSelected)
                }
                is SelectionItems.DecimalSeparatorType -> HintedSelectionDelegate(it) { item ->
                    showItemPicker(items = DecimalSeparator.values().toList(), item, viewModel::onTypeSelected)
                }
                is SelectionItems.OperationType -> OperationItemHolder(it) { item ->
                    showItemPicker(items = viewModel.buildTypeItems(), item, viewModel::onTypeSelected)
                }
                is SelectionItems.StartDate -> DatePickerItem(it) {
                    // The row's current date is passed as the preset selection.
                    showDatePicker(it.date, viewModel::onStartDatePicked)
                }
                is SelectionItems.EndDate -> DatePickerItem(it) {
                    showDatePicker(it.date, viewModel::onEndDatePicked)
                }
                is SelectionItems.PeriodSelection -> PeriodSelectionDelegate(it) { start ->
                    viewModel.onDateSelectionChanged(start)
                }
            }
        }
        // The list is shown, the button state applied and the rows swapped only once the loader
        // has finished hiding.
        binding.loader.hide {
            binding.recyclerView.visibility = View.VISIBLE
            binding.downloadButton.isEnabled = validateEnabled
            adapter.updateItems(adapters)
        }
    }
    
    private fun onDownloadClick(view: View) {
        viewModel.onValidateClicked()
    }
    
    private fun TypeItem.toLabel() = when (this) {
        is OperationsType -> if (value == null) {
            label.resolveToString(this@HistoryDownloadActivity)
        } else {
            getString(StringResources.labelWithValue, label.resolveToString(this@HistoryDownloadActivity), value ?: "")
        }
        else -> value
    }
    
    private fun showItemPicker(items: List<TypeItem>, checkedItem: String?, onClick: (TypeItem) -> Unit) {
        val labels = items.mapNotNull { it.toLabel() }
        // Operations types are matched by code, other types by value. When nothing matches the
        // checked item, indexOfFirst yields -1.
        val position = items.indexOfFirst { (if (it is OperationsType) it.code else it.value) == checkedItem }
        showSingleChoiceSheetWithTitle(
            context = this,
            labels = labels,
            selectedIndex = position
        ) { index: Int ->
            onClick(items[index])
        }.show()
    }
    
    private fun showDatePicker(selection: LocalDate, onClick: (LocalDate) -> Unit) {
        val now = LocalDateTime.now()
        // Selectable dates run from Period2.Length.LONG months ago up to now. The validator
        // repeats the same bounds, so days outside them cannot be picked.
        val fromDate = now.minusMonths(Period2.Length.LONG.months.toLong())
        val values = CalendarConstraints.Builder()
            .setOpenAt(now.toEpochMillis())
            .setStart(fromDate.toEpochMillis())
            .setEnd(now.toEpochMillis())
            .setValidator(DateRangeValidator2(fromDate.toEpochMillis(), now.toEpochMillis()))
            .build()
        MaterialDatePicker.Builder.datePicker()
            .setSelection(selection.toEpochMillis())
            .setCalendarConstraints(values)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    // The positive-button selection arrives as epoch millis and is turned back
                    // into a LocalDate.
                    onClick((it as Long).fromEpochMillis())
                }
            }
            .show(supportFragmentManager, null)
    }
}
