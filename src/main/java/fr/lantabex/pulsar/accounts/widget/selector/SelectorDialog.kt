/*
 * Shows a dialog, styled as a bottom sheet, that lists labels and reports the key of the one
 * tapped. Launcher.show sets title, items and onItemSelected on a new instance before showing it.
 * onViewCreated then reads them to set the toolbar title and fill the list, so they must be set
 * before the view is created.
 */
package fr.lantabex.pulsar.accounts.widget.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.SelectorFragmentBinding
import timber.log.Timber
import unnamed.BaseDialogFragment
import unnamed.ItemAdapter
import unnamed.setLinearLayoutManager
import unnamed.viewBinding

class SelectorDialog : BaseDialogFragment() {
    private val binding: SelectorFragmentBinding by viewBinding(SelectorFragmentBinding::bind)

    var title: String = ""
    /**
     * Keys are what onItemSelected receives and values are the labels shown, in the map's
     * iteration order.
     */
    var items: Map<String, String> = emptyMap()
    var onItemSelected: (selectedItemModel: String) -> Unit = {}
    private val adapter = ItemAdapter<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.selector_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appBar.setTitle(title)
            appBar.setNavigationOnClickListener { dismiss() }
            itemsRecyclerView.setLinearLayoutManager()
            itemsRecyclerView.adapter = adapter
        }
        populateItems()
    }

    private fun populateItems() {
        // The row's click handler ignores the label it gets, reports the entry's key, then
        // dismisses. For example, "fr" to "French" shows French and reports fr.
        adapter.replaceAll(items.map { SelectorItem(it.value) { _ -> onItemSelected(it.key) ; dismiss() } })
    }

    companion object Launcher {
        fun show(
                activity: FragmentActivity,
                title: String,
                items: Map<String, String>,
                onItemSelected: (itemModel: String) -> Unit) {
            SelectorDialog().apply {
                this.title = title
                this.items = items
                this.onItemSelected = onItemSelected
            }.run {
                // When the activity is finishing, only a warning is logged and the callback is
                // never called.
                if (!activity.isFinishing) {
                    show(activity.supportFragmentManager, "SelectorDialog")
                } else {
                    Timber.w("Cant' display selector - $title")
                }
            }
        }
    }
}
