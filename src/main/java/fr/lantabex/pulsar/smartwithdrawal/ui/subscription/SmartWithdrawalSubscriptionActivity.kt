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

internal class SmartWithdrawalSubscriptionActivity : MvpActivity<SmartWithdrawalSubscriptionView, ConfirmView2>(), SmartWithdrawalSubscriptionView {

    override val presenter: ConfirmView2 by inject()

    /**
     * Built without synchronization because this class uses it only from onInit and the click
     * callback. It is first inflated in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DetailBinding2.inflate(layoutInflater) }

    private fun onSubmitClicked(view: View) {
        presenter.reload()
    }

    override fun onInit(instanceState: Bundle?) {
        setContentView(binding.root)
        configureSystemBars(true)
        binding.dock.attachScrollElevation(binding.scrollView)
        // Each resource string is resolved and then parsed as HTML, so markup in the resources
        // shows as styled text.
        binding.statusText.text = resolveToString(StringResources.fromId(SmartWithdrawalStrings.subscriptionStatus), this).fromHtml()
        binding.detailText.text = resolveToString(StringResources.fromId(SmartWithdrawalStrings.subscriptionDetail), this).fromHtml()
        binding.noteText.text = resolveToString(StringResources.fromId(SmartWithdrawalStrings.subscriptionNote), this).fromHtml()
        binding.amountText.text = resolveToString(StringResources.fromId(SmartWithdrawalStrings.subscriptionAmount), this).fromHtml()
        binding.dateText.text = resolveToString(StringResources.fromId(SmartWithdrawalStrings.subscriptionDate), this).fromHtml()
        binding.button.setOnClickListener { onSubmitClicked(it) }
    }

    override fun navigateBack() {
        // finish() after navigateHome removes this screen, so back does not return to it.
        navigateHome()
        finish()
    }
}
