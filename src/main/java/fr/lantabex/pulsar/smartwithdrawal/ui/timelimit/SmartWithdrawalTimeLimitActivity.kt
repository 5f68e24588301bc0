/*
 * Shows a scrolling card screen whose only action button closes the activity. The presenter is
 * injected through Koin, but no calls to it appear here.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.timelimit

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.CardScrollBinding
import unnamed.SmartWithdrawalTimeLimitPresenterContract
import unnamed.attachScrollElevation

internal class SmartWithdrawalTimeLimitActivity : MvpActivity<Any, SmartWithdrawalTimeLimitPresenterContract>() {
    override val presenter: SmartWithdrawalTimeLimitPresenterContract by inject()

    /**
     * Inflated on first access. NONE skips locking because the binding is only read from onInit on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardScrollBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(false, false)

        with(binding) {
            cardView.attachScrollElevation(scrollView)
            // The button does nothing but end this screen, returning to whatever launched it.
            actionButton.setOnClickListener { finish() }
        }
    }
}
