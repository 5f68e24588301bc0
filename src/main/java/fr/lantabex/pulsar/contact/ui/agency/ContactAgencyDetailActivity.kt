/*
 * Drives an agency detail screen as the passive view of ContactAgencyDetailPresenter. The
 * presenter pushes data through the AgencyView callbacks, and this activity writes that data into
 * the binding, launches dialer, mail, map or navigation intents, and sends clicks back to
 * presenter methods. Menu and optimal-offer entries are mapped to adapter items whose click
 * handlers are presenter method references. The only state kept here is the lazily inflated
 * binding and the bottom sheet currently shown, which showEmptyList, showAddress and onDestroy
 * dismiss and clear.
 */
package fr.lantabex.pulsar.contact.ui.agency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.dialPhone
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActionButtonDelegate
import unnamed.ActivityContactAgencyDetailBinding
import unnamed.AgencyMenuItem
import unnamed.BaseItem
import unnamed.CallInfo
import unnamed.ClickableItemHolder
import unnamed.ClickableTextItem
import unnamed.ContactAgencyDetailPresenter
import unnamed.ContactTitles
import unnamed.DrawableResolver
import unnamed.HasText
import unnamed.ItemAdapter
import unnamed.MakeAppointmentItem
import unnamed.Message
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.OpenDayItem
import unnamed.OptimalOfferItem
import unnamed.OptimalOfferSheetBinding
import unnamed.PaymentMethodTitleItem
import unnamed.ReportBugStrings
import unnamed.SendMessageMenuItem
import unnamed.TextItemBinder
import unnamed.TextModelItem
import unnamed.TextPairItemRenderer
import unnamed.copyToClipboard
import unnamed.sendMail
import unnamed.showToastResource
import unnamed.createViewDialog
import unnamed.toTitleCase

class ContactAgencyDetailActivity : MvpActivity<AgencyView, ContactAgencyDetailPresenter>(), AgencyView {

    override val titleResId: Int = ContactTitles.agencyDetailTitle

    /** MVP components. */
    private val viewModel: ContactAgencyDetailPresenter by inject()
    /**
     * The layout is inflated on first access and only from the main thread, which is why no
     * locking mode is used; onInit's setContentView is that first access and attaches the root.
     */
    private val binding: ActivityContactAgencyDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactAgencyDetailBinding.inflate(layoutInflater)
    }

    /** Bottom sheet showing the optimal offer details. */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override val presenter: ContactAgencyDetailPresenter
        get() = viewModel

    /**
     * The geolocation indicator's listener is set once here; setFavorite only toggles its
     * visibility, so a hidden indicator keeps the listener but cannot be tapped.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        useLightTitle(true)

        binding.agencyImageIndicatorGeolocation.setOnClickListener {
            onGeolocationIndicatorClicked()
        }
    }

    /**
     * The sheet is dismissed before the activity goes away so the dialog does not outlive the
     * activity's window.
     */
    override fun onDestroy() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        super.onDestroy()
    }

    /**
     * Only the advisor label is title-cased here, while displayAgencyWithoutAdvisor title-cases
     * the description instead.
     */
    override fun displayAgencyTitle(advisorLabel: String, agencyLabel: Message) {
        binding.agencyTitle.text = advisorLabel.toTitleCase()
        binding.agencyDescription.text = agencyLabel.resolveToString(context = this)
    }

    override fun showAgencyName(phoneNumber: String) {
        dialPhone(phoneNumber)
    }

    override fun showAddress(phoneNumber: String) {
        dialPhone(phoneNumber)
        showEmptyList()
    }

    override fun sendEmail(emailRecipient: String, body: Message) {
        sendMail(emailRecipient, body.resolveToString(this))
    }

    override fun displayAgencyWithoutAdvisor(title: Message, @StringRes description: Int) {
        binding.agencyTitle.text = title.resolveToString(context = this)
        binding.agencyDescription.text = getString(description).toTitleCase()
    }

    override fun hideContent() {
        binding.agencyDetailGroup.visibility = View.GONE
    }

    override fun showAgencyList() {
        binding.agencyTextIndicatorAppointment.visibility = View.VISIBLE
    }

    override fun setFavorite(isFavorite: Boolean) {
        binding.agencyImageIndicatorGeolocation.visibility = if (isFavorite) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The copied text joins the resolved name and the address with a space: "Agence Nord" and "1
     * rue X" give "Agence Nord 1 rue X", and a null name gives " 1 rue X".
     */
    override fun showAgencyDetails(name: Message?, address: String) {
        val formattedAddress = name?.resolveToString(context = this).orEmpty()

        binding.agencyName.text = formattedAddress
        val formattedInlineAddress = "$formattedAddress $address"
        // Tapping the name copies the full name-plus-address string, not just the name shown.
        binding.agencyName.setOnClickListener {
            onAddressClicked(formattedInlineAddress)
        }

        // When the address is empty, agencyAddress keeps its layout visibility and gets no
        // listener.
        if (address.isNotEmpty()) {
            binding.agencyAddress.apply {
                visibility = View.VISIBLE
                text = address
                setOnClickListener {
                    onAddressLinkClicked(formattedInlineAddress)
                }
            }
        }
    }

    private fun onAddressClicked(addressToBeCopied: String) {
        copyAddress(addressToBeCopied)
    }

    private fun onAddressLinkClicked(addressToBeCopied: String) {
        copyAddress(addressToBeCopied)
    }

    /**
     * The label names the clip entry, and the toast confirms the copy, because clipboard writes
     * give no other feedback.
     */
    private fun copyAddress(addressToBeCopied: String) {
        val label = getString(ReportBugStrings.contact_address_to_copy_label)
        copyToClipboard(label = label, value = addressToBeCopied)
        showToastResource(ReportBugStrings.contact_address_copied)
    }

    /**
     * The whole detail group is revealed only once opening days arrive, undoing hideContent.
     */
    override fun showOpenDays(openDaysList: List<AgencyOpenDaysUi>) {
        binding.agencyOpenDaysRecyclerView.adapter = ItemAdapter(openDaysList.map { OpenDayItem(it) })
        binding.agencyDetailGroup.visibility = View.VISIBLE
    }

    /**
     * The address is URI-encoded so spaces and commas stay inside the q parameter; 0,0 with a
     * query asks the map app to search for the text, and z=12 is the zoom level of the geo URI.
     */
    override fun showPhoneNumber(address: String) {
        val mapIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}&z=12")
        )
        startActivity(mapIntent)
    }

    /**
     * The coordinates are placed both as the centre and as the query, so the map app drops a
     * marker at that point.
     */
    override fun showMapLocation(latitude: Double, longitude: Double) {
        val mapIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude&z=12")
        )
        startActivity(mapIntent)
    }

    /**
     * Scrolling to 0 keeps the first entry in view after the adapter is replaced.
     */
    override fun showAdvisors(adapterMenuList: List<AgencyMenuItem>) {
        binding.agencyMenuRecyclerView.adapter = ItemAdapter(adapterMenuList.map(::toMenuAdapterItem))
        binding.agencyMenuRecyclerView.scrollToPosition(0)
    }

    /**
     * Each call replaces the listener, so the button always opens the list passed most recently.
     */
    override fun showOptimalOffer(scheduleItems: List<OptimalOfferItem>) {
        binding.optimalOfferButton.isVisible = true
        binding.optimalOfferButton.setOnClickListener {
            onScheduleClicked(scheduleItems)
        }
    }

    override fun showStatusDrawable(@DrawableRes icon: Int) {
        binding.agencyImageIndicator.setImageDrawable(DrawableResolver.getDrawable(this, icon))
    }

    /**
     * The closing line is hidden when status is null, so an old status text never stays on screen.
     */
    override fun showAgencyWithAdvisor(text: Message, status: Message?) {
        binding.agencyTextIndicatorStatus.text = text.resolveText(this)
        binding.agencyTextIndicatorClosing.text = status?.resolveText(this)
        binding.agencyTextIndicatorClosing.isVisible = status != null
    }

    override fun showTitleRes(@StringRes messageRes: Int) {
        binding.toolbar.setTitle(getString(messageRes))
    }

    override fun showEmptyList() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing target activity in the task is brought forward and
     * the activities above it are finished.
     */
    override fun showNoAdvisor() {
        navigator.navigateTo(this, NavigationKey.CONTACT_MAIL_TO, NavigationParameters(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * The visibility changes are handed to stopAfterCycle, so they run when it calls back rather
     * than at once.
     */
    override fun showNoAgency() {
        binding.shimmeringView.stopAfterCycle {
            binding.errorGenericServiceUnavailableLayout.root.isVisible = true
            binding.contactContentReady.isVisible = false
        }
    }

    /**
     * The shimmer is stopped immediately here, unlike hideLoading and showNoAgency, which wait for
     * stopAfterCycle.
     */
    override fun showLoader() {
        binding.shimmeringView.stopShimmer()
        binding.contactContentReady.isVisible = false
    }

    override fun hideLoading(isVisible: Boolean) {
        binding.shimmeringView.stopAfterCycle {
            binding.contactContentReady.isVisible = isVisible
        }
    }

    override fun showDefaultError() {
        navigator.navigate(this, NavigationKey.CONTACT_APPOINTMENT_BOOKING)
    }

    private fun onGeolocationIndicatorClicked() {
        presenter.showEmptyState()
    }

    private fun onScheduleClicked(scheduleItems: List<OptimalOfferItem>) {
        showScheduleSheet(scheduleItems)
    }

    /**
     * The when has no else branch, so each new AgencyMenuItem subtype needs its own branch here
     * for this to compile.
     */
    private fun toMenuAdapterItem(item: AgencyMenuItem): BaseItem<out AgencyMenuItem> {
        return when (item) {
            is SendMessageMenuItem -> {
                ActionButtonDelegate(item, presenter::navigateBack)
            }
            is MakeAppointmentItem -> {
                ActionButtonDelegate(item, presenter::showLoading)
            }
            is CallInfo -> {
                ClickableItemHolder(item, presenter::showNoAgency)
            }
        }
    }

    /**
     * Only the two button types get click handlers; the other four types are display-only
     * renderers.
     */
    private fun toScheduleAdapterItem(contactData: OptimalOfferItem): BaseItem<out Any> {
        return when (contactData) {
            is OptimalOfferItem.CallButton -> ClickableTextItem<HasText>(contactData, presenter::showError)
            is OptimalOfferItem.CancelCallButton -> ClickableTextItem<HasText>(contactData, presenter::showSearchResults)
            is OptimalOfferItem.Schedule -> TextPairItemRenderer(contactData)
            is OptimalOfferItem.Information -> TextItemBinder(contactData)
            is OptimalOfferItem.Title -> PaymentMethodTitleItem(contactData)
            is OptimalOfferItem.Description -> TextModelItem(contactData)
        }
    }

    /**
     * Every call inflates a fresh sheet layout and builds a new adapter from the list captured by
     * the button listener.
     */
    private fun showScheduleSheet(list: List<OptimalOfferItem>) {

        val sheetBinding = OptimalOfferSheetBinding.inflate(layoutInflater)

        // The agency name is passed to tagger each time the sheet is opened, before the sheet is
        // built.
        tagger.tag(presenter.getAgencyName())
        val adapter = ItemAdapter(list.map(::toScheduleAdapterItem))
        sheetBinding.optimalInformationContent.isVisible = true
        sheetBinding.optimalInformationContent.adapter = adapter

        // The field holds the newest dialog so that showEmptyList and onDestroy can dismiss it.
        bottomSheetDialog = createViewDialog(this, sheetBinding.root)
        bottomSheetDialog?.show()
    }
}
