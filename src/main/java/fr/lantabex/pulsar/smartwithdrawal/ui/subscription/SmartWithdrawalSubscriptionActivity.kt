/*
 * Shows the smart withdrawal subscription offer and hands the user's answer to an injected
 * presenter. onInit inflates the layout, fills five text views from string resources rendered as
 * HTML, and wires the button to presenter.reload. The view callbacks then either start the EULA
 * screen or return home and close this activity.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ConfirmView2
import unnamed.DetailBinding2
import unnamed.SmartWithdrawalStrings
import unnamed.SmartWithdrawalSubscriptionView
import unnamed.StringResources
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.navigateHome
import unnamed.startEula

internal class SmartWithdrawalSubscriptionActivity : MvpActivity<SmartWithdrawalSubscriptionView, ConfirmView2>(), SmartWithdrawalSubscriptionView {

    override val presenter: ConfirmView2 by inject()

    /**
     * Built on first access in onInit without locking, which holds as long as it is only touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DetailBinding2.inflate(layoutInflater) }

    /**
     * The click does no work here beyond asking the presenter to reload.
     */
    private fun onSubmitClicked(view: View) {
        presenter.reload()
    }

    override fun onInit(instanceState: Bundle?) {
        setContentView(binding.root)
        configureWindow(true)
        binding.card.attachScrollElevation(binding.scrollView)
        binding.statusText.text = StringResources.fromId(SmartWithdrawalStrings.subscriptionStatus).resolveToString(this).fromHtml()
        binding.detailText.text = StringResources.fromId(SmartWithdrawalStrings.subscriptionDetail).resolveToString(this).fromHtml()
        binding.noteText.text = StringResources.fromId(SmartWithdrawalStrings.subscriptionNote).resolveToString(this).fromHtml()
        binding.amountText.text = StringResources.fromId(SmartWithdrawalStrings.subscriptionAmount).resolveToString(this).fromHtml()
        binding.dateText.text = StringResources.fromId(SmartWithdrawalStrings.subscriptionDate).resolveToString(this).fromHtml()
        binding.button.setOnClickListener { onSubmitClicked(it) }
    }

    /** The offer is accepted: the subscription goes on with the terms (EULA) screen. */
    override fun proceed() = startEula()

    override fun navigateBack() {
        navigateHome()
        // Calling finish after navigateHome closes this screen, so going back does not return to
        // it.
        finish()
    }
}
