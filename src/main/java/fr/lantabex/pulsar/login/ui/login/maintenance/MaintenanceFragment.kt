/*
 * Displays either a list of maintenance help items or a single unavailability message, depending
 * on which ItemsView method the injected presenter calls. showItems fills a recycler with header
 * and message rows. It also wires retry and help buttons that notify the presenter and then call
 * onDismiss2 on the host. showSelectedItem hides that list, makes the page non-cancelable and
 * offers only a close button that finishes the host activity. The host is notified through
 * ItemEventListener on attach and detach.
 */
package fr.lantabex.pulsar.login.ui.login.maintenance

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.DismissibleDialog
import unnamed.ItemAdapter
import unnamed.ItemEventListener
import unnamed.ItemsView
import unnamed.MaintenanceListItem
import unnamed.LoginAnim
import unnamed.LoginLayout
import unnamed.LoginStrings
import unnamed.MaintenanceMessage
import unnamed.MessageItem
import unnamed.SecurPassView
import unnamed.StringItem
import unnamed.attachScrollElevation
import unnamed.viewBinding

/**
 * Maintenance page of the login flow.
 */
class MaintenanceFragment : MvpFragment<ItemsView, SecurPassView>(LoginLayout.serviceFragment),
    ItemsView,
    DismissibleDialog {

    private val binding by viewBinding(MaintenanceBindingFunction())

    override val presenter: SecurPassView by inject()
    /**
     * Starts true; showSelectedItem turns it off, and isCancelable reports the current value.
     */
    private var cancelable = true

    /**
     * Retry and help both cast the host with as, so a host that is not an ItemEventListener throws
     * ClassCastException here.
     */
    private fun onRetryClick(view: View) {
        presenter.hideProgress()
        (activity as ItemEventListener).onDismiss2()
    }

    private fun onHelpClick(view: View) {
        presenter.showProgress()
        (activity as ItemEventListener).onDismiss2()
    }

    /**
     * A host that is not a BaseActivity makes this a no-op; the transition override comes after
     * finish, so it sets the closing animation.
     */
    private fun onCloseClick(view: View) {
        (activity as? BaseActivity)?.run {
            this.setResult(Activity.RESULT_CANCELED)
            this.finish()
            this.overridePendingTransition(LoginAnim.closeEnter, LoginAnim.closeExit)
        }
    }

    override fun showSelectedItem(item: MaintenanceMessage) {
        tagger.tag("connexion_aide:information__nonbloquante")
        this.setCancelable(false)
        // Asks the activity to rebuild its options menu right after cancelable has changed.
        activity?.invalidateOptionsMenu()
        tagger.tag("connexion_erreur:maintenance__affichageerreur:maintenance")
        // The two panels are exclusive: the list is hidden before the unavailability panel is
        // shown.
        binding.maintenanceMessages.root.isVisible = false
        binding.unavailability.root.isVisible = true
        binding.unavailability.run {
            titleText.text = item.title
            messageText.text = item.message
            closeButton.setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    /**
     * Notifies the host with onItemChecked(this, false) only if it implements ItemEventListener;
     * otherwise attach proceeds silently.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? ItemEventListener)?.onItemChecked(this, false)
    }

    override fun onDetach() {
        // After detach the host hears onItemClicked, and the home icon enabled by showItems is
        // turned off again; the cast to BaseActivity is unchecked.
        super.onDetach()

        (context as? ItemEventListener)?.onItemClicked(this)
        (requireActivity() as BaseActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    override fun showItems(items: List<MaintenanceListItem>) {
        tagger.tag("connexion_aide:information__affichageaide:information")

        (requireActivity() as BaseActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (requireActivity() as BaseActivity).supportActionBar?.setTitle(getString(LoginStrings.helpTitle))
        binding.maintenanceMessages.apply {
            // The when is used as an expression, so it must cover every MaintenanceListItem case:
            // headers become StringItem rows and messages become MessageItem rows.
            val adapter = ItemAdapter(items.map { item ->
                when (item) {
                    is MaintenanceListItem.Header -> StringItem(item)
                    is MaintenanceListItem.Message -> MessageItem(item)
                }
            })

            recyclerView.adapter = adapter
            retryButton.setOnClickListener {
                onRetryClick(it)
            }

            helpButton.setOnClickListener {
                onHelpClick(it)
            }

            dock.visibility = View.VISIBLE
            // The dock is made visible and its elevation is tied to the recycler's scrolling.
            dock.attachScrollElevation(recyclerView)
        }
    }

    /**
     * Never dismissible, while cancelation depends on the cancelable flag.
     */
    override fun isDismissible() = false

    override fun isCancelable() = cancelable

    fun setCancelable(value: Boolean) {
        cancelable = value
    }

    companion object {
        fun newInstance() = MaintenanceFragment()
    }
}
