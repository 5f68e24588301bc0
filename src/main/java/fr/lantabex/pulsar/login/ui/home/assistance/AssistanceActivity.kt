/*
 * Shows the assistance menu as a list and sends each tapped entry to its action. The presenter
 * fills the list through initMenu, which wraps every entry in a row widget chosen by its kind and
 * attaches the adapter. It then swaps single rows through updateMenu, matching them by entry type.
 * Clickable rows call handleClick, which branches on the entry's type to open a URL, a web view, a
 * bug report or another screen by navigation key, or to pass a switch's state to the presenter.
 */
package fr.lantabex.pulsar.login.ui.home.assistance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.ActionDetailView
import unnamed.AssistanceBinding
import unnamed.FormItem as AssistanceEntry
import unnamed.SecurityOperation as AssistanceType
import unnamed.AssistanceView
import unnamed.BaseItem
import unnamed.BottomSheetOption
import unnamed.CheckableItem
import unnamed.ClickableTitleItem2
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.RemoteConfigKey
import unnamed.TextLabelItem
import unnamed.TitleDetailItem
import unnamed.TitledButtonItem
import unnamed.WebViewType
import unnamed.addDecoration
import unnamed.formatParam
import unnamed.findGeneralSettings
import unnamed.launchWebViewNoResult
import unnamed.openBugReportFragment
import unnamed.createTextSingleButtonDialog

internal class AssistanceActivity : MvpActivity<AssistanceView, ActionDetailView>(), AssistanceView {

    /**
     * Built on first access, which onInit triggers; the NONE mode skips locking, so this must only
     * be first read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AssistanceBinding.inflate(layoutInflater) }

    override val presenter: ActionDetailView by inject()
    override val titleRes: Int = R.string.assistance_menu_res

    /**
     * Created with the activity, so initMenu and updateMenu work on the same row list across
     * calls.
     */
    private val adapter = ItemAdapter<AssistanceEntry>()

    private var menuEnabled = false

    override val requiresAuthentication: Boolean
        get() = menuEnabled

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
    }

    private fun handleClick(item : AssistanceEntry) {
        // Only the entry's type picks the action; the entry's kind matters just in the switch
        // branch below.
        when (val type = item.type) {
            is AssistanceType.ApproveOperation -> {}
            is AssistanceType.UsefulNumbers -> startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(type.url)))
            is AssistanceType.CancelOperation -> launchWebViewNoResult(configuration, presenter.getLabel())
            is AssistanceType.ArchiveOperation -> openBugReportFragment()
            is AssistanceType.SignOperation -> configuration.navigateTo(
                this,
                NavigationKey.CONTACT_MY_FEELBACK,
                NavigationParameters(
                    isModal = true,
                    bundle = bundleOf(
                        "EXTRA_AGE" to ""
                    )
                )
            )
            is AssistanceType.ConfirmOperation -> startActivity(
                configuration.createIntent(
                    this,
                    NavigationKey.CONTACT_AGENCIES_AND_CASH_MACHINE
                )
            )
            is AssistanceType.SecurityAccountOperation -> launchWebViewNoResult(
                configuration,
                type.url,
                getString(type.title),
                WebViewType.STATELESS_WEB_VIEW_HEADER,
                false
            )
            is AssistanceType.RejectOperation -> {
                // A switch entry always passes its isChecked value to the presenter, but the tag
                // is recorded only when that value is true.
                if (item is AssistanceEntry.SwitchDetailItem) {
                    if (item.isChecked) {
                        tagger.tag("connexion_aide:assistanceclickdebug__affichageaide:assistanceclickdebug")
                    }
                    presenter.setEnabled(item.isChecked)
                }
            }
            is AssistanceType.ReviewOperation -> openUrl(configuration.findGeneralSettings().formatParam(RemoteConfigKey.RGPD_URL_KEY))
        }
    }

    /**
     * Chooses the row widget by entry kind; as an expression this when must cover every kind, so a
     * new kind needs a row here. Header rows get no click handler.
     */
    private fun AssistanceEntry.toAdapterItem(): BaseItem<out AssistanceEntry> = when (this) {
        is AssistanceEntry.HeaderItem -> TextLabelItem(this)
        is AssistanceEntry.SimpleLabelItem -> TitledButtonItem(this, ::handleClick)
        is AssistanceEntry.LabelDetailItem -> TitleDetailItem(this, ::handleClick)
        is AssistanceEntry.IllustratedLabelItem -> ClickableTitleItem2(this, ::handleClick)
        is AssistanceEntry.SwitchDetailItem -> CheckableItem(this, ::handleClick)
    }

    override fun showOkDialog() {
        // The dialog uses the screen title as its heading and the assistance description as its
        // body.
        createTextSingleButtonDialog(
            this,
            title,
            getString(R.string.assistance_description),
            BottomSheetOption(
                getString(R.string.dialog_generic_button_ok)
            ) { throw IllegalAccessException() }
        ).show()
    }

    override fun updateMenu(entry: AssistanceEntry) {
        // MainScope runs on the main dispatcher, so the adapter change happens on the UI thread
        // whichever thread the presenter calls from.
        MainScope().launch {
            // The row whose model has the same type as the new entry is replaced, so entry types
            // act as the row key.
            adapter.replaceMatching(
                entry.toAdapterItem(),
                { it.model.type == entry.type }
            )
        }
    }

    override fun initMenu(entries: List<AssistanceEntry>) {
        // Rows are mapped before the adapter is attached, so the list shows them all at once.
        adapter.replaceAll(entries.map { it.toAdapterItem() })
        with(binding.menuList) {
            // The qualified this is needed because, inside with, a bare adapter would name the
            // list view's own property.
            adapter = this@AssistanceActivity.adapter
            addDecoration()
        }
    }
}
