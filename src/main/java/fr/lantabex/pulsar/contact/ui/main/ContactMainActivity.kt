/*
 * Hosts the contact screen as the passive view of a presenter that decides what to show. The
 * presenter pushes the menu list into the recycler adapter and switches the agency card between
 * loading, info and unavailable states. It also calls back into the navigation methods, which
 * start intents or use the navigator. The presenter and intent factory come lazily from the scope,
 * and the presenter is told on each resume.
 */
package fr.lantabex.pulsar.contact.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyDetailActivity
import fr.lantabex.pulsar.contact.ui.reportbug.issue.ReportBugIssueActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.ContactIntentFactory
import unnamed.ContactMainBinding
import unnamed.ContactResIds
import unnamed.ItemAdapter
import unnamed.ContactMainPresenterContract
import unnamed.Message
import unnamed.NavigationKey
import unnamed.ReportBugStrings
import unnamed.SessionSection
import unnamed.addDecoration
import unnamed.isNavigationShowHome
import unnamed.scope
import unnamed.startModalActivity

class ContactMainActivity : MvpActivity<ContactMainView, ContactMainPresenterContract>(), ContactMainView {

    override val isBackEnabled = true

    /**
     * Resolved from the scope once, on first access, and then reused; the presenter getter below
     * returns this same instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get<ContactMainPresenterContract>() }

    private val layoutResId = ContactResIds.contactMain

    /**
     * Inflated on first access, which is the setContentView call in onInit; the unsynchronized
     * lazy relies on the main thread only.
     */
    private val binding: ContactMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContactMainBinding.inflate(layoutInflater)
    }
    override val screenType = SessionSection.CONTACT
    /** A destination of the bottom navigation, shown with it (as the More menu is). */
    override val hasFooter = true

    private val contactIntentFactory: ContactIntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get<ContactIntentFactory>() }

    /**
     * Created with the activity and empty until setMenuItems hands it the presenter's list; onInit
     * attaches it to the recycler view.
     */
    private val adapter = ItemAdapter<Any>()

    override fun goToMakeSuggestions(age: String) {
        val intent = contactIntentFactory.createFeedbackIntent(this, age)
        startActivity(intent)
    }
    override fun openReportBug() {
        val intent = Intent(this, ReportBugIssueActivity::class.java)
        // Shown as a modal with a fixed intent flag value and no extra options.
        startModalActivity(intent, 67108864, null)
    }

    override fun setMenuItems(adapterMenuList: List<BaseItem<Any>>) {
        // Replaces the whole list each call rather than appending to it.
        adapter.updateItems(adapterMenuList)
    }

    override fun openHelpCenter() {
        // Starts whatever intent the factory's createManageCardsIntent builds; the factory method
        // chosen here decides the destination.
        val intent = contactIntentFactory.createManageCardsIntent(this)
        startActivity(intent)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The launching intent decides whether the toolbar shows the home navigation.
        val openShowHome = intent.isNavigationShowHome()
        setupToolbar(openShowHome, false)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDecoration()
    }

    override fun openSupportAndBlockingPro() {
        navigator
            .navigateTo(this, NavigationKey.CONTACT_SUPPORT_AND_BLOCKING_PRO)
    }

    override fun openChatSupport() {
        val intent = contactIntentFactory.createUsefulNumbersIntent(this)
        startActivity(intent)
    }

    override fun openContactCenter() {
        val intent = contactIntentFactory.createContactAgenciesIntent(this)
        startActivity(intent)
    }

    override fun openAgencyDetail() {
        val intent = Intent(this, ContactAgencyDetailActivity::class.java)
        startActivity(intent, null)
    }

    /**
     * Same end state as showAgencyUnavailable, with the two visibilities set in the opposite
     * order.
     */
    override fun showUnavailableAgency() {
        binding.agencyUnavailable.root.visibility = View.VISIBLE
        binding.agencyInformation.root.visibility = View.GONE
    }

    /**
     * Both messages are resolved to text against this activity. The button label is always the
     * same string resource.
     */
    override fun showAgencyInfo(title: Message, accessibilityDescription: Message) {
        binding.apply {
            agency.apply {
                visibility = View.VISIBLE
                contentDescription = accessibilityDescription.resolveToString(this@ContactMainActivity)
            }
            agencyInformation.title.text = title.resolveToString(this@ContactMainActivity)
            agencyInformation.button.text = this@ContactMainActivity.getString(ReportBugStrings.agencyButtonLabel)
        }
        // The agency card only forwards clicks to the presenter once this method has run, and
        // later calls set the listener again.
        setupAgencyClick()
    }

    override fun showAgencyUnavailable() {
        binding.agencyInformation.root.visibility = View.GONE
        binding.agencyUnavailable.root.visibility = View.VISIBLE
    }

    /**
     * Stops the shimmer at once, leaving neither the loading effect nor the content visible.
     */
    override fun hideAgencyContent() {
        binding.agencyInformation.content.visibility = View.GONE
        binding.agencyInformation.shimmeringView.root.stopShimmer()
    }

    /**
     * Runs after the base class's own resume work, so the presenter is notified each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override val presenter: ContactMainPresenterContract get() = viewModel

    /**
     * Returns the layout id constant rather than a separate title resource.
     */
    override val titleResId: Int? get() = layoutResId

    private fun setupAgencyClick() {
        binding.agency.setOnClickListener {
            presenter.onAgencyClicked()
        }
    }

    override fun openMailbox() {
        navigator
            .navigateTo(this, NavigationKey.CONTACT_MAILBOX)
    }

    override fun openFaq() {
        navigator
            .navigateTo(this, NavigationKey.CONTACT_FREQUENTLY_ASKED_QUESTIONS)
    }

    override fun openAppointmentBooking() {
        navigator
            .navigateTo(this, NavigationKey.CONTACT_APPOINTMENT_BOOKING)
    }

    /**
     * Unlike hideAgencyContent, lets the current shimmer cycle finish and only then reveals the
     * content.
     */
    override fun showAgencyInformation() {
        binding.agencyInformation.shimmeringView.root.stopAfterCycle {
            binding.agencyInformation.content.visibility = View.VISIBLE
        }
    }
}
