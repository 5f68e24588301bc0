/*
 * Shows a welcome screen whose scrollable content and docked action button are wired up in onInit,
 * with the presenter resolved lazily from the Koin scope. The presenter calls close to finish the
 * activity.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.welcome

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.CheckAndConfirmView
import unnamed.ClosableDataSource
import unnamed.WelcomeBinding
import unnamed.attachScrollElevation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

public class AccountsBlueIntradayWelcomeActivity : MvpActivity<ClosableDataSource, CheckAndConfirmView>(), ClosableDataSource {
    @OptIn(KoinInternalApi::class)
    override val presenter: CheckAndConfirmView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(CheckAndConfirmView::class, null, null)
    }

    private val binding: WelcomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        WelcomeBinding.inflate(this.layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        this.setContentView(this.binding.root)
        this.setupToolbar(false, false)

        // Ties the dock's elevation to the scroll view's scroll position.
        this.binding.dock.attachScrollElevation(this.binding.scrollView)
        b.C(this.binding.actionButton, { view -> this.presenter.refreshContent() })
    }

    /**
     * Finishes without setting a result.
     */
    public override fun close() {
        this.finish()
    }
}
