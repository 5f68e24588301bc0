/*
 * Displays a list of currencies in an MVP activity and hands each click to a presenter obtained
 * from the Koin scope. The presenter drives the screen through showItems, which rebuilds the list,
 * and setEnabled, which sets the activity result and closes the screen.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.settings.currency

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.ClickableItem3
import unnamed.Currency2
import unnamed.DocumentSignaturePresenter
import unnamed.ItemAdapter
import unnamed.ItemListView10
import unnamed.ToolbarLayoutBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class AccountsBlueIntradaySettingsCurrencyActivity : MvpActivity<ItemListView10, DocumentSignaturePresenter>(), ItemListView10 {
    @OptIn(KoinInternalApi::class)
    override val presenter: DocumentSignaturePresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(DocumentSignaturePresenter::class, null, null)
    }
    /**
     * NONE skips locking, so the binding must be read from only one thread.
     */
    private val binding: ToolbarLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarLayoutBinding.inflate(this.layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        this.setContentView(this.binding.root)
        this.setupToolbar(true, true)

        // The toolbar's navigation button calls the presenter's onStart rather than finishing the
        // activity directly.
        this.binding.toolbar.setNavigationOnClickListener { this.presenter.onStart() }
    }

    public override fun setEnabled(enabled: Boolean) {
        // true maps to RESULT_CANCELED and false maps to RESULT_OK.
        this.setResult(if (enabled) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        this.finish()
    }

    public override fun showItems(model: List<Currency2>) {
        // Each call installs a new adapter, replacing the whole list, and each currency's click is
        // bound to presenter::setHandler.
        this.binding.recyclerView.adapter = ItemAdapter(model.map(
                { currency -> ClickableItem3(currency, this.presenter::setHandler) }))
    }
}
