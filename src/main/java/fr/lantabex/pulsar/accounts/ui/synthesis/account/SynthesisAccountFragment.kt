/*
 * Shows the account synthesis screen as a list, acting as the MVP view that an injected presenter
 * drives. The presenter pushes SynthesisRow lists through showAccounts, and getAdapter turns each
 * row into an adapter item. Clicks on those items call back into the presenter or into this
 * fragment's own navigation helpers. The boolean and string arguments that newInstance stores are
 * read lazily the first time the presenter is injected. Swipe-to-refresh stays off from
 * onViewCreated until the presenter calls enableRefresh.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.account

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.ui.synthesis.account.adapter.AccountItem
import fr.lantabex.pulsar.promo.ui.adapter.PromoCardAdapter
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.showSnackbar
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActionOptions
import unnamed.ActionViewHolder
import unnamed.ActivityNavigator2
import unnamed.AccountItemDelegate
import unnamed.SynthesisRow
import unnamed.AggregationErrorModel
import unnamed.AggregationItem
import unnamed.AggregationStep
import unnamed.CardInput
import unnamed.SynthesisCardItem
import unnamed.ClickableItem4
import unnamed.ClickableItemViewHolder
import unnamed.DirectDebitItemBinder
import unnamed.Drawables
import unnamed.ImageTitleItem
import unnamed.ItemAdapter
import unnamed.IncurItemHolder
import unnamed.ErrorDialogType
import unnamed.LoanInput
import unnamed.MajorMinor
import unnamed.Message
import unnamed.MessageOptions
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.SearchItem
import unnamed.SearchItemDelegate
import unnamed.ServiceItemDecoration
import unnamed.SecurPassLayouts
import unnamed.SimpleModelItem
import unnamed.StringRes
import unnamed.StringResources
import unnamed.SynthesisAccountFragmentBinding
import unnamed.SynthesisAccountView
import unnamed.TextItemBinder5
import unnamed.TransferView
import unnamed.TransitionAnimations
import unnamed.TwoLineTextItem
import unnamed.WebViewType
import unnamed.ActivityLauncher
import unnamed.PaymentMethod
import unnamed.toAsciiLowercase
import unnamed.createSingleButtonDialog
import unnamed.createResourceConfirmDialog
import unnamed.launchWebViewFromFragment
import unnamed.viewBinding

class SynthesisAccountFragment : MvpFragment<SynthesisAccountView, TransferView>(
        layoutResId = SecurPassLayouts.synthesis_account_fragment
), SynthesisAccountView {

    /**
     * Koin builds the presenter on first access, and parametersOf is evaluated only then, which
     * forces both lazy argument reads; the arguments bundle must already be set by that time or
     * that first access throws.
     */
    override val presenter: TransferView by inject {
        parametersOf(shouldSync, viewId)
    }

    /**
     * Used only when building promotional card items in getAdapter.
     */
    private val service: ActivityLauncher by inject()

    private val binding by viewBinding(SynthesisAccountFragmentBinding::bind)

    /**
     * Created with the fragment rather than the view, so it keeps its items across view
     * recreation; onViewCreated attaches it to each new RecyclerView.
     */
    private val listAdapter = ItemAdapter<SynthesisRow>()

    // Required fragment argument; throws when it is missing
    private val shouldSync: Boolean by lazy {
        // Must match the key that newInstance writes.
        val key = "KEY_SHOULD_SYNC"
        val arguments = arguments
        val value = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(key, Boolean::class.javaObjectType)
        } else {
            // The safe cast turns a value of another type into null, so a wrongly typed argument
            // reaches the same exception as a missing one.
            arguments.get(key) as? Boolean
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    // Required fragment argument; throws when it is missing
    private val viewId: String by lazy {
        // Must match the key that newInstance writes.
        val key = "KEY_VIEW_ID"
        val arguments = arguments
        val value = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(key, String::class.java)
        } else {
            arguments.get(key) as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }


    override fun openCardInput(cardInput: CardInput) {

        ActivityNavigator2.openCardDetails(requireActivity(), cardInput)

    }


    override fun onPause() {

        super.onPause()

        // Clears any spinner still showing when the screen leaves the foreground, so it does not
        // stay visible on return.
        hideRefresh()

    }

    override fun enableRefresh() {
        binding.swipeRefreshLayout.isEnabled = true
        // A pull gesture is forwarded to the presenter's showEmptyState; until this runs,
        // onViewCreated leaves the layout disabled.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.showEmptyState() }
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showGenericError() = displayGenericError()

    override fun showMessage(messageOptions: MessageOptions) {

        // Offers a single dismiss button and no secondary action.
        displayGenericMessage(
                messageOptions = messageOptions,
                actionOptions = ActionOptions(
                        primaryAction = { dismiss() },
                        primaryActionName = StringResources.fromRes(StringRes.message_dismiss_action)
                )
        )

    }

    override fun openAggregationTutorial() {

        // Uses the same add-bank title as openBankList and differs only in the aggregation step.
        openAggregation(
                step = AggregationStep.AGGREGATION_TUTORIAL,
                title = getString(StringRes.entry_point_add_bank)
        )
    }

    private fun openSearch() {

        // Called from Placeholder rows, and it opens transaction search with no payment method
        // preselected.
        ActivityNavigator2.openSearchTransaction(requireActivity(), PaymentMethod.NoPaymentMethod, stepUpFlow)

    }

    private fun openAggregation(step: AggregationStep, title: String) {

        ActivityNavigator2.openAggregationFlow(requireActivity(), step, title = title)

    }

    override fun showSnackbar(messageId: Int) {
        // The snackbar is anchored to the binding root, so it needs a live view.
        showSnackbar(binding.root, getString(messageId))
    }

    private fun onCloseInformation(informationInfo: ErrorDialogType) {

        // Only ACTIVATE_ADVANCED reacts to closing, by telling the presenter to dismiss; every
        // other type is ignored.
        when (informationInfo) {

            ErrorDialogType.ACTIVATE_ADVANCED -> presenter.dismiss()

            else -> {
            }
        }

    }

    override fun showSubscriptionDialog() {

        // The confirm action navigates to subscription management with IS_FROM_NOTIFICATION set to
        // true and leaves the dialog open. Cancel asks the presenter to refresh the accounts first
        // and then dismisses. The dialog can also be closed without either action.
        displayGenericMessage(
                MessageOptions(
                        title = StringResources.fromRes(StringRes.subscription_dialog_title),
                        message = StringResources.fromRes(StringRes.subscription_dialog_message),
                        screenTitle = StringResources.fromRes(StringRes.subscription_dialog_action_label),
                        illustration = Drawables.subscription_dialog_icon
                ),
                ActionOptions(
                        primaryAction = {
                            stepUpFlow.navigateTo(
                                    requireActivity(),
                                    NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
                                    NavigationParameters(bundle = bundleOf("IS_FROM_NOTIFICATION" to true))
                            )
                        },
                        primaryActionName = StringResources.fromRes(StringRes.subscription_dialog_confirm),
                        secondaryAction = {
                            presenter.refreshAccounts()
                            dismiss()
                        },
                        secondaryActionName = StringResources.fromRes(StringRes.subscription_dialog_cancel),
                        isClosable = true
                )
        )

    }

    override fun openAccountHelp() {

        // Account help shows a survey prompt in the current context, not a navigation target.
        fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(requireContext())
    }

    override fun showInfoDialog() {

        createSingleButtonDialog(requireContext(), StringRes.info_dialog_message)
                .show()

    }

    override fun showError(error: AggregationErrorModel) {

        // Each button passes its own action and the error title, resolved to a string, to
        // presenter.showDocument, then closes the dialog through the lambda's argument.
        createResourceConfirmDialog(
                requireContext(),
                title = error.title,
                description = error.description,
                dialogButtons = MajorMinor(
                        majorTitle = error.topActionLabel.resolveToString(requireContext()),
                        majorAction = {
                            presenter.showDocument(error.topAction, error.title.resolveToString(requireContext()))
                            it.dismiss()
                        },
                        minorTitle = error.bottomActionLabel.resolveToString(requireContext()),
                        minorAction = {
                            presenter.showDocument(error.bottomAction, error.title.resolveToString(requireContext()))
                            it.dismiss()
                        }
                )
        ).show()

    }

    override fun openLoanInput(loanInput: LoanInput) {
        ActivityNavigator2.openLoanDetails(requireActivity(), loanInput)
    }

    override fun showFamilyFilter(families: Message, column: Int, row: Int) {
        // The family label is resolved and ASCII-lowercased, and the grid position is sent as
        // strings; for example, column 2 and row 0 become "2" and "0".
        presenter.showConfirmation(families.resolveToString(requireContext()).toAsciiLowercase(), column.toString(), row.toString())
    }

    override fun openAccount(accountId: String) {
        // Opens the card incur screen for this id, unlike openAccountWithTransition, which opens
        // account details.
        ActivityNavigator2.openCardIncur(requireActivity(), accountId)
    }

    override fun openPfmBank(userPfmRef: Int, bankName: Message, bankIcon: Int?, title: String) {
        // The bank name is resolved to text here, so the navigator receives a plain string;
        // bankIcon may be null.
        ActivityNavigator2.openBankAuthenticationFromSynthesis(
                activity = requireActivity(),
                userPfmRef = userPfmRef,
                bankName = bankName.resolveToString(requireContext()),
                bankIcon = bankIcon,
                overrideTitle = title
        )
    }

    override fun openBankList() {
        openAggregation(
                step = AggregationStep.AGGREGATION_BANK_LIST,
                title = getString(StringRes.entry_point_add_bank)
        )
    }

    override fun openWebView(url: String, title: String, type: WebViewType) {
        launchWebViewFromFragment(url, title, type)
    }

    override fun showAccounts(data: List<SynthesisRow>, fullRefresh: Boolean) {
        // A full refresh swaps in the whole list without animation. Otherwise the items are
        // updated and the layout animation is replayed, so a partial update of 5 rows animates but
        // a full replace of 5 rows does not.
        if (fullRefresh) {
            val list = data.map { it.getAdapter() }
            listAdapter.replaceAll(list)
        } else {
            val list = data.map { it.getAdapter() }
            listAdapter.updateItems(list)

            animateList()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.recyclerView.apply {
            // Rows differ in type and count between updates, so the RecyclerView must not assume a
            // fixed size.
            setHasFixedSize(false)

            addItemDecoration(ServiceItemDecoration())

            adapter = listAdapter
        }

        // Refresh starts off and is turned on only by enableRefresh.
        binding.swipeRefreshLayout.isEnabled = false
    }

    private fun animateList() {
        // The animation is reloaded on every call and only scheduled, so it runs on the
        // RecyclerView's next layout pass, the one the updateItems call triggers.
        binding.recyclerView.let { recycler ->
            recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    recycler.context,
                    TransitionAnimations.list_layout_animation
            )
            recycler.scheduleLayoutAnimation()
        }
    }

    override fun openAccountWithTransition(accountId: String) {
        // findViewWithTag returns the row view tagged with this account id, or null when no
        // attached view carries that tag.
        ActivityNavigator2.openAccountDetails(requireActivity(), accountId, binding.recyclerView.findViewWithTag(accountId))
    }

    /**
     * The when is an exhaustive expression with no else branch, so every new SynthesisRow
     * subtype needs a branch here or this will not compile.
     */
    private fun SynthesisRow.getAdapter() = when (this) {

        is SynthesisRow.Information -> ActionViewHolder(this, ::onInformationAction, ::onCloseInformation)

        is SynthesisRow.Placeholder -> SearchItem(this, ::openSearch)

        is SynthesisRow.Empty -> SearchItemDelegate(this, presenter::showAccountName)

        is SynthesisRow.Section -> TwoLineTextItem(this)

        is SynthesisRow.Account -> AccountItem(this, presenter::showError)

        is SynthesisRow.Card -> SynthesisCardItem(this, presenter::showMessage)

        is SynthesisRow.CardIncur -> IncurItemHolder(this, presenter::navigateTo)

        is SynthesisRow.AggregationEntryPoint -> AggregationItem(this, presenter::showStep)

        is SynthesisRow.FooterMessage -> TextItemBinder5(this)

        is SynthesisRow.Promotional -> PromoCardAdapter(this, requireActivity() as AbstractActivity, service) {
            // Here this is the Promotional item, smart-cast by the branch, so its promo is
            // used.
            presenter.showSortOption(this.promo)
        }

        is SynthesisRow.Header -> ClickableItemViewHolder(this)

        is SynthesisRow.Loading -> SimpleModelItem(this)

        is SynthesisRow.Spacer -> ClickableItem4(this, ::openNewsAndTips)

        is SynthesisRow.FundingPromotion -> DirectDebitItemBinder(this, presenter::hideProgress)

        is SynthesisRow.FundingAccount -> AccountItemDelegate(this, presenter::hideProgress)

        is SynthesisRow.Error -> ImageTitleItem(this)
    }

    private fun onInformationAction(actions: ErrorDialogType) {

        // ACTIVATE_ADVANCED opens the augmented synthesis settings, while closing the same type
        // goes through onCloseInformation to the presenter; other types do nothing.
        when (actions) {

            ErrorDialogType.ACTIVATE_ADVANCED -> {
                stepUpFlow.navigateTo(requireActivity(), NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SYNTHESIS)
            }

            else -> {
            }
        }

    }

    private fun openNewsAndTips() {
        // Bound as the click action of Spacer rows in getAdapter.
        stepUpFlow.navigateTo(requireActivity(), NavigationKey.ACCOUNT_NEWS_AND_TIPS)
    }

    companion object Factory {

        fun newInstance(shouldSync: Boolean, viewId: String) = SynthesisAccountFragment().apply {
            // The keys must match the lazy readers. Setting arguments here, before the fragment is
            // attached, lets Android restore them when the fragment is recreated.
            bundleOf("KEY_SHOULD_SYNC" to shouldSync, "KEY_VIEW_ID" to viewId)
                    .also { arguments = it }
        }
    }
}
