/*
 * Builds the card management menu as a vertical list of rows and info sections inside one
 * container, and serves as the view that the injected presenter drives. clearSelection renders
 * each block from the injected menu builder in order, hands the card state stored in the arguments
 * to the presenter, and then asks it for account info; hideMenu empties the container and runs
 * that build again. Action rows are tagged with the name of their label or switch enum, and the
 * presenter's later callbacks find them by that tag to set texts, pictos, alpha and click
 * listeners. The lateinit section bindings are set only when their section is rendered, so
 * callbacks that read them need that section on screen first.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.menu

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.cards.ui.manage.CardManageFragment
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuActionLayout
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.PromotionalInterstitialDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.widget.Divider
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.AccountTileBinding
import unnamed.AccountTileEvent
import unnamed.BottomSheetOption
import unnamed.ActionRemotePaymentBinding
import unnamed.Alignment
import unnamed.BenefitCategory
import unnamed.CardBlockState
import unnamed.CardManageMenuFragmentBinding
import unnamed.CardMenuBuilder
import unnamed.CardMenuItem
import unnamed.CardManageMenuContract
import unnamed.CardMenuView2
import unnamed.CardNavigator
import unnamed.CardsIds
import unnamed.CardsStringIds
import unnamed.DimensionIds
import unnamed.FocusHighlightDecoration
import unnamed.FocusPosition
import unnamed.FocusView
import unnamed.LayoutIds
import unnamed.SectionBlockedForFraudInfoBinding
import unnamed.SectionBlockedInfoBinding
import unnamed.SectionCardInfoBinding
import unnamed.SectionDigitalCardInfoBinding
import unnamed.SectionHeaderBinding
import unnamed.SectionLimitedInfoBinding
import unnamed.SectionShippingInfoBinding
import unnamed.WebViewType
import unnamed.fromHtml
import unnamed.getStatusBarHeight
import unnamed.inflate
import unnamed.launchWebViewFromFragment
import unnamed.openContactFragment
import unnamed.createSingleButtonDialog
import unnamed.showToastResource
import unnamed.stringResourceOf
import unnamed.viewBinding

/**
 * Implements the presenter's view interface. The layout given to the base class holds menuContent,
 * the container that every section, row, divider and account tile is appended to.
 */
internal class CardManageMenuFragment : MvpFragment<CardMenuView2, CardManageMenuContract>(
    layoutResId = LayoutIds.O
), CardMenuView2 {

    companion object {
        /**
         * Stores the state under CARD_STATE, the key that clearSelection reads back with
         * getSerializable, so the state has to survive as a Serializable.
         */
        fun newInstance(state: CardManageState): CardManageMenuFragment =
            CardManageMenuFragment().apply {
                this.arguments = bundleOf("CARD_STATE" to state)
            }
    }

    /**
     * Resolved lazily from Koin on first access.
     */
    override val presenter: CardManageMenuContract by inject()

    /**
     * Source of the blocks that clearSelection renders and that showLoading walks again.
     */
    private val menuStore by inject<CardMenuBuilder>()

    private val binding by viewBinding(CardManageMenuFragmentBinding::bind)

    /**
     * These section bindings are assigned only when renderSection inflates the matching section.
     * Reading one before that throws UninitializedPropertyAccessException, and when a section kind
     * is rendered twice the field keeps the most recent one.
     */
    private lateinit var sectionBlockedForFraudInfoBinding: SectionBlockedForFraudInfoBinding

    /**
     * Shared by the blocked section and the suspended section; whichever was inflated last is the
     * one held.
     */
    private lateinit var sectionBlockedInfoBinding: SectionBlockedInfoBinding

    private lateinit var sectionShippingInfoBinding: SectionShippingInfoBinding

    /**
     * Shared by the alert section and the limited section; showError writes into whichever of the
     * two was inflated last.
     */
    private lateinit var sectionLimitedInfoBinding: SectionLimitedInfoBinding

    private lateinit var cardInfoBinding: SectionCardInfoBinding

    private lateinit var sectionDigitalCardInfoBinding: SectionDigitalCardInfoBinding

    /**
     * Set in addMenuItemView only for a row that uses the remote payment layout; showSection and
     * hideLoading read it.
     */
    private lateinit var actionRemotePaymentBinding: ActionRemotePaymentBinding

    /**
     * Only shows a toast message; nothing is closed or removed here.
     */
    override fun close() {
        requireContext().showToastResource(CardsStringIds.r2)
    }

    override fun showActionUnavailable() {
        requireContext().showToastResource(CardsStringIds.q2)
    }

    /**
     * Points the tooltip at the row tagged SECRET_CODE. When that row is missing, showTooltip
     * shows nothing and the dismiss callback never runs.
     */
    override fun showSecretCodeTooltip() = showTooltip(CardMenuItemActionLabel.SECRET_CODE.name) {
        presenter.dismissSecretCodeInterstitial()
    }

    /**
     * Shows a one-button dialog with fixed title and button texts; no button listener is passed
     * here.
     */
    override fun refresh() = createSingleButtonDialog(
        requireContext(),
        title = CardsStringIds.y4,
        dialogButtons = BottomSheetOption(getString(CardsStringIds.x4))
    ).show()

    override fun showTitle(url: String) =
        launchWebViewFromFragment(
            url = url,
            type = WebViewType.BAPI_WEB_VIEW
        )

    /**
     * Builds only into an empty container, so repeated calls are ignored until hideMenu clears it.
     * Sections are rendered before the presenter hears about the card state, so rows are already
     * tagged for any callback it makes. showPicker, whenever it is called, appends its tile after
     * what is already there.
     */
    override fun clearSelection() {
        if (binding.menuContent.childCount != 0) return

        menuStore.getMenuItems().forEach { renderSection(it) }

        // False when there is no parent fragment, no arguments, or no such key.
        val isFromCardModule = parentFragment?.arguments?.getBoolean("IS_FROM_CARD_MODULE") ?: false

        arguments?.run {
            // API 33 added the typed getSerializable overload, and older versions use the untyped
            // one. The safe cast yields null for a missing value or one of another type, and
            // onCardStateChanged is then skipped.
            val cardState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("CARD_STATE", CardManageState::class.java)
            } else {
                getSerializable("CARD_STATE") as? CardManageState
            }
            cardState?.also { presenter.onCardStateChanged(it, isFromCardModule) }
        }

        presenter.loadAccountInfo(isFromCardModule)
    }

    /**
     * Starts blocking only when the parent is a CardManageFragment, whose launcher receives the
     * result; with any other parent nothing happens.
     */
    override fun showSubtitle(cardId: String) {
        (parentFragment as? CardManageFragment)?.run {
            CardNavigator.startBlockingActive(this, cardId, this.activityResultLauncher)
        }
    }

    /**
     * Inflates the tile attached to menuContent, so it lands after the existing rows; each call
     * adds another tile.
     */
    override fun showPicker(accountInfo: AccountTileEvent.AccountInfo) {
        AccountTileBinding.inflate(layoutInflater, binding.menuContent, true).run {
            accountTile.isVisible = true
            ownerName.text = accountInfo.ownerName
            label.text = accountInfo.label
            number.text = accountInfo.number
            accountTile.setOnClickListener {
                accountInfo.openAccountActivity(requireActivity())
            }
        }
    }

    /**
     * cardTitle is not forwarded, and the two flags are fixed as true and false.
     */
    override fun showCard(cardCode: String, cardVisualCode: String, cardTitle: String) {
        CardNavigator.showVisaBenefits(requireActivity(), cardCode, cardVisualCode, true, false)
    }

    /**
     * The isAuthorized argument is forwarded as isExtended.
     */
    override fun setToggles(
        isInAlert: Boolean,
        isLimited: Boolean,
        isAuthorized: Boolean
    ) = CardNavigator.openInfoDetail(
        activity = requireActivity(),
        isInAlert = isInAlert,
        isLimited = isLimited,
        isExtended = isAuthorized
    )

    /**
     * Opens the extra screen on the benefits category; showMessage below does the same for
     * insurances.
     */
    override fun showDialog(cardCode: String, cardTitle: String) {
        CardNavigator.openExtra(
            activity = requireActivity(),
            extraType = BenefitCategory.BENEFITS,
            cardCode = cardCode,
            cardTitle = cardTitle
        )
    }

    override fun showMessage(cardCode: String, cardTitle: String) {
        CardNavigator.openExtra(
            activity = requireActivity(),
            extraType = BenefitCategory.INSURANCES,
            cardCode = cardCode,
            cardTitle = cardTitle
        )
    }

    /**
     * Does nothing when there is no parent fragment.
     */
    override fun setEnabledText(cardId: String, isAllowed: Boolean) {
        parentFragment?.run { CardNavigator.openParentChildOffer(this, cardId, isAllowed) }
    }

    /**
     * Emptying the container first is what lets clearSelection pass its empty check and rebuild.
     * The lateinit bindings keep pointing at the removed views until their sections are rendered
     * again.
     */
    override fun hideMenu() {
        binding.menuContent.removeAllViews()
        clearSelection()
    }

    /**
     * Appends one action row and then a divider, and tags the row so the presenter's show
     * callbacks can find it. The layout for each item comes from the presenter.
     */
    private fun addMenuItemView(menuAction: CardMenuItem) {

        val menuItemLayout = presenter.getMenuActionLayoutResId(menuAction)

        val content = binding.menuContent.inflate(menuItemLayout, false)

        // The remote payment binding is kept for showSection and hideLoading; if two such rows
        // exist, the second replaces the first.
        if (menuItemLayout == CardMenuActionLayout.REMOTE_PAYMENT.layoutResId) {
            actionRemotePaymentBinding = ActionRemotePaymentBinding.bind(content)
        }

        binding.menuContent.addView(content)

        // This is the row just added, since addView appends at the end.
        val menuItem = binding.menuContent.children.lastOrNull()

        // Label-type rows are tagged on the row itself. Remote payment rows get no tag, because
        // showSection finds their switch by id.
        when (menuAction) {
            is CardMenuItem.ListItemLabel -> {
                menuItem?.tag = menuAction.actionLabel.name
            }
            is CardMenuItem.ListItemLabelPicto -> {
                menuItem?.tag = menuAction.actionLabel.name
            }
            is CardMenuItem.ListItemLabelDetailPicto -> {
                menuItem?.tag = menuAction.actionLabel.name
            }
            is CardMenuItem.ListItemSwitch -> {
                // Switch items carry the tag on the SafeSwitch inside the row rather than on the
                // row, so showChoice and showWarning look the switch up directly by the switch
                // enum's name.
                menuItem?.findViewById<SafeSwitch>(CardsIds.c)?.run {
                    tag = menuAction.actionSwitch.name
                    textOn = getString(CardsStringIds.e2)
                    textOff = getString(CardsStringIds.d2)
                }
            }
            is CardMenuItem.ListItemLabelTertiary -> {
                menuItem?.tag = menuAction.actionLabel.name
            }
            is CardMenuItem.RemotePayment -> Unit
        }

        addDivider()

    }

    /**
     * The divider is added first so that the container supplies its layout params, which must be
     * MarginLayoutParams for the cast. The side margins are then set, and the params are assigned
     * back so the change is applied.
     */
    private fun addDivider() {
        val divider = Divider(requireContext())
        binding.menuContent.addView(divider)
        val layoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
        val margin = resources.getDimensionPixelSize(DimensionIds.b)
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        divider.layoutParams = layoutParams
    }

    /**
     * Maps each block kind to the section it inflates. Every branch appends to menuContent, so
     * sections appear in the order the builder returns the blocks.
     */
    private fun renderSection(cardManageSection: CardBlockState) {
        when (cardManageSection) {
            is CardBlockState.ActionsInfo -> {
                // A title of -1 skips both the header and the divider that comes with it.
                if (cardManageSection.title != -1) {
                    addSectionHeader(cardManageSection.title, cardManageSection.subtitle)
                }

                // Only featured actions get a row. Each row is added and tagged before
                // onMenuActionClick, so a show callback that the presenter makes from there can
                // find it.
                cardManageSection.actions.filter { it.isFeatured }.forEach { manageAction ->
                    addMenuItemView(manageAction)
                    presenter.onMenuActionClick(manageAction)
                }
            }
            is CardBlockState.BlockedInfo -> addSectionBlockedInfo(cardManageSection)
            is CardBlockState.SuspendedInfo -> addBlockedAdvisorSection(cardManageSection)
            is CardBlockState.InAlertInfo -> {
                // Besides the alert text, the presenter is told the block's waiting flag.
                addAlertInfo()
                presenter.onCardUpdated(cardManageSection.isWaiting)
            }
            is CardBlockState.LimitedInfo -> addLimitedInfo()
            is CardBlockState.InactiveState -> addCardInfoSection()
            is CardBlockState.LockedState,
            is CardBlockState.ReissuedState,
            is CardBlockState.ExpiredState,
            is CardBlockState.NormalState,
            is CardBlockState.PendingState -> {
                // Five states share the digital card section; addDigitalCardInfo picks the texts
                // for each state.
                addDigitalCardInfo(cardManageSection)
            }
            is CardBlockState.ShippingInfo -> {
                // Assigned before addShippingInfo, which reads this binding through
                // addSecretCodeInfo.
                sectionShippingInfoBinding =
                    SectionShippingInfoBinding.inflate(layoutInflater, binding.menuContent, true)
                addShippingInfo(
                    isNewCardOrderPossible = cardManageSection.isShippingOrder,
                    displaySecretCode = cardManageSection.shouldDisplaySecretCode,
                    displaySecretCodeInfo = cardManageSection.shouldDisplaySecretInfo
                )
            }
        }
    }

    /**
     * The field is assigned before apply, so addBlockedInfoTexts, which reads the field, sees this
     * section.
     */
    private fun addSectionBlockedInfo(blockedInfo: CardBlockState.BlockedInfo) {
        sectionBlockedInfoBinding =
            SectionBlockedInfoBinding.inflate(layoutInflater, binding.menuContent, true)
        sectionBlockedInfoBinding.apply {
            addBlockedInfoTexts()

            cardBlockedOrderCard.isVisible = blockedInfo.isNewCardOrderPossible
            cardBlockedOrderCard.setOnClickListener { presenter.openCardDetails() }

            // The label depends on the third-party flag, and the button shows only once a new card
            // has been ordered.
            cardBlockedShowOrderedCard.text =
                getString(
                    if (blockedInfo.isThirdParty) CardsStringIds.L
                    else CardsStringIds.K
                )
            cardBlockedShowOrderedCard.isVisible = blockedInfo.hasNewCardBeenOrdered
            cardBlockedShowOrderedCard.setOnClickListener { presenter.activateCard() }

            // The advisor message and the call button follow the same presenter check for this
            // block.
            cardBlockedOrderWithAdvisorMessage.isVisible =
                presenter.isMenuSectionVisible(blockedInfo)

            cardBlockedCallAdvisor.isVisible = presenter.isMenuSectionVisible(blockedInfo)
            cardBlockedCallAdvisor.setOnClickListener { openContactFragment() }

            // The declaration box is hidden when the card is already blocked for fraud; in that
            // case the separate fraud section below is appended instead.
            cardFraudDeclarationBox.isVisible =
                blockedInfo.isFraudDeclarationAvailable && !blockedInfo.isBlockedForFraud
            cardFraudDeclarationBox.setAction(getString(CardsStringIds.S)) {
                presenter.openFraudDeclaration()
            }

            // Inflated after the blocked section, so it sits directly below it in the container.
            if (blockedInfo.isBlockedForFraud) {
                sectionBlockedForFraudInfoBinding =
                    SectionBlockedForFraudInfoBinding.inflate(
                        layoutInflater,
                        binding.menuContent,
                        true
                    )
                        .apply { cardFraudInfoAction.setOnClickListener { openContactFragment() } }
            }
        }
    }

    /**
     * Texts depend on the state. The else branch is reached from renderSection only by
     * LockedState; it keeps the layout's own title and text and adds only an action.
     */
    private fun addDigitalCardInfo(cardManageSection: CardBlockState) {
        sectionDigitalCardInfoBinding =
            SectionDigitalCardInfoBinding.inflate(layoutInflater, binding.menuContent, true)

        when (cardManageSection) {
            is CardBlockState.ExpiredState -> {
                sectionDigitalCardInfoBinding.infoBox.apply {
                    setTitle(getString(CardsStringIds.X0))
                    setText(getString(CardsStringIds.W0))
                }
            }
            is CardBlockState.NormalState -> {
                sectionDigitalCardInfoBinding.infoBox.apply {
                    setTitle(getString(CardsStringIds.O0))
                    setText(getString(CardsStringIds.N0))
                }
            }
            is CardBlockState.PendingState -> {
                sectionDigitalCardInfoBinding.infoBox.apply {
                    setTitle(getString(CardsStringIds.R0))
                    // The pending text, and the reissued title and text, go through fromHtml so
                    // that markup in those strings is rendered.
                    setText(getString(CardsStringIds.P0).fromHtml())
                    setAction(getString(CardsStringIds.Q0)) { presenter.showCardInfo() }
                }
            }
            is CardBlockState.ReissuedState -> {
                sectionDigitalCardInfoBinding.infoBox.apply {
                    setTitle(getString(CardsStringIds.V0).fromHtml())
                    setText(getString(CardsStringIds.T0).fromHtml())
                    // The activate action is added only when the presenter allows the companion
                    // card link.
                    if (presenter.shouldShowCompanionCardLink()) {
                        setAction(getString(CardsStringIds.U0)) { presenter.activateCard() }
                    }
                }
            }
            else -> {
                sectionDigitalCardInfoBinding.infoBox.setAction(getString(CardsStringIds.J4)) {
                    presenter.showCardInfo()
                }
            }
        }
    }

    /**
     * When subtitle is null, the subtitle view keeps its layout visibility.
     */
    private fun addSectionHeader(titleId: Int, subtitle: Message?) {
        SectionHeaderBinding.inflate(layoutInflater, binding.menuContent, true).apply {
            val titleText = getString(titleId)
            title.text = titleText
            // Marks the title as a heading so accessibility services can move between sections.
            ViewCompat.setAccessibilityHeading(title, true)

            if (subtitle != null) {
                this.subtitle.text = subtitle.resolveToString(requireContext())
                this.subtitle.isVisible = true
            }
        }

        addDivider()
    }

    /**
     * addAlertInfo and addLimitedInfo inflate the same layout into the same field and differ only
     * in the text.
     */
    private fun addAlertInfo() {
        sectionLimitedInfoBinding =
            SectionLimitedInfoBinding.inflate(layoutInflater, binding.menuContent, true)
                .apply {
                    infoBox.setText(getString(CardsStringIds.G1).fromHtml())
                }
    }

    private fun addLimitedInfo() {
        sectionLimitedInfoBinding =
            SectionLimitedInfoBinding.inflate(layoutInflater, binding.menuContent, true)
                .apply {
                    infoBox.setText(getString(CardsStringIds.I1).fromHtml())
                }
    }

    /**
     * Suspended variant of the blocked section: both order buttons are hidden and the call advisor
     * button is always shown.
     */
    private fun addBlockedAdvisorSection(blockedInfoSection: CardBlockState.SuspendedInfo) {
        sectionBlockedInfoBinding =
            SectionBlockedInfoBinding.inflate(layoutInflater, binding.menuContent, true)
        sectionBlockedInfoBinding.apply {
            showBlockedInfo(blockedInfoSection.isBlockedByAdvisor)
            cardBlockedOrderCard.isGone = true
            cardBlockedShowOrderedCard.isGone = true
            cardBlockedCallAdvisor.isVisible = true
            cardBlockedCallAdvisor.setOnClickListener { openContactFragment() }
        }
    }

    /**
     * Both messages are forced visible and filled from presenter texts, which are resolved against
     * the context and parsed as HTML.
     */
    private fun addBlockedInfoTexts() {
        sectionBlockedInfoBinding.cardBlockedSubMessage.isVisible = true
        sectionBlockedInfoBinding.cardBlockedSubMessage.text =
            presenter.getBlockingReasonText().resolveToString(requireContext()).fromHtml()

        sectionBlockedInfoBinding.cardBlockedMessage.isVisible = true
        sectionBlockedInfoBinding.cardBlockedMessage.text =
            presenter.getBlockedCardMessage().resolveToString(requireContext()).fromHtml()
    }

    /**
     * The sub message is set only when the presenter returns a date text; otherwise it keeps its
     * layout visibility. The main message is always shown.
     */
    private fun showBlockedInfo(isBlockedByAdvisor: Boolean) {
        presenter.getBlockedDateText(isBlockedByAdvisor)?.let { dateText ->
            sectionBlockedInfoBinding.cardBlockedSubMessage.isVisible = true
            sectionBlockedInfoBinding.cardBlockedSubMessage.text =
                dateText.resolveToString(requireContext()).fromHtml()
        }

        val blockedByText = presenter.getBlockedByAdvisorLabel(isBlockedByAdvisor)
        sectionBlockedInfoBinding.cardBlockedMessage.isVisible = true
        sectionBlockedInfoBinding.cardBlockedMessage.text =
            blockedByText.resolveToString(requireContext()).fromHtml()
    }

    /**
     * Does nothing when no view carries the tag. The focus view is placed using the status bar
     * height and the parent's content offset, and the dialog runs promotionalAction from its
     * action while closing runs nothing. The parent's activity must be an AppCompatActivity for
     * the cast.
     */
    private fun showTooltip(tagId: String, promotionalAction: () -> Unit) {
        binding.menuContent.findViewWithTag<View>(tagId)?.also { view ->
            val focusView = FocusView(
                view = view,
                alignment = Alignment.CENTER,
                position = FocusPosition.RELATIVE,
                statusBarHeight = requireActivity().getStatusBarHeight(),
                topOffset = getFragmentOffset()
            )

            parentFragment?.activity?.also {
                PromotionalInterstitialDialog.show(
                    activity = it as AppCompatActivity,
                    title = stringResourceOf(CardsStringIds.S2),
                    highlighter = FocusHighlightDecoration(focusView),
                    description = stringResourceOf(CardsStringIds.R2),
                    action = { promotionalAction() },
                    actionClose = {}
                )
            }
        }
    }

    /**
     * Returns the screen y of the parent's Q0 view minus the status bar height. Example: a y of
     * 300 with a 72 px status bar gives 228. If the view is missing, location stays [0, 0] and the
     * result is 0, and a y of 0 or less is left as it is.
     */
    private fun getFragmentOffset(): Float {
        val location = IntArray(2)
        parentFragment?.view?.findViewById<View>(CardsIds.Q0)?.getLocationOnScreen(location)
        if (location[1] > 0) {
            location[1] = location[1] - requireActivity().getStatusBarHeight()
        }
        return location.last().toFloat()
    }

    /**
     * The secret code row and both of its dividers share one flag; the click listeners are
     * attached even when they are hidden.
     */
    private fun addSecretCodeInfo(isSecretCodeAllowed: Boolean, isSecretInfoPresent: Boolean) {
        sectionShippingInfoBinding.apply {
            cardShowSecretCode.root.isVisible = isSecretCodeAllowed
            cardShowSecretCode.label.text = getString(CardsStringIds.k2)
            cardShowSecretCodeDividerTop.isVisible = isSecretCodeAllowed
            cardShowSecretCodeDividerBottom.isVisible = isSecretCodeAllowed
            cardShowSecretCode.root.setOnClickListener { presenter.openSecretCode() }
            cardSecretInfoBox.isVisible = isSecretInfoPresent
            cardSecretInfoBox.setAction(getString(CardsStringIds.k3)) { presenter.unlockCard() }
        }
    }

    /**
     * Each shipping message is set only when the presenter returns text for it; a null leaves that
     * view at its layout visibility.
     */
    private fun addShippingInfo(
        isNewCardOrderPossible: Boolean,
        displaySecretCode: Boolean,
        displaySecretCodeInfo: Boolean
    ) {
        addSecretCodeInfo(displaySecretCode, displaySecretCodeInfo)

        presenter.getNewCardOrderText(isNewCardOrderPossible)?.let { orderText ->
            sectionShippingInfoBinding.cardShippingSubMessage.isVisible = true
            sectionShippingInfoBinding.cardShippingSubMessage.text =
                orderText.resolveToString(requireContext()).fromHtml()
        }

        presenter.getDeliveryDateText(isNewCardOrderPossible)?.let { deliveryDateText ->
            sectionShippingInfoBinding.cardShippingMessage.isVisible = true
            sectionShippingInfoBinding.cardShippingMessage.text =
                deliveryDateText.resolveToString(requireContext()).fromHtml()
        }
    }

    /**
     * Only inflates the section; nothing in it is filled here.
     */
    private fun addCardInfoSection() {
        cardInfoBinding =
            SectionCardInfoBinding.inflate(layoutInflater, binding.menuContent, true)
    }

    /**
     * Sets the switch to newValue and reports that value, together with the atmOff flag, to
     * refreshLockState.
     */
    private fun setSwitchState(safeSwitch: SafeSwitch, newValue: Boolean, atmOff: Boolean) {
        safeSwitch.setSafeChecked(newValue)
        presenter.refreshLockState(newValue, atmOff)
    }

    /**
     * Needs a remote payment row to have been rendered, because both the Y0 switch and
     * actionRemotePaymentBinding come from it.
     */
    override fun showSection(menuAction: CardMenuItem.RemotePayment) {

        val remotePaymentSwitch =
            binding.menuContent.findViewById<SafeSwitch>(CardsIds.Y0).apply {
                this.setSafeChecked(menuAction.activated)
            }

        // When the item is enabled, a tap on the container flips the switch and asks the presenter
        // to confirm; a direct switch change also asks for confirmation.
        if (menuAction.enabled) {

            actionRemotePaymentBinding.cardRemotePaymentContainer.setOnClickListener {
                remotePaymentSwitch.setSafeChecked(!remotePaymentSwitch.isChecked)
                presenter.confirmCardAction()
            }

            remotePaymentSwitch.setOnCheckedChangeListener { _, _ ->
                presenter.confirmCardAction()
            }
        } else {
            // When the item is disabled, a tap or a switch change puts the switch back to
            // menuAction.activated and reports it with atmOff false.
            actionRemotePaymentBinding.cardRemotePaymentContainer.setOnClickListener {
                setSwitchState(
                    remotePaymentSwitch,
                    menuAction.activated,
                    false
                )
            }
            remotePaymentSwitch.setOnCheckedChangeListener { _, _ ->
                setSwitchState(
                    remotePaymentSwitch,
                    menuAction.activated,
                    false
                )
            }
        }

        // The text, the subtitle and the switch get 0.7 alpha when disabled and full alpha when
        // enabled.
        actionRemotePaymentBinding.cardRemotePaymentText.setEnabledAlpha(menuAction.enabled)
        actionRemotePaymentBinding.cardRemotePaymentSubtitle.setEnabledAlpha(menuAction.enabled)

        remotePaymentSwitch.setEnabledAlpha(menuAction.enabled)
    }

    /**
     * Expects a row tagged with the label's name to exist. A disabled row still takes clicks, but
     * it shows the unavailable toast instead of running action.
     */
    override fun showActionLabel(
        actionLabel: CardMenuItemActionLabel,
        enabled: Boolean,
        action: () -> Unit
    ) {
        binding.menuContent.findViewWithTag<View>(actionLabel.name).apply {
            findViewById<TextView>(CardsIds.n3).text = getString(presenter.getActionLabelResId(actionLabel))
            if (enabled) {
                setOnClickListener { action.invoke() }
            } else {
                setOnClickListener { showActionUnavailable() }
            }
        }
    }

    /**
     * Works like showActionLabel, and also applies an optional asset font and the picto image,
     * hides the i image, and dims the row when it is disabled.
     */
    override fun showActionPicto(
        actionLabel: CardMenuItemActionLabel,
        actionPicto: CardMenuItemActionPicto,
        enabled: Boolean,
        action: () -> Unit
    ) {
        binding.menuContent.findViewWithTag<View>(actionLabel.name).apply {
            this.findViewById<TextView>(CardsIds.n3).apply {
                text = getString(presenter.getActionLabelResId(actionLabel))
                // The font value is used as an asset path; when it is null, the default typeface
                // stays.
                actionPicto.font?.run {
                    typeface = Typeface.createFromAsset(context.assets, actionPicto.font)
                }

            }
            this.findViewById<ImageView>(CardsIds.V3).setImageResource(actionPicto.value)
            this.findViewById<ImageView>(CardsIds.i).isGone = true
            if (enabled) {
                setOnClickListener { action.invoke() }
            } else {
                setOnClickListener { showActionUnavailable() }
            }
            setEnabledAlpha(enabled)
        }
    }

    override fun showActionDetailPicto(
        actionLabel: CardMenuItemActionLabel,
        actionPicto: CardMenuItemActionPicto,
        actionDetail: List<Int>,
        enabled: Boolean,
        action: () -> Unit
    ) {
        binding.menuContent.findViewWithTag<View>(actionLabel.name).apply {
            this.findViewById<TextView>(CardsIds.n3).apply {
                text = getString(presenter.getActionLabelResId(actionLabel))
                actionPicto.font?.run {
                    typeface = Typeface.createFromAsset(context.assets, actionPicto.font)
                }
            }
            // Detail resources are resolved and joined with a comma and a space: two ids give "A,
            // B", and an empty list leaves the text empty.
            this.findViewById<TextView>(CardsIds.S1).text =
                actionDetail.joinToString(", ") { getString(it) }
            this.findViewById<ImageView>(CardsIds.V3).setImageResource(actionPicto.value)
            this.findViewById<ImageView>(CardsIds.i).isGone = true
            if (enabled) {
                setOnClickListener { action.invoke() }
            } else {
                setOnClickListener { showActionUnavailable() }
            }
            setEnabledAlpha(enabled)
        }
    }

    override fun showLink(cardId: String) {
        (parentFragment as? CardManageFragment)?.run {
            CardNavigator.startBlockingBlocked(this, cardId, this.activityResultLauncher)
        }
    }

    /**
     * The button runs action on every click it receives; disabling relies on isEnabled and on the
     * clickable and focusable flags.
     */
    override fun showToggleAction(
        actionLabel: CardMenuItemActionLabel,
        enabled: Boolean,
        action: () -> Unit
    ) {
        binding.menuContent.findViewWithTag<View>(actionLabel.name).apply contentView@{
            findViewById<MaterialButton>(CardsIds.r3).apply {
                text = getString(presenter.getActionLabelResId(actionLabel))
                setOnClickListener { action.invoke() }
                isEnabled = enabled

                if (!enabled) {
                    isClickable = false
                    isFocusable = false
                    // The disabled button no longer takes clicks, so the whole row reports it
                    this@contentView.setOnClickListener { showActionUnavailable() }
                }
            }
            setEnabledAlpha(enabled)
        }
    }

    override fun showOptionalText(cardId: String, isChecked: Boolean) =
        CardNavigator.openBalanceThresholds(requireActivity(), cardId, isChecked)

    /**
     * Flips the switch tagged with viewTagId; the tag must be a switch name set in
     * addMenuItemView.
     */
    override fun showWarning(viewTagId: String) {
        binding.menuContent.findViewWithTag<SafeSwitch>(viewTagId).apply {
            setSafeChecked(!isChecked)
        }
    }

    /**
     * Sets the label, the checked state and the alpha from the item before attaching the change
     * listener.
     */
    override fun showChoice(item: CardMenuItem.ListItemSwitch, action: () -> Unit) {
        binding.menuContent.findViewWithTag<SafeSwitch>(item.actionSwitch.name).apply {
            text = getString(item.actionSwitch.value)

            setSafeChecked(item.activated)

            setEnabledAlpha(item.enabled)

            // When the item is disabled, any change is undone back to item.activated, and atmOff
            // is true only for CASH_WITHDRAW.
            if (item.enabled) {
                setOnCheckedChangeListener { _, _ -> action.invoke() }
            } else {
                setOnCheckedChangeListener { _, _ ->
                    setSwitchState(
                        this,
                        item.activated,
                        item.actionSwitch == CardMenuItemActionSwitch.CASH_WITHDRAW
                    )
                }
            }
        }
    }

    /**
     * Needs the remote payment row to have been rendered.
     */
    override fun hideLoading() = actionRemotePaymentBinding.loader.setVisibility(View.GONE)

    override fun showEmpty() = CardNavigator.openPaymentMethod(requireActivity())

    /**
     * Notifies the presenter again for each featured action, in the render order, without
     * rebuilding any views; other block kinds are skipped.
     */
    override fun showLoading() {
        menuStore.getMenuItems().forEach {
            when (it) {
                is CardBlockState.ActionsInfo -> {
                    it.actions.filter { action -> action.isFeatured }.forEach { manageAction ->
                        presenter.onMenuActionClick(manageAction)
                    }
                }
                else -> {
                    /** do nothing **/
                }
            }
        }
    }

    /**
     * Overwrites the text of the alert or limited section rendered last; one of the two must have
     * been rendered.
     */
    override fun showError() {
        sectionLimitedInfoBinding.infoBox.setText(getString(CardsStringIds.H1).fromHtml())
    }

    override fun showSkeleton() = Unit

    /**
     * Adds the layout listener only when the SECRET_CODE row exists.
     */
    override fun showContent() {
        binding.menuContent.findViewWithTag<View>(CardMenuItemActionLabel.SECRET_CODE.name)
            ?.also { view ->
                val contentView = parentFragment?.view?.findViewById<View>(CardsIds.Q0)

                view.viewTreeObserver
                    .addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first, so the check runs on the
                                // first layout pass only. A menu replaced before that pass (the card
                                // screen replaces it on each state) has no view left to show a tooltip on.
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (!view.isAttachedToWindow) return
                                val screen = Rect()
                                contentView?.getGlobalVisibleRect(screen)

                                val location = IntArray(2)
                                view.getLocationOnScreen(location)

                                // Calls the presenter only when the row fits above the bottom of
                                // the content's visible rect. Example: a bottom of 1800, a row top
                                // of 1700 and a height of 120 give 100, under 120, so there is no
                                // call; a top of 1600 gives 200, and the call happens. With no
                                // content view the rect stays at zero, so an on-screen row never
                                // triggers the call.
                                if (((screen.bottom - location[1]) >= view.height)) {
                                    presenter.onFirstConnectionCompleted()
                                }
                            }
                        }
                    )
            }
    }

    /**
     * Dims disabled views to 0.7 alpha and gives enabled ones full opacity.
     */
    private fun View.setEnabledAlpha(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.7f
    }
}
