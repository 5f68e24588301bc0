/*
 * Shows the user's payment cards in a swipeable carousel, with a per-card menu, an action button
 * and full-page error screens, and acts as the view half of an MVP pair: the injected presenter
 * decides what to show by calling the view's override methods, and clicks and page changes go back
 * to it. onViewCreated copies the creation arguments into fields, and each onResume asks the
 * presenter to load cards, passing the shared shouldRefresh flag. That flag is set by activity
 * results, by navigations that are not opened for a result, and by setVisible. The carousel is
 * first built with a one-page placeholder adapter, then replaced by the real cards in
 * onCardsLoaded. Many methods hide the action progress first and navigate or show a dialog only in
 * its completion callback.
 */
package fr.lantabex.pulsar.cards.ui.manage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageFragmentBinding
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardCarouselItemFragment
import fr.lantabex.pulsar.cards.ui.manage.error.CardGenericMessageFragment
import fr.lantabex.pulsar.cards.ui.manage.menu.menu.CardManageMenuFragment
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.showCallDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.MajorMinor
import unnamed.CardCarouselPageTransformer
import unnamed.CardCarouselTouchSlop
import unnamed.CardErrorFragment
import unnamed.CardManageView
import unnamed.SettingsSection2
import unnamed.CardNavigator
import unnamed.ActionOptions
import unnamed.MessageOptions
import unnamed.NoCardFragment
import unnamed.SecurPassEnrolmentListener
import unnamed.Message
import unnamed.adjustScrollPadding
import unnamed.animateIn
import unnamed.animateOut
import unnamed.createTextConfirmDialog
import unnamed.getDrawableCompat
import unnamed.navigationSource
import unnamed.replaceFragment
import unnamed.replaceFragmentAnimated
import unnamed.stringResourceOf
import unnamed.trackingErrorType
import unnamed.viewBinding

/**
 * Fragment implementing CardManageView; the presenter drives it through the override methods
 * below, and analytics tags go through tagger.
 */
internal class CardManageFragment :
    MvpFragment<CardManageView, CardManagePresenter>(R.layout.card_manage_fragment), CardManageView {

    companion object {
        /**
         * Builds the fragment with its arguments bundle; the keys written here are read back in
         * onViewCreated, onResume and setToolbarTitle, so renaming one means changing it in both
         * places. A null cardId is stored as a null entry, so onResume passes null to loadCards.
         */
        fun create(
            cardId: String? = null,
            isFromCardMenu: Boolean = true,
            needCardThresholds: Boolean = false,
            needToInvalidate: Boolean = false,
            forceNavBar: Boolean = false,
        ): CardManageFragment {
            return CardManageFragment().apply {
                arguments = bundleOf(
                    "CARD_ID" to cardId,
                    "IS_FROM_CARD_MODULE" to isFromCardMenu,
                    "NEED_CARD_THRESHOLDS" to needCardThresholds,
                    "NEED_TO_INVALIDATE" to needToInvalidate,
                    "FORCE_NAV_BAR" to forceNavBar,
                )
            }
        }
    }

    /**
     * Injected with Koin, resolved lazily on first access.
     */
    override val presenter: CardManagePresenter by inject()

    /**
     * Used only by showSecurPassStatus, which hands the enrolment status to it once the action
     * progress has hidden.
     */
    private val securPassManager: SecurPassEnrolmentListener by inject()

    /**
     * Binds the inflated card_manage_fragment layout; the view methods below all reach their views
     * through it.
     */
    private val binding by viewBinding(CardManageFragmentBinding::bind)

    /**
     * A getter, so each access reads binding again instead of keeping one holder binding.
     */
    private val cardHolderBinding get() = binding.cardManageHolder

    /**
     * Passed to presenter.loadCards on every onResume. It is true after view creation, set from
     * the result code when a launched screen returns, forced to true before screens that return no
     * result, and overwritten by setVisible.
     */
    private var shouldRefresh: Boolean = true

    /**
     * Defaults to true and is overwritten from the arguments in onViewCreated. It decides the app
     * bar visibility, the flag given to CardGenericMessageFragment, and what the presenter is
     * told.
     */
    private var isFromCardModule = true

    /**
     * A one-shot request consumed in showCardOption: it is cleared there before
     * presenter.showCardList runs, so the list is requested at most once per view.
     */
    private var needCardThresholds = false

    /**
     * Shows the app bar when the carousel is built, even when isFromCardModule is false.
     */
    private var forceNavBar = false

    /**
     * Registered in a property initializer, so it exists before the fragment is started, as
     * registerForActivityResult requires. showCardSettingsAction starts the blocking screen
     * through this launcher.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Result codes returned by the card option screens
            shouldRefresh = result.resultCode == 10 || result.resultCode == 66
            // Trace: 55 leaves shouldRefresh false and calls onOperationValidated(true); 66 sets
            // it true and calls onSecurPassEnrolmentResult; 10 sets it true with no presenter
            // call; any other code only sets it false.
            when (result.resultCode) {
                55 -> presenter.onOperationValidated(true)
                66 -> presenter.onSecurPassEnrolmentResult()
            }
        }

    /**
     * Runs on every return to this screen, so cards are requested again each time; the flag set by
     * the last result or navigation tells the presenter whether to refresh.
     */
    override fun onResume() {
        super.onResume()

        presenter.loadCards(arguments?.getString("CARD_ID"), shouldRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes null when the fragment has no arguments. A missing key gives false, because
        // Bundle.getBoolean defaults to false.
        presenter.setNeedToInvalidate(arguments?.getBoolean("NEED_TO_INVALIDATE"))

        with(binding) {
            setupToolbar(toolbar, requireActivity().intent.navigationSource())

            // getBoolean returns false for a missing key, so the true fallback applies only when
            // arguments itself is null.
            isFromCardModule = arguments?.getBoolean("IS_FROM_CARD_MODULE") ?: true
            presenter.setFromCardModule(isFromCardModule)

            // Reset so that the first onResume after the view is (re)created always passes true.
            shouldRefresh = true

            needCardThresholds = arguments?.getBoolean("NEED_CARD_THRESHOLDS") ?: false
            forceNavBar = arguments?.getBoolean("FORCE_NAV_BAR") ?: false
            // Only the card module flag is used here; displayComponentsToShimmer and updateCards
            // later also show the bar when forceNavBar is set.
            appbarCard.isVisible = isFromCardModule
        }
    }

    /**
     * Lets the menu shimmer finish its current cycle, tells the presenter the menu is shown and
     * swaps in a menu fragment for the state. allowStateLoss keeps the commit from throwing if the
     * state was already saved.
     */
    override fun showCardOption(state: CardManageState) {
        binding.shimmeringLayoutMenu.stopAfterCycle()
        presenter.onMenuDisplayed()
        replaceFragment(
            R.id.card_manage_menu_container,
            CardManageMenuFragment.newInstance(state),
            allowStateLoss = true,
        )
        // Only a Loading state triggers the list request. Clearing the flag first stops later
        // Loading states from requesting it again.
        if (state == CardManageState.Loading && needCardThresholds) {
            needCardThresholds = false
            presenter.showCardList()
        }
    }

    /**
     * The first value of each pair is an importantForAccessibility mode. The second is an optional
     * message resolved to text; null clears the button's content description.
     */
    override fun showCardLimits(
        accessibilityContentForPreviousCard: Pair<Int, Message?>,
        accessibilityContentForNextCard: Pair<Int, Message?>,
    ) {
        with(binding) {
            previousCardButton.importantForAccessibility = accessibilityContentForPreviousCard.first
            nextCardButton.importantForAccessibility = accessibilityContentForNextCard.first
            previousCardButton.contentDescription =
                accessibilityContentForPreviousCard.second?.resolveToString(requireContext())
            nextCardButton.contentDescription =
                accessibilityContentForNextCard.second?.resolveToString(requireContext())
        }
    }

    /**
     * Announces the message for screen readers before the progress view shows its success state.
     */
    override fun showActionSuccess(message: Int) {
        with(binding) {
            actionProgress.announceForAccessibility(getString(message))
            actionProgress.showSuccess()
        }
    }

    /**
     * The carousel is built only after the shimmer's current cycle ends, in the stopAfterCycle
     * callback.
     */
    override fun showCards(cards: List<Card>, selectedCardId: String?) {
        binding.shimmeringLayoutMenu.stopAfterCycle {
            onCardsLoaded(cards, selectedCardId)
        }
    }

    /**
     * Color arguments are color resource ids, resolved here. The ConstraintSet clones the tab
     * layout and pins the indicator's start and end to selectedTabId with the same margin, which
     * moves it under that tab. selectedTabId must be a view id inside cardHolderTab.
     */
    override fun updateCardHolderTabs(ownedTabColor: Int, thirdPartyTabColor: Int, selectedTabId: Int) {
        with(cardHolderBinding) {
            ownedCardsTab.setTextColor(ContextCompat.getColor(requireContext(), ownedTabColor))
            thirdPartyTab.setTextColor(ContextCompat.getColor(requireContext(), thirdPartyTabColor))
            ConstraintSet().apply {
                clone(cardHolderTab)
                connect(
                    R.id.card_holder_tab_indicator,
                    ConstraintSet.START,
                    selectedTabId,
                    ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.card_holder_tab_indicator_margin),
                )
                connect(
                    R.id.card_holder_tab_indicator,
                    ConstraintSet.END,
                    selectedTabId,
                    ConstraintSet.END,
                    resources.getDimensionPixelSize(R.dimen.card_holder_tab_indicator_margin),
                )
                applyTo(cardHolderTab)
            }
        }
    }

    /**
     * Shows the button container, labels the button with the message and makes it go back.
     */
    override fun showCloseAction(message: Int) {
        showEditor()
        with(binding) {
            setErrorMessage(message)
            cardActionButton.setOnClickListener {
                goBack()
            }
        }
    }

    /**
     * Once the loader is hidden, sends the card summary tag, opens the card list and finishes this
     * activity with its exit transition.
     */
    override fun showCardList(cards: List<Card>) {
        binding.loader.hide {
            trackCardsSummary(
                cards,
                tag = "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_mescartes",
            )
            CardNavigator.openManageList(
                requireActivity(),
                requireActivity().intent.navigationSource(),
            )
            requireActivity().finishAfterTransition()
        }
    }

    /**
     * The generic error's only action dismisses it.
     */
    override fun showFailure(error: Throwable) {
        binding.actionProgress.hide {
            displayGenericError(error, callback = { dismiss() })
        }
    }

    /**
     * The confirm button runs actionToPerform and then dismisses. The cancel button and onCancel
     * both run actionWhenFailed, so the caller's failure path runs whichever way the dialog is
     * refused.
     */
    override fun showConfirmationDialog(
        title: Int,
        message: Message,
        actionToPerform: () -> Unit,
        actionWhenFailed: () -> Unit,
        function: UserFunctionServiceCode,
    ) {
        createTextConfirmDialog(
            requireContext(),
            getString(title),
            message.resolveToString(requireContext()),
            MajorMinor(
                getString(R.string.default_action_confirm),
                {
                    actionToPerform()
                    it.dismiss()
                },
                getString(R.string.dialog_generic_button_cancel),
                {
                    actionWhenFailed()
                    it.dismiss()
                },
            ),
            onCancel = { actionWhenFailed() },
        ).show()
    }

    /**
     * The button label comes from a string resource, and a click opens the fraud alert list
     * through openCardDetails.
     */
    override fun showCardNumber(cardId: String) {
        with(binding) {
            showEditor()
            setErrorMessage(R.string.card_manage_action_card_details)
            cardActionButton.setOnClickListener {
                openCardDetails(cardId)
            }
        }
    }

    /**
     * The secret code screen opens only after the action progress has finished hiding.
     */
    override fun showDigitalSecretCode(cardId: String, hasDigitalSecretCode: Boolean) {
        binding.actionProgress.hide {
            CardNavigator.openSecretCode(
                requireActivity(),
                cardId,
                hasDigitalSecretCode,
            )
        }
    }

    /**
     * Opens the fraud alert list for the given card id through CardNavigator.
     */
    fun openCardDetails(cardId: String) {
        CardNavigator.openFraudAlertList(
            requireActivity(),
            cardId,
        )
    }

    /**
     * The title is set unless the argument is read as false. With no arguments the comparison is
     * null != false, so the title is set. With arguments but no key, getBoolean gives false and
     * the title stays unchanged.
     */
    override fun setToolbarTitle(title: String) {
        if (arguments?.getBoolean("IS_FROM_CARD_MODULE") != false) {
            binding.toolbar.title = title
        }
    }

    /**
     * Shows the owner tabs and routes each tab's click to the presenter with the matching menu
     * item.
     */
    override fun showSuccess() {
        with(cardHolderBinding) {
            cardHolderTab.isVisible = true

            ownedCardsTab.setOnClickListener {
                presenter.onCardHolderTabClicked(CardHolderMenuItem.OWNED)
            }
            thirdPartyTab.setOnClickListener {
                presenter.onCardHolderTabClicked(CardHolderMenuItem.THIRD_PARTY)
            }
        }
    }

    /**
     * Sets the default title only when it differs from the current one.
     */
    override fun showSpinner() {
        val title = getString(R.string.card_manage_title)
        with(binding) {
            if (toolbar.title != title) {
                toolbar.title = title
            }
        }
    }

    /**
     * The button label comes from a resource, and a click is left to the presenter.
     */
    override fun showNoCards() {
        showEditor()
        setErrorMessage(R.string.card_manage_action_continue)
        binding.cardActionButton.setOnClickListener {
            presenter.onActionButtonClicked()
        }
    }

    /**
     * Shows the page content again at once; the status goes to the SecurPass manager only after
     * the progress has hidden.
     */
    override fun showSecurPassStatus(securPassEnrolmentStatus: SecurPassEnrolmentStatus) {
        // SecurPass' screens are not opened for a result: the cards are loaded again when the customer is back; its dialogs
        // open no screen: the page that startActivation hid shows under them
        shouldRefresh = true
        binding.cardPageContent.isVisible = true
        binding.actionProgress.hide {
            securPassManager.onEnrolmentStatus(
                requireActivity() as AbstractActivity,
                securPassEnrolmentStatus,
            )
        }
    }

    /**
     * After the progress hides, replaces the page with the generic error fragment and tags the
     * error with the given type.
     */
    override fun showUrl(tagError: String) {
        binding.apply {
            actionProgress.hide {
                cardPageContent.isVisible = false
                tagger.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_detailscarte_erreur",
                    "custom.typeErreur" to tagError,
                )
                replaceFragment(
                    R.id.card_manage_error_container,
                    CardErrorFragment.newGenericInstance(),
                )
            }
        }
    }

    /**
     * Unlike showUrl, acts at once without waiting for the progress. It tags the type derived from
     * the exception and shows its message in the error fragment.
     */
    override fun showApiError(exception: BAPIException) {
        binding.cardPageContent.isVisible = false
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_detailscarte_erreur",
            "custom.typeErreur" to exception.trackingErrorType(),
        )
        replaceFragment(
            R.id.card_manage_error_container,
            CardErrorFragment.newInstance(exception.message),
        )
    }

    /**
     * Puts the menu back to its Loading state with a fade, committing even after the state was
     * saved.
     */
    override fun hideDialog() {
        presenter.onMenuDisplayed()
        replaceFragmentAnimated(
            R.id.card_manage_menu_container,
            CardManageMenuFragment.newInstance(CardManageState.Loading),
            R.anim.fade_in,
            R.anim.fade_out,
            allowStateLoss = true,
        )
    }

    /**
     * Shows the page and builds the carousel with its one-page placeholder, which shimmers until
     * updateCards or showCards supplies the real cards.
     */
    override fun displayComponentsToShimmer() {
        binding.apply {
            cardPageContent.isVisible = true
            appbarCard.isVisible = isFromCardModule || forceNavBar
            setupViewPager()
        }
    }

    /** The carousel's cards bound again, once the info loaded after them (alerts, SecurPass) is there. */
    override fun refreshCards() {
        binding.cardsViewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Hides the action button container; showEditor shows it again.
     */
    override fun disableActions() {
        binding.cardActionButtonContainer.isVisible = false
    }

    /**
     * Fades the whole layout out over 200 ms and tells the presenter only when the fade ends;
     * showCardGlobalLayout fades it back in with the same duration.
     */
    override fun openMenuItem(cardHolderMenuItem: CardHolderMenuItem) {
        binding.cardGlobalLayout
            .animateOut(200L)
            .withEndAction {
                presenter.onCardHolderMenuItemSelected(cardHolderMenuItem)
            }
    }

    /**
     * Updates the page of the given card through the adapter, then sets the activity result to 6
     * for whichever screen started this activity.
     */
    override fun showCardDetail(card: Card) {
        (binding.cardsViewPager.adapter as CardCarouselAdapter).updateCard(card)

        activity?.setResult(6)
    }

    /**
     * Hides the card page and fills the error container with the no-card fragment.
     */
    override fun showNoCardError() {
        binding.cardPageContent.isVisible = false
        replaceFragment(
            R.id.card_manage_error_container,
            NoCardFragment.newInstance(),
        )
    }

    /**
     * Shows the button container and calls adjustScrollPadding with it and the page content.
     */
    override fun showEditor() {
        with(binding) {
            cardActionButtonContainer.isVisible = true
            adjustScrollPadding(cardActionButtonContainer, cardPageContent)
        }
    }

    override fun hideEditor() {
        binding.cardActionButtonContainer.isVisible = false
        // SecurPass active on another device: no SecurPass screen follows, the page that startActivation hid shows again
        binding.cardPageContent.isVisible = true
    }

    override fun hideContent() {
        binding.cardPageContent.isVisible = false
    }

    /**
     * Hides the action progress with an empty completion callback.
     */
    override fun hideProgress() {
        binding.actionProgress.hide {}
    }

    /**
     * Replaces the navigation icon with a close icon whose click finishes the activity.
     */
    override fun showCloseNavigationIcon() {
        binding.toolbar.navigationIcon = requireContext().getDrawableCompat(R.drawable.ic_close)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Announces the message, then shows it as the progress view's error state.
     */
    override fun showActionError(message: Int) {
        with(binding) {
            actionProgress.announceForAccessibility(getString(message))
            actionProgress.showErrorRes(message)
        }
    }

    /**
     * The fragment gets the inverse of isFromCardModule.
     */
    override fun showCardError() {
        binding.cardPageContent.isVisible = false
        replaceFragment(
            R.id.card_manage_error_container,
            CardGenericMessageFragment.newInstance(!isFromCardModule),
        )
    }

    /**
     * Opens the manage screen for the card with the given active flag.
     */
    override fun setCardEnabled(cardId: String, isActive: Boolean) {
        CardNavigator.openManage(
            requireActivity(),
            cardId,
            isActive,
        )
    }

    /**
     * Only relabels the button and sets its click; it does not call showEditor. The blocking
     * screen is started through activityResultLauncher, so its result code goes through the
     * handler above.
     */
    override fun showCardSettingsAction(cardId: String, message: Int) {
        with(binding) {
            setErrorMessage(message)
            cardActionButton.setOnClickListener {
                CardNavigator.startBlockingActive(this@CardManageFragment, cardId, activityResultLauncher)
            }
        }
    }

    /**
     * The call dialog gets the phone number, an empty-string resource, a legal notice and a
     * message formatted with the number.
     */
    override fun showPrompt(phone: String) {
        showEditor()
        setErrorMessage(R.string.card_manage_action_contact)
        binding.cardActionButton.setOnClickListener {
            requireActivity().showCallDialog(
                phone,
                getString(R.string.empty_string),
                getString(R.string.card_contact_fraud_legal_notice),
                getString(R.string.card_contact_fraud_message, phone),
            )
        }
    }

    /**
     * Does nothing when the fragment is detached from its activity; otherwise opens the
     * not-allowed screen with the function's code.
     */
    override fun setServiceEnabled(function: UserFunctionServiceCode, isActive: Boolean) {
        activity?.let {
            CardNavigator.openFeatureNotAllowed(it, function.code, isActive)
        }
    }

    /**
     * Announces the message and shows it as the in-progress state.
     */
    override fun showActionProgress(message: Int) {
        with(binding) {
            actionProgress.announceForAccessibility(getString(message))
            actionProgress.showRes(message)
        }
    }

    /**
     * Hides the shimmer at once. After the loader is gone, it shows the page, rebuilds the pager
     * with the placeholder and then replaces it with the real cards.
     */
    override fun updateCards(cards: List<Card>, selectedCardId: String?) {
        binding.apply {
            shimmeringLayoutMenu.isVisible = false
            loader.hide {
                cardPageContent.isVisible = true
                appbarCard.isVisible = isFromCardModule || forceNavBar
                setupViewPager()

                onCardsLoaded(cards, selectedCardId)
            }
        }
    }

    /**
     * Hides the loader with no follow-up action.
     */
    override fun close() {
        binding.loader.hide()
    }

    override fun showLoading() {
        binding.shimmeringLayoutMenu.stopShimmer()
    }

    /**
     * Moves the carousel to the position; this fires onPageSelected, which forwards it to the
     * presenter once real cards are bound.
     */
    override fun setCurrentCard(position: Int) {
        binding.cardsViewPager.currentItem = position
    }

    /**
     * Opens the FAQ at the secret code section once the progress is hidden.
     */
    override fun showEmpty() {
        binding.actionProgress.hide {
            CardNavigator.openFaq(
                requireActivity(),
                SettingsSection2.SECRET_CODE.sectionKey,
            )
        }
    }

    /**
     * Delegates to navigateBack.
     */
    fun goBack() {
        navigateBack()
    }

    override fun showDefaultError() {
        binding.actionProgress.showErrorRes(R.string.default_error_message)
    }

    /**
     * Hides the progress before opening the activation screen with the in-progress flag.
     */
    override fun setRefreshing(isInProgress: Boolean) {
        // the activation screen is not opened for a result: the cards are loaded again when the customer is back
        shouldRefresh = true
        binding.actionProgress.hide {
            CardNavigator.openDigitalCardActivation(
                requireActivity(),
                isInProgress,
            )
        }
    }

    override fun showLoader() {
        binding.loader.showRes()
    }

    /**
     * Opens the EULA screen through CardNavigator.
     */
    override fun hideKeyboard() {
        CardNavigator.openEula(
            requireActivity(),
        )
    }

    /**
     * Opens the digital card display once the progress is hidden.
     */
    override fun navigateBack2() {
        binding.actionProgress.hide {
            CardNavigator.openDigitalCardDisplay(
                requireActivity(),
            )
        }
    }

    override fun showActionFailed() {
        binding.actionProgress.showErrorRes(R.string.card_manage_action_failed)
    }

    /**
     * Asks the presenter to reload the selected card.
     */
    override fun showStepUpSuccess() {
        presenter.refreshSelectedCard()
    }

    /**
     * Shows an info message with an illustration after the progress hides; its one button
     * dismisses it.
     */
    override fun showConfirmation() {
        binding.actionProgress.hide {
            displayGenericMessage(
                MessageOptions(
                    title = stringResourceOf(R.string.card_manage_dialog_title),
                    message = stringResourceOf(R.string.card_manage_dialog_message),
                    illustration = R.drawable.ic_info,
                ),
                ActionOptions({ dismiss() }, stringResourceOf(R.string.card_manage_dialog_button)),
            )
        }
    }

    override fun showCardGlobalLayout() {
        binding.cardGlobalLayout.animateIn(200L)
    }

    /**
     * The value is stored as is and used by the next onResume.
     */
    override fun setVisible(isVisible: Boolean) {
        shouldRefresh = isVisible
    }

    /**
     * Sets up the pager's transformer, touch handling, page callback and arrow buttons, then binds
     * the placeholder adapter. offscreenPageLimit 3 keeps up to three pages on each side of the
     * current one alive.
     */
    private fun CardManageFragmentBinding.setupViewPager() {
        binding.cardsViewPager.apply {
            setPageTransformer(CardCarouselPageTransformer(true))
            offscreenPageLimit = 3
        }

        // Replaces the touch slop of the pager's inner RecyclerView ("j" is its obfuscated field name)
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.cardsViewPager)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            touchSlopField.set(recyclerView, CardCarouselTouchSlop(cardsViewPager.context))
        } catch (e: Exception) {
            // Any failure, such as a missing field or a wrong type, is only logged, and the pager
            // keeps its default touch slop.
            Timber.e(e)
        }

        cardsViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {}

                // Fades the card details with the swipe: the presenter computes the alpha from the
                // page index and the fraction scrolled toward the next page.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    cardDetailsLayout.alpha = presenter.getHolderAlpha(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    // The loading placeholder's page is no card: selecting it would drop the card kept selected
                    // (the one the cards reopen on) before the loaded cards come
                    if ((cardsViewPager.adapter as? CardCarouselAdapter)?.shouldLoad == false) presenter.onCardSelected(position)
                }
            }
        )

        // ViewPager2 clamps currentItem to the adapter's range, so previous on the first card and
        // next on the last card leave the page unchanged.
        previousCardButton.setOnClickListener {
            cardsViewPager.currentItem -= 1
        }
        nextCardButton.setOnClickListener {
            cardsViewPager.currentItem += 1
        }

        // Placeholder card shown while the real cards load
        binding.cardsViewPager.adapter = CardCarouselAdapter(
            cards = listOf(Card()),
            shouldLoad = true,
        )
    }

    /**
     * Binds the real cards, announces them and notifies the presenter, then picks the start page.
     * Trace with cards A, B, C: id of C gives index 2 and the pager moves there. Id of A gives 0,
     * and an unknown id gives indexOf(null), which is -1. In both of those cases the pager stays
     * on page 0 and onFirstCardDisplayed is called.
     */
    private fun CardManageFragmentBinding.setupCarousel(cards: List<Card>, selectedCardId: String?) {
        binding.cardsViewPager.adapter = CardCarouselAdapter(
            cards = cards,
            shouldLoad = false,
        )
        binding.cardsViewPager.announceForAccessibility(getString(R.string.card_manage_cards_loaded))
        presenter.onCardsDisplayed()
        presenter.refreshCardHolderTabs()

        var selectedCardPosition = 0
        selectedCardId?.let { id ->
            selectedCardPosition = cards.indexOf(cards.firstOrNull { it.id == id })
        }
        if (selectedCardPosition > 0) {
            cardsViewPager.currentItem = selectedCardPosition
        } else {
            presenter.onFirstCardDisplayed()
        }
    }

    /**
     * Builds the carousel, then picks the page-load tag. A selected card whose holder type code
     * equals the third-party code gets the third-party tag. No selected id or no matching card
     * falls through to the summary tag.
     */
    private fun onCardsLoaded(cards: List<Card>, selectedCardId: String?) {
        binding.setupCarousel(cards, selectedCardId)

        val selectedCard = selectedCardId?.let { id -> cards.firstOrNull { it.id == id } }
        if (selectedCard?.holder?.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code) {
            tagger.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_cartestiers_detailscarte",
            )
        } else {
            trackCardsSummary(
                cards = cards,
                tag = "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_mescartes_detailscarte",
            )
        }
    }

    /**
     * An empty list sends only the no-card tag through the presenter. Otherwise the counts are
     * sent as strings. Trace: statuses ACTIVE, ACTIVE, LOCKED give "2", "0", "0", "1"; statuses
     * other than these four add to none of the counts. The two payment-disabled counts come from
     * the presenter.
     */
    private fun trackCardsSummary(cards: List<Card>, tag: String) {
        if (cards.isEmpty()) {
            presenter.sendTag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_aucunecartebancaire"
            )
            return
        }

        val activeCardsCount =
            cards.count { it.cardStatus.statusCode == CardStatusCode.ACTIVE }.toString()
        val inOpposingCardsCount =
            cards.count { it.cardStatus.statusCode == CardStatusCode.IN_OPPOSITION }.toString()
        val orderedCardsCount =
            cards.count { it.cardStatus.statusCode == CardStatusCode.ORDERED }.toString()
        val lockedCardsCount =
            cards.count { it.cardStatus.statusCode == CardStatusCode.LOCKED }.toString()
        val inactifDistanceCard =
            presenter.getRemotePaymentDisabledCount()
        val inactifAbroadCard =
            presenter.getForeignPaymentDisabledCount()

        tagger.tag(
            tag,
            "NombreCartesActives" to activeCardsCount,
            "NombreCartesOpposees" to inOpposingCardsCount,
            "NombreCartesCommandees" to orderedCardsCount,
            "NombreCartesVerrouilleesTemp" to lockedCardsCount,
            "NombreCartesPaiementDistanceOFF" to inactifDistanceCard.toString(),
            "NombreCartesPaiementEtrangerOFF" to inactifAbroadCard.toString(),
        )
    }

    /**
     * Sets the action button's label; it is used for plain action labels as well as messages.
     */
    private fun setErrorMessage(messagesRes: Int) {
        binding.cardActionButton.text = getString(messagesRes)
    }

    /**
     * A FragmentStateAdapter owned by this fragment, so each page is a child fragment. shouldLoad
     * is true only for the placeholder adapter and is read by onPageSelected.
     */
    private inner class CardCarouselAdapter(
        private val cards: List<Card>,
        val shouldLoad: Boolean,
    ) : FragmentStateAdapter(this@CardManageFragment) {

        /**
         * Weak references, so the list never keeps a page fragment alive; an entry can be cleared
         * before its page is created or after it is dropped.
         */
        private var items: List<WeakReference<CardCarouselItemFragment>> = emptyList()

        init {
            // One fragment is prebuilt per card, in the same order as cards, so items and cards
            // share indices.
            items = cards.map { WeakReference(CardCarouselItemFragment.newInstance(it.id, shouldLoad)) }
        }

        /**
         * The page count comes from cards, not items; both lists have the same size.
         */
        override fun getItemCount(): Int = cards.size

        /**
         * Returns the prebuilt fragment while it is still reachable. If it has been collected,
         * creates a new one for the same card and stores it in a copy of the list at that
         * position.
         */
        override fun createFragment(position: Int): CardCarouselItemFragment {
            return items[position].get()
                ?: CardCarouselItemFragment.newInstance(cards[position].id, shouldLoad).also { fragment ->
                    items = items.toMutableList().apply { set(position, WeakReference(fragment)) }
                }
        }

        /**
         * Nothing is updated unless some item still holds a live fragment whose cardId equals
         * card.id. A cleared weak reference counts as no match, so only cards whose
         * page fragment is still reachable can be updated.
         */
        fun updateCard(card: Card): Unit? =
            items.firstOrNull { it.get()?.getCardId() == card.id }?.get()?.updateCard(card)
    }
}
