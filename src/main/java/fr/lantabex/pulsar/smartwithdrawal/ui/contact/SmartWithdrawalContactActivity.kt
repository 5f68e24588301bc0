/*
 * Shows the smart withdrawal contact screen. onInit inflates the binding and sets it as content,
 * sets up the toolbar, links the dock's elevation to the scroll view and finishes the activity
 * when the close button is pressed. The presenter is injected through Koin.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.contact

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.SmartWithdrawalContactPresenterContract
import unnamed.SmartWithdrawalContactBinding
import unnamed.attachScrollElevation

class SmartWithdrawalContactActivity : MvpActivity<Any, SmartWithdrawalContactPresenterContract>() {
    override val presenter: SmartWithdrawalContactPresenterContract by inject()
    /**
     * Lazy without synchronization; the first read happens in onInit, before any listener can
     * touch it.
     */
    private val binding: SmartWithdrawalContactBinding by lazy(LazyThreadSafetyMode.NONE) { SmartWithdrawalContactBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, false)
        binding.dock.attachScrollElevation(binding.scrollView)

        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
