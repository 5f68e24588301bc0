/*
 * Builds the standard account-choice screen on top of AccountsChoiceBaseFragment: it shows the
 * shared binding, sets the toolbar title, and puts the base class's adapters into the recycler
 * view with a divider decoration and the scroll-linked save dock. It then passes the save button
 * to b.C together with a block that calls presenter.reset().
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.coach.ui.common.accountchoice.adapters.AccountChoiceDividerDecoration
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.AccountsChoiceBaseFragment
import org.koin.android.ext.android.inject
import unnamed.AccountsChoicePresenterContract
import unnamed.ThresholdLabels
import unnamed.attachScrollElevation

class CoachNotificationsAccountsChoiceActivity : AccountsChoiceBaseFragment() {

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        initToolbar(true)
        supportActionBar?.setTitle(getString(ThresholdLabels.accountsChoiceTitle))

        with(binding.recyclerView) {
            // Size is not fixed, so the list is measured again when the account rows change.
            setHasFixedSize(false)
            adapter = adapters
            // Disable default recycler animations
            itemAnimator = null

            binding.saveChoiceDock.attachScrollElevation(this)
            addItemDecoration(AccountChoiceDividerDecoration(this@CoachNotificationsAccountsChoiceActivity))
        }
        b.C(binding.saveButton) {
            presenter.reset()
        }
    }

    /**
     * Koin resolves this lazily on first access and uses no qualifier, whereas the validation
     * screen asks for a qualified binding.
     */
    override val presenter: AccountsChoicePresenterContract by inject()
}
