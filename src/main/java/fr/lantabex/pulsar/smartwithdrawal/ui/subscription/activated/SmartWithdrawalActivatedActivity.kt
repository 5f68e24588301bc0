/*
 * Shows a confirmation screen with a scrolling body and a dock whose elevation follows the scroll
 * position. Its only action is a withdraw button that navigates to the withdraw main destination
 * and closes this screen. The presenter comes from Koin, and the view type is Any, so the
 * presenter has no callbacks into this activity.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.activated

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.NavigationKey
import unnamed.SmartWithdrawalActivatedBinding
import unnamed.SmartWithdrawalActivatedPresenterContract
import unnamed.attachScrollElevation
import unnamed.viewBinding

internal class SmartWithdrawalActivatedActivity :
        MvpActivity<Any, SmartWithdrawalActivatedPresenterContract>() {
    override val presenter: SmartWithdrawalActivatedPresenterContract by inject()
    private val binding: SmartWithdrawalActivatedBinding by viewBinding (SmartWithdrawalActivatedBinding::inflate)

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setStatusBarAlpha(transparent = false)
        binding.dock.attachScrollElevation(binding.scrollView)
        // Dock elevation is tied to the scroll view here, so it changes as the content scrolls.
        binding.withdrawButton.setOnClickListener { onWithdrawClick(it) }
    }

    private fun onWithdrawClick(view: View) {
        navigator.navigate(this, NavigationKey.WITHDRAW_MAIN)
        // Finishing after navigating removes this screen from the back stack, so back from the
        // withdraw flow does not return here.
        finish()
    }
}
