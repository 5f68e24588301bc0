/*
 * Shows the details screen for one transaction: a header, a category chip, an optional map and a
 * list of detail rows. A presenter drives it by calling the TransactionDetailsView methods. The
 * transaction id and list position come from the arguments set by newInstance and are read lazily.
 * onViewCreated starts a load without refresh and onResume starts one with refresh, after which
 * the presenter pushes header, category, map and row data. showDetails rebuilds the
 * transactionDetails container on every call, and renderItem sends each DetailItem subtype to a
 * builder that inflates a row into it; row taps call the presenter or open other screens through
 * ActivityNavigator2.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.showSnackbar
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActionRowBinding
import unnamed.ActivityNavigator2
import unnamed.BottomSheetOption
import unnamed.CardRowBinding
import unnamed.ColorSource
import unnamed.ContentRowBinding
import unnamed.DialogConfig
import unnamed.GlobalCardPaymentInput
import unnamed.TitledActionBinding
import unnamed.ItemLayoutBinding
import unnamed.ListItemSectionBinding
import unnamed.MapLocation
import unnamed.Message
import unnamed.SwitchItemBinding
import unnamed.TransactionCategory
import unnamed.TransactionDetailHeader
import unnamed.TransactionDetailsFragmentBinding
import fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsPresenter
import unnamed.WebViewType
import unnamed.setBalance
import unnamed.bindTitle
import unnamed.getColorCompat
import unnamed.getColorFromAttr
import unnamed.dpToPx
import unnamed.dimenResToPixelSize
import unnamed.launchWebViewFromFragment
import unnamed.setupTitledAction
import unnamed.bindItem
import unnamed.resolveColor
import unnamed.createTwoButtonDialog
import unnamed.createResourceSingleButtonDialog
import unnamed.createSingleButtonDialog
import unnamed.stringResourceOf
import unnamed.viewBinding

/**
 * Gets its layout and presenter wiring from MvpFragment and implements every view callback the
 * presenter uses to push state or navigation.
 */
class TransactionDetailsFragment : MvpFragment<TransactionDetailsView, TransactionDetailsPresenter>(
    R.layout.transaction_details_fragment
), TransactionDetailsView {

    companion object {
        /**
         * These keys are shared by newInstance when writing and intArgument when reading, so
         * renaming one side makes intArgument fail at first access.
         */
        private const val KEY_TRANSACTION_ID = "KEY_TRANSACTION_ID"
        private const val KEY_TRANSACTION_POSITION = "KEY_TRANSACTION_POSITION"

        /**
         * Stores both values in the fragment arguments rather than in fields, so they are still
         * there when the system recreates the fragment.
         */
        fun newInstance(
            transactionId: Int,
            position: Int
        ): TransactionDetailsFragment =
            TransactionDetailsFragment().apply {
                arguments = bundleOf(
                    KEY_TRANSACTION_ID to transactionId,
                    KEY_TRANSACTION_POSITION to position
                )
            }
    }

    override val presenter: TransactionDetailsPresenter by inject()
    /**
     * Read lazily, so intArgument runs on first use (onViewCreated) and not at construction, when
     * arguments are not yet set.
     */
    private val transactionId: Int by lazy { intArgument(KEY_TRANSACTION_ID) }
    private val transactionPosition: Int by lazy { intArgument(KEY_TRANSACTION_POSITION) }

    /**
     * Reuses a map fragment that the child manager restored after recreation, and creates a new
     * one only when none is found, so a second copy is never made.
     */
    private val mapFragment: TransactionDetailsMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.map_fragment) as? TransactionDetailsMapFragment
            ?: TransactionDetailsMapFragment()
    }
    private val binding: TransactionDetailsFragmentBinding by viewBinding(TransactionDetailsFragmentBinding::bind)

    // Reads a mandatory Int from the fragment arguments, failing when it is absent
    private fun intArgument(key: String): Int {
        // With no arguments bundle at all, value stays null and the error below is raised.
        val value = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(key, Int::class.javaObjectType)
            } else {
                arguments.get(key) as? Int
            }
        }
        return value ?: error("Missing intent parameter for key: $key")
    }

    /**
     * Shows the loader and reloads with refreshData = true on every resume, so the first display
     * triggers two loads: the one from onViewCreated without refresh, then this one.
     */
    override fun onResume() {
        super.onResume()
        binding.loader.showRes(R.string.pulsar_accounts_loading_message)
        presenter.load(transactionId, refreshData = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load is requested before the toolbar and insets are set up; results come back
        // through the view callbacks below.
        presenter.load(transactionId, refreshData = false)

        // The default up arrow is turned off here so the toolbar can use its own icon, tint and
        // back action.
        initNavigationBar(binding.toolbar, homeAsUp = false)
        binding.toolbar.apply {
            val backIconRes = R.drawable.ic_arrow_back
            setNavigationIcon(backIconRes)
            val tintColor = requireContext().getColorFromAttr(R.attr.toolbarIconColor)
            setNavigationIconTint(tintColor)
            // Sends the tap to the activity's back dispatcher, so registered back callbacks run as
            // for a system back press.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        // Toolbar and scroll view are given margins from the status and navigation bar insets so
        // content clears the system bars when drawn edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
            )
            // Only the top inset is used here, pushing the toolbar below the status bar.
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            // The bottom inset keeps the last rows above the navigation bar.
            binding.scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Tags the scroll view with the list position, e.g. position 3 gives
        // "KEY_TRANSACTION_POSITION 3".
        binding.scrollView.tag = "KEY_TRANSACTION_POSITION $transactionPosition"

        // The map section stays hidden until showMap makes it visible.
        binding.mapSection.isVisible = false

        // The map fragment is added once into the map_fragment container, which
        // showDetails keeps.
        if (!mapFragment.isAdded) {
            // Guarded by isAdded so that a restored or already added map fragment is not added
            // again to the map_fragment container.
            childFragmentManager.commit {
                add(R.id.map_fragment, mapFragment)
            }
        }
    }

    /**
     * Builds a 1dp divider, full width minus the default horizontal margins, and appends it to the
     * end of the container, so it sits below the row added just before.
     */
    private fun addDivider(): View = View(requireContext()).apply {
        setBackgroundColor(context.getColorCompat(R.color.divider))
        applyHorizontalMargins(this, dpToPx(1))
    }.also {
        binding.transactionDetails.addView(it)
    }

    private fun renderItem(item: DetailItem) {
        when (item) {
            is DetailItem.Content -> renderTitleRow(item)
            is DetailItem.Action -> renderActionItem(item)
            is DetailItem.Card -> renderIconTextRow(item)
            is DetailItem.GlobalOperation -> renderButton(item)
            is DetailItem.Flag -> renderSwitchRow(item)
            is DetailItem.Tag -> renderLinkRow(item)
            is DetailItem.DeferredPayment -> renderLabelRow(item)
            is DetailItem.OptimizedPayment -> renderDetailRow(item)
            is DetailItem.Header -> renderSectionRow(item)
            is DetailItem.GlobalCardRemittance -> renderShowTransactionsRow(item)
        }
    }

    private fun renderShowTransactionsRow(item: DetailItem.GlobalCardRemittance) {
        // attachToRoot = true appends the row to transactionDetails, and the addDivider call that
        // follows places the divider under it.
        TitledActionBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                rowBinding.setupTitledAction(
                    getString(R.string.accounts_operation_show_transactions),
                    R.drawable.ic_chevron_right,
                ).setOnClickListener {
                    // Passes the item's input through to the remittance screen unchanged.
                    ActivityNavigator2.openGlobalCardRemittance(requireActivity(), item.input)
                }
            }
    }

    private fun renderLinkRow(item: DetailItem.Tag) =
        TitledActionBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                val buttonText = item.comment.resolveToString(requireContext())
                rowBinding.setupTitledAction(
                    buttonText,
                    item.icon,
                ).setOnClickListener {
                    // Opens comment editing for this fragment's transaction id; the item only
                    // supplies the label and icon.
                    ActivityNavigator2.openCommentEdition(requireActivity(), transactionId)
                }
            }

    private fun renderSwitchRow(item: DetailItem.Flag) =
        SwitchItemBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also {
                addDivider()
                it.safeSwitch.text = it.safeSwitch.context.getString(R.string.transaction_details_flag)
                it.safeSwitch.isChecked = item.isFlagged
                // The listener is attached after isChecked is set, so showing the stored flag does
                // not call setFlagged.
                it.safeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    presenter.setFlagged(transactionId, isChecked)
                }
            }

    private fun renderDetailRow(item: DetailItem.OptimizedPayment) =
        ItemLayoutBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->

                addDivider()
                // Removes the line limit so a long detail text wraps instead of being cut off.
                rowBinding.subtitle.maxLines = Integer.MAX_VALUE

                val title = getString(item.label)
                val content = getString(item.detail)
                rowBinding.bindItem(title, content, R.drawable.ic_optimized_payment).setOnClickListener {
                    presenter.onOptimizedPaymentClicked(transactionId)
                }
            }

    private fun renderLabelRow(item: DetailItem.DeferredPayment) =
        ItemLayoutBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                rowBinding.subtitle.maxLines = Integer.MAX_VALUE
                val title = getString(item.label)
                val content = getString(item.detail)
                rowBinding.bindItem(title, content, R.drawable.ic_deferred_payment).setOnClickListener {
                    presenter.onDeferredPaymentClicked(transactionId)
                }
            }

    private fun renderSectionRow(item: DetailItem.Header) =
        ListItemSectionBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                // Section rows take a string resource label and have no click action.
                rowBinding.bindTitle(item.labelResource)
            }

    private fun renderActionItem(item: DetailItem.Action) =
        ActionRowBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                rowBinding.label.text = item.label.resolveToString(requireContext())
                rowBinding.icon.setImageResource(item.icon)
                // Calls the lambda carried by the item, so the action is chosen by whoever built
                // the item, not by this fragment.
                rowBinding.root.setOnClickListener { item.onClick.invoke() }
            }

    private fun renderIconTextRow(item: DetailItem.Card) {
        CardRowBinding.inflate(requireActivity().layoutInflater, binding.transactionDetails, true)
            .also { rowBinding ->
                addDivider()
                rowBinding.icon.setImageResource(item.cardIcon)
                rowBinding.label.text = item.cardNameNumber.resolveToString(requireContext())
            }
    }

    /**
     * Builds a button themed with TransactionDetailsButton through a ContextThemeWrapper; unlike
     * the other rows it adds no divider.
     */
    private fun renderButton(item: DetailItem.GlobalOperation) =
        MaterialButton(
            ContextThemeWrapper(
                requireContext(),
                R.style.TransactionDetailsButton
            )
        )
            .apply {
                setText(R.string.accounts_operation_show_transactions)
                setOnClickListener {
                    item.onClick.invoke()
                }
                // The height argument here is WRAP_CONTENT, so the button takes its natural height
                // with the same side margins as the dividers.
                applyHorizontalMargins(this, ViewGroup.LayoutParams.WRAP_CONTENT)
            }.also {
                binding.transactionDetails.addView(it)
            }

    private fun renderTitleRow(item: DetailItem.Content) =
        ContentRowBinding.inflate(
            requireActivity().layoutInflater,
            binding.transactionDetails,
            true,
        )
            .also { rowBinding ->
                addDivider()
                rowBinding.label.text =
                    item.content.first.resolveToString(requireContext())
                // Derives a bold or normal style from the label's current typeface, so the font
                // family is kept and only the weight changes.
                rowBinding.label.typeface =
                    Typeface.create(rowBinding.label.typeface, if (item.isBold) Typeface.BOLD else Typeface.NORMAL)
                // The value view is hidden when the second part of content is an empty string,
                // which leaves the label alone on the row.
                rowBinding.value.isVisible = item.content.second.isNotEmpty()
                rowBinding.value.text = item.content.second
                // Blur on the value is switched on or off per item through isBlurrable.
                rowBinding.value.setBlurEnabled(item.isBlurrable)

                // The info icon appears only when the item carries a hint; the dialog then uses
                // the row label as its title and the hint as its body.
                if (item.infoHint == null) {
                    rowBinding.info.isVisible = false
                } else {
                    rowBinding.info.isVisible = true
                    rowBinding.info.setOnClickListener {
                        createResourceSingleButtonDialog(
                            it.context,
                            item.content.first,
                            item.infoHint,
                            BottomSheetOption(getString(R.string.default_action_understood))
                        ).show()
                    }
                }
            }

    private fun applyHorizontalMargins(view: View, height: Int) {
        // Despite its name, width holds the horizontal margin in pixels, which is applied on the
        // left and right.
        val width = requireContext().dimenResToPixelSize(R.dimen.default_horizontal_margin)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        ).apply {
            setMargins(width, 0, width, 0)
        }
    }

    private fun setHeaderBackground(@ColorInt color: Int) {
        binding.headerBackground.background = GradientDrawable().apply {
            mutate()
            setColor(color)
            val cornerRadius = requireContext().dimenResToPixelSize(R.dimen.header_corner_radius).toFloat()
            // GradientDrawable reads eight values as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left; e.g. a 16px radius gives [16,16,16,16,0,0,0,0], so
            // only the top corners are rounded.
            cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, 0f, 0f, 0f, 0f,
            )
        }
    }

    override fun showSummary(header: TransactionDetailHeader) {
        // header.type is a string resource id that becomes the toolbar title.
        binding.toolbar.title = getString(header.type)
        binding.amount.setBalance(header.amount)
        binding.subtitle.text = header.name.resolveToString(requireContext())

        setHeaderBackground(header.color.resolveColor(requireContext()))
    }

    override fun showLoading() {
        binding.loader.showRes(R.string.pulsar_accounts_loading_message)
    }

    /**
     * Passes the coordinates straight to the map fragment without changing the map section's
     * visibility.
     */
    override fun showCoordinates(latLng: MapLocation) {
        mapFragment.renderMap(latLng)
    }

    override fun showTransaction(category: TransactionCategory) {
        val categoryName = category.name.resolveToString(requireContext())
        binding.headerCategory.root.contentDescription =
            stringResourceOf(
                R.string.pulsar_accounts_uncategorized_transaction,
                categoryName
            ).resolveToString(requireContext())
        binding.headerCategory.label.text = categoryName
        binding.headerCategory.icon.setImageResource(category.icon)
        binding.headerCategory.label.setTextColor(
            category.color.resolveColor(requireContext())
        )
    }

    /**
     * Makes the category chip open the categorization modal for this transaction, and shows the
     * pen icon tinted with the given color.
     */
    override fun showAccentColor(dominantColor: ColorSource) {
        binding.headerCategory.root.setOnClickListener {
            ActivityNavigator2.openCategorizationModal(requireActivity(), transactionId)
        }
        binding.headerCategory.pen.isVisible = true
        binding.headerCategory.pen.setColorFilter(dominantColor.resolveColor(requireContext()))
    }

    override fun showError(throwable: Throwable) {
        show(throwable)
    }

    override fun showErrorMessage(categoryId: Int) {
        // The page load is tagged before the dialog is built; only the yes button tags a click
        // event.
        tagger.tag("comptes_application_Pageload_validationdemulticategorisation")
        // Yes validates with true and shows a confirmation snackbar when the view still exists; no
        // and cancel both validate with false, so each exit path reports a choice to the
        // presenter.
        createTwoButtonDialog(
            requireContext(),
            title = R.string.transaction_details_multi_categorization_title,
            dialogButtons = DialogConfig(
                getString(R.string.dialog_generic_button_yes),
                { dialog ->
                    tagger.tag("comptes_application_Clickevent_validationdemulticategorisation_oui")
                    presenter.validateCategory(transactionId, categoryId, true)
                    view?.let {
                        context?.showSnackbar(
                            it,
                            R.string.transaction_details_multi_categorization_confirmation
                        )
                    }
                    dialog.dismiss()
                },
                getString(R.string.dialog_generic_button_no),
                { dialog ->
                    presenter.validateCategory(transactionId, categoryId, false)
                    dialog.dismiss()
                },
            ),
            isCancelable = false,
            onCancel = {
                presenter.validateCategory(transactionId, categoryId, false)
            }
        ).show()
    }

    override fun showDetails(items: List<DetailItem>) {
        // The rebuild runs inside the block passed to loader.hide, so the rows are replaced as
        // part of hiding the loader.
        binding.loader.hide {
            // The children are copied to a list first, because removing views while walking the
            // live children sequence would skip some of them.
            binding.transactionDetails.children
                .toList()
                .forEach { child ->
                    if (child.id != R.id.map_fragment) {
                        binding.transactionDetails.removeView(child)
                    }
                }
            // Items are rendered in list order, each one appended after the kept map container.
            items.forEach { renderItem(it) }
        }
    }

    override fun showMap(name: String, address: String, color: ColorSource, isOpen: Boolean, location: MapLocation?) {
        // The section is made visible before the map data is handed over; hideProgress hides it
        // again.
        binding.mapSection.isVisible = true
        mapFragment.showMap(name, address, color, isOpen, location)
    }

    override fun showRemittance(input: GlobalCardPaymentInput) {
        ActivityNavigator2.openGlobalCardPayment(requireActivity(), input)
    }

    override fun showRetry() {
        createSingleButtonDialog(
            requireContext(),
            R.string.pulsar_accounts_error_message_default,
            R.string.pulsar_accounts_error_retry,
        ).show()
    }

    override fun showEmptyState() {
        showSurveyPrompt(requireContext())
    }

    override fun openWebView(url: String, webViewType: WebViewType, title: Message) {
        launchWebViewFromFragment(
            url,
            title.resolveToString(requireContext()),
            webViewType
        )
    }

    override fun navigateHome() {
        ActivityNavigator2.openSynthesis(requireActivity())
    }

    override fun hideProgress() {
        // Hides only the map section; the loader and the rows are left as they are.
        binding.mapSection.isVisible = false
    }

    override fun hideContent() {
        // Hides only the category chip; the header and detail rows stay visible.
        binding.headerCategory.root.isVisible = false
    }

}
