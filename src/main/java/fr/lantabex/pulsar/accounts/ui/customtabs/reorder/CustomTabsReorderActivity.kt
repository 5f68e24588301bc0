/*
 * Shows a draggable list of filter rows whose order the user can change and save. Each drag
 * reported through RowMoveCallback moves the row in the adapter and passes the same from and to
 * positions to the presenter, which reports back through setLoading whether the save button should
 * be enabled. Pressing save shows a loader and calls onRetry. setEnabled(true) then closes the
 * screen with a result, while setEnabled(false) shows a failure message. showItems must run before
 * any drag, because it is what creates reorderAdapter.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.reorder

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.CustomTabsReorderBinding
import unnamed.FilterRow
import unnamed.ItemAdapter
import unnamed.ProgressView3
import unnamed.RowMoveCallback
import unnamed.ScreenView10
import unnamed.StringRes
import unnamed.TitleRes
import unnamed.TitleSubtitleDelegate
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.finishWithResult

class CustomTabsReorderActivity : MvpActivity<ScreenView10, ProgressView3>(), ScreenView10 {

    /**
     * Koin resolves this only when presenter is first read.
     */
    private val presenterLazy: Lazy<ProgressView3> = inject()

    /**
     * The binding is inflated without locking on first access, which happens at setContentView in
     * onInit.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        CustomTabsReorderBinding.inflate(layoutInflater)
    }
    /**
     * This is assigned only in showItems, so a move before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var reorderAdapter: ItemAdapter<FilterRow>

    override val presenter: ProgressView3
        get() {
            return presenterLazy.value
        }

    override val titleRes: Int
        get() {
            return TitleRes.synthesis_custom_tabs_reorder_title
        }

    private val binding: CustomTabsReorderBinding by bindingLazy

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        binding.saveButton.setOnClickListener {
            binding.loader.showResourceMessage(StringRes.synthesis_custom_tabs_reorder_saving)
            // onRetry saves the presenter's current reordered list.
            presenter.onRetry()
        }
        binding.dock.attachScrollElevation(binding.recyclerView)
        tagger.tag("comptes_application_Pageload_personnalisation_modification_ordre_de_liste")
    }

    override fun showItems(rows: List<FilterRow>) {
        // Each call replaces the adapter with a fresh one built from rows.
        reorderAdapter = ItemAdapter(rows.map { TitleSubtitleDelegate(it) })

        val touchHelper = ItemTouchHelper(RowMoveCallback(this, ::onMove))
        touchHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.apply {
            adapter = reorderAdapter
            addDecoration()
        }
    }

    private fun onMove(fromPosition: Int, toPosition: Int) {
        reorderAdapter.notifyItemMoved(fromPosition, toPosition)
        // showProgress applies the same move to the presenter's id list, so both orders stay in
        // step.
        presenter.showProgress(fromPosition, toPosition)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            tagger.tag("comptes_application_Pageload_personnalisation_succes_modification_ordre_de_liste")
            // The result is sent only once the loader's dismiss callback runs.
            binding.loader.dismiss { finishWithResult() }
        } else {
            binding.loader.showMessageResource(StringRes.synthesis_custom_tabs_reorder_failed)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // isLoading is true here when the order differs from the saved one, and that is what
        // enables the save button.
        binding.saveButton.isEnabled = isLoading
    }
}
