/*
 * Hosts a web view whose options menu carries a text item and an action item that opens the
 * SECURPASS_HOME screen through stepUpFlow. The menu labels come from configFlags: index 0 titles
 * the text item when the menu is built, and index 1 titles the action item. Once the menu exists,
 * the fragment calls presenter.hideLoading(). The presenter may then call back onReload(), which
 * shows the action item with its label.
 */
package fr.lantabex.pulsar.login.ui.onboarding

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewFragment
import org.koin.android.ext.android.inject
import unnamed.WebViewListener
import unnamed.LoadingView2
import unnamed.NavigationKey
import unnamed.WebViewConfig

class DpwForProtectedUsersWebviewFragment : GenericWebViewFragment(), WebViewListener {

    companion object {

        /**
         * Both values may be null and are stored as they are under the two string keys.
         */
        fun newInstance(config: WebViewConfig?, postParams: String?): DpwForProtectedUsersWebviewFragment {
            val fragment = DpwForProtectedUsersWebviewFragment()
            fragment.arguments = bundleOf(
                    "WEB_VIEW_CONFIG_PARCELABLE_KEY" to config,
                    "WEB_VIEW_POST_PARAMS_KEY" to postParams
            )

            return fragment
        }

    }

    private var actionMenuItem: MenuItem? = null
    override var menuResId: Int? = null

    override val presenter: LoadingView2 by inject()

    private fun openSecurPassHome(): Boolean {
        stepUpFlow.navigateTo(
                activity = requireActivity(),
                key = NavigationKey.SECURPASS_HOME)
        // Returning false reports the tap as not consumed, even though the navigation has already
        // been started.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_securpass_home, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // The text item keeps its inflated title unless configFlags is non-null and yields a first
        // label; the tooltip gets the same label.
        configFlags?.get(0)?.let { label ->
            (menu.findItem(R.id.menu_text) as MenuItem).apply {
                this.title = label
                MenuItemCompat.setTooltipText(this, label)
            }
        }
        // The cast requires menu_action to exist in menu_securpass_home. The reference is kept
        // because onReload has no access to the menu.
        actionMenuItem = menu.findItem(R.id.menu_action) as MenuItem

        // This runs after actionMenuItem is assigned, so a callback to onReload from the presenter
        // finds the item rather than null.
        presenter.hideLoading()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.menu_action -> openSecurPassHome()
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * This runs only when configFlags gives a second label; otherwise the action item keeps its
     * inflated visibility and title.
     */
    override fun onReload() {
        configFlags?.get(1)?.let { label ->
            actionMenuItem?.isVisible = true
            actionMenuItem?.title = label
            actionMenuItem?.let { MenuItemCompat.setTooltipText(it, label) }
        }
    }

    /**
     * The stored value is not used by onCreateOptionsMenu here, which always inflates
     * menu_securpass_home.
     */
    override fun setMenuTitleRes(menuResId: Int?) {
        this.menuResId = menuResId
    }

    override fun showsOptionsMenu(): Boolean = true

}
