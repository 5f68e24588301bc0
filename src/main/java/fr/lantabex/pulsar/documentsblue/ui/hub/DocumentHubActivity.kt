/*
 * Runs the document hub screen as the view half of an MVP pair, with a presenter taken lazily from
 * Koin and a layout inflated once and set in onInit. The presenter picks which BlueFeature entries
 * appear and hands them to showMenuItems. Each tapped row goes back to the presenter, which
 * answers by calling one of the open or goTo methods here. Those methods either use the shared
 * navigator with a NavigationKey or start an Intent from DocumentsBlueIntents. For RIB/IBAN,
 * showLoader comes first and goToRibIban navigates only after that toaster is dismissed.
 */
package fr.lantabex.pulsar.documentsblue.ui.hub

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.BlueFeature
import unnamed.ClickableMenuItem
import unnamed.DocumentHubBinding
import unnamed.DocumentHubPresenterInterface
import unnamed.DocumentsBlueIntents
import unnamed.DocumentsBlueStrings
import unnamed.ItemAdapter
import unnamed.MenuItemModel
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.addDecoration
import androidx.core.os.bundleOf
import org.koin.android.ext.android.getKoin

class DocumentHubActivity : MvpActivity<DocumentHubView, DocumentHubPresenterInterface>(), DocumentHubView {

    override val isBackEnabled = true

    override val presenter: DocumentHubPresenterInterface
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                getKoin().get(DocumentHubPresenterInterface::class, null, null)
            }

    override val titleRes: Int = DocumentsBlueStrings.hubTitle

    /**
     * NONE skips locking, and the binding is built on its first access, which is the
     * setContentView call in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DocumentHubBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {

        setContentView(binding.root)

        setupToolbar(
            homeAsUp = true,
            showClose = false
        )
    }

    override fun openDigitalDocuments() {
        navigator.navigateTo(this, NavigationKey.DOCS_DIGITAL)
    }

    override fun openUploadDocuments() {
        navigator.navigateTo(
            activity = this,
            key = NavigationKey.REQUESTS_BLUE_UPLOAD_DOCUMENTS
        )
    }

    override fun openEdocEnrollment() {
        val intent = DocumentsBlueIntents.edocEnrollment(this)
        startActivity(intent)
    }

    override fun openDigitalSafe() {
        val intent = DocumentsBlueIntents.digitalSafe(this)
        startActivity(intent)
    }

    override fun openComingSoon() {
        navigator.navigateTo(this, NavigationKey.COMING_SOON)
    }

    override fun showMenuItems(menuItems: List<BlueFeature>) {
        val clickableItemList = menuItems.map { blueFeature ->
            ClickableMenuItem(
                item = MenuItemModel(
                    drawable = blueFeature.drawableResource,
                    titleString = blueFeature.titleResource?.let(::getString) ?: "",
                    description = blueFeature.descriptionResource?.let(::getString) ?: "",
                    tag = blueFeature
                )
            ) { performNavigationChoice(it) }
        }

        binding.recyclerViewMenuItem.adapter = ItemAdapter(clickableItemList)
        binding.recyclerViewMenuItem.addDecoration()
    }

    override fun goToRibIban(accountId: String?) {
        // Navigation waits for the dismiss callback, so the loader shown by showLoader is gone
        // before the next screen opens.
        binding.toaster.dismiss {
            // A null or empty id means no single account was found, so the user is sent to the
            // account list to pick one.
            if (accountId.isNullOrEmpty()) {
                val intentAccount = DocumentsBlueIntents.accountsList(this)
                startActivity(intentAccount)
            } else {
                navigator.navigateTo(
                    activity = this,
                    key = NavigationKey.ACCOUNTS_RIB_IBAN,
                    parameters = NavigationParameters(
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        bundle = bundleOf("EXTRA_ACCOUNT_ID" to accountId)
                    )
                )
            }
        }
    }

    override fun onReload() {
        reloadContent()
    }

    override fun showLoader() {
        binding.toaster.showResourceMessage()
    }

    private fun performNavigationChoice(item: BlueFeature) {
        presenter.onMenuItemSelected(item)
    }
}
