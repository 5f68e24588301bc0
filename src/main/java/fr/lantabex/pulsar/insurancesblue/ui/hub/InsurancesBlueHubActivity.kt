/*
 * Hosts a tabbed pager of insurance summary sections, with its presenter injected through Koin.
 * showSummary rebuilds the pager adapter and rebinds the tabs each time it is called, naming each
 * tab from its section's title. Any activity started through resultLauncher triggers a presenter
 * refresh when it returns.
 */
package fr.lantabex.pulsar.insurancesblue.ui.hub

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.CategoryPagerAdapter2
import unnamed.InsurancesBlueHubBinding
import unnamed.NavigationKey
import unnamed.R
import unnamed.InsurancesBlueHubPresenterContract
import unnamed.SummaryModel
import unnamed.InsurancesBlueHubView
import unnamed.selectTab
import unnamed.createTextSingleButtonDialog

class InsurancesBlueHubActivity : MvpActivity<InsurancesBlueHubView, InsurancesBlueHubPresenterContract>(), InsurancesBlueHubView {

    /**
     * The binding is inflated lazily, without locking, on its first access, which is
     * setContentView in onInit.
     */
    private val binding: InsurancesBlueHubBinding by lazy(LazyThreadSafetyMode.NONE) { InsurancesBlueHubBinding.inflate(layoutInflater) }
    override val presenter by inject<InsurancesBlueHubPresenterContract>()
    override val themeResId: Int = R.style.BF_Insurances_Push
    override val showToolbar = true
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Registered as a property so the registration happens while the activity is constructed,
     * before it starts. refresh runs for every returned result, whatever its code.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.refresh()
        }

    companion object;

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)
    }

    override fun showSummary(model: SummaryModel) {
        // The tab strip is hidden when there are zero sections or one section.
        binding.tabs.isGone = model.sections.size <= 1
        binding.pager.adapter = CategoryPagerAdapter2(model.sections, this)

        // The previous mediator is detached before a new one is attached, so only one mediator
        // links the tabs and the pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(model.sections[position].title)
        }.also { it.attach() }
    }

    /**
     * Index 1 is the second tab. Both the tab and the pager page are set, and only when the screen
     * was opened with the simulations key.
     */
    fun showSimulationsTab() {
        if (navigationKey == NavigationKey.INSURANCES_MAIN_SIMULATIONS) {
            binding.tabs.selectTab(1)
            binding.pager.currentItem = 1
        }
    }

    override fun showTitle(message: String) {
        // The message is shown as the title of a single-button dialog.
        createTextSingleButtonDialog(context = this, title = message).show()
    }

    override fun navigateBack() {
        closeScreen()
    }

}
