/*
 * Runs the Paylib settings screen, which shows a toolbar above a list whose items the presenter
 * builds and sends through showCards. The activity only displays things: onResume asks the
 * presenter to reload the information, passing true only the first time. The presenter then drives
 * the loader, the list, the dialogs and the toaster messages through the view callbacks. Several
 * callbacks do something other than their names suggest: hideKeyboard shows the edition error,
 * onNextClicked hides the loader and reveals the list, showLoader dismisses the toaster and reset
 * shows the edition loading message. Activation is opened for a result, and RESULT_OK triggers a
 * reload.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconfiguration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.getKoin
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.ListToolbarBinding
import unnamed.MajorMinor
import unnamed.PassThroughIntentContract
import unnamed.PtopConfigurationView
import unnamed.R
import unnamed.TitledContent
import unnamed.TransferNavigator
import unnamed.addDecoration
import unnamed.createConfirmDialog
import androidx.activity.result.ActivityResultLauncher

class PtoPConfigurationActivity : MvpActivity<PtopConfigurationView, PtoPConfigurationPresenter>(),
    PtopConfigurationView {

    /**
     * Built on first access without locking; onInit sets its root as the content view before the
     * setup steps use its views.
     */
    private val binding: ListToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ListToolbarBinding.inflate(layoutInflater)
    }

    /**
     * The presenter is resolved from Koin on first access to presenter, with no qualifier and no
     * parameters.
     */
    private val presenterLazy: PtoPConfigurationPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PtoPConfigurationPresenter>(PtoPConfigurationPresenter::class, null, null)
    }

    /**
     * One adapter serves the whole life of the activity; showCards replaces its items instead of
     * installing a new adapter.
     */
    private var menuAdapter: ItemAdapter<TitledContent> = ItemAdapter()

    /**
     * Stays true until the first onResume has run, so only that call sends the page-load tag.
     */
    private var isFirstResume = true

    /**
     * Registered while the activity is being constructed, which the result API requires before the
     * activity starts. Any other result, such as a back press, leaves the screen as it is.
     * RESULT_OK reloads with isInitializing left at its default of false.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PassThroughIntentContract(),
        { if (it.resultCode == Activity.RESULT_OK) presenter.getPaylibInformation() }
    )

    override val presenter: PtoPConfigurationPresenter
        get() = presenterLazy

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = menuAdapter
            addDecoration()
        }
    }

    /**
     * Confirming tags the click and calls deactivatePaylib, the same path that showCancel uses;
     * the cancel button only closes the dialog.
     */
    override fun goToDeleteUserData() {
        tagger.tag("reglages_application_Pageload_popinsuppressiondesdonneespaylib")

        createConfirmDialog(
            this,
            title = R.string.transfer_ptop_delete_data_title,
            description = R.string.transfer_ptop_delete_data_message,
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.default_action_confirm),
                majorAction = {
                    tagger.tag("reglages_application_Clickevent_popinsuppressiondesdonneespaylib_confirmer")
                    presenter.deactivatePaylib()
                    it.dismiss()
                },
                minorTitle = getString(R.string.dialog_generic_button_cancel)
            )
        ).show()
    }

    /**
     * Runs the same deletion as goToDeleteUserData but with deactivation texts, and it sends no
     * tag when the user confirms.
     */
    override fun showCancel() {
        tagger.tag("reglages_application_Pageload_popindesactiverservicepaylib")

        createConfirmDialog(
            this,
            title = R.string.transfer_ptop_deactivate_title,
            description = R.string.transfer_ptop_deactivate_message,
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.transfer_ptop_deactivate),
                majorAction = {
                    presenter.deactivatePaylib()
                    it.dismiss()
                },
                minorTitle = getString(R.string.dialog_generic_button_cancel)
            )
        ).show()
    }

    /**
     * The presenter calls this when a deletion fails; it shows the edition error and its detail,
     * joined by a space, in the toaster.
     */
    override fun hideKeyboard() {
        with(binding.toasterProgressBar) {
            showMessageWithCallback(
                getString(R.string.transfer_ptop_edition_error) + " " + getString(R.string.transfer_ptop_edition_error_detail)
            )
        }
    }

    /**
     * Hides the list while loading; onNextClicked makes it visible again.
     */
    override fun showContentLoading() {
        binding.run {
            progressBar.showRes(R.string.transfer_ptop_loading)
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The presenter rebuilds the whole list on every menu change, so the adapter's items are
     * replaced each time.
     */
    override fun showCards(adapterMenuList: List<BaseItem<out TitledContent>>) {
        menuAdapter.updateItems(adapterMenuList)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume counts as the page initialization
        presenter.getPaylibInformation(isFirstResume)
        // Cleared after the call, so later resumes, such as returning from the condition or
        // settings screens, reload without the page-load tag.
        isFirstResume = false
    }

    override fun goToPaylibCondition() {
        TransferNavigator.openPtoPConditionDetail(this)
    }

    override fun goToPaylibAccountSettings() {
        TransferNavigator.openPtoPAccountSettings(this)
    }

    /**
     * Unlike the other navigations, this goes through the launcher so that a successful activation
     * refreshes the menu.
     */
    override fun goToPaylibActivation() {
        TransferNavigator.openPtoPConditionForResult(this, activityLauncher)
    }

    /**
     * The list is shown only in the progress bar's hide callback, once the bar is gone.
     */
    override fun onNextClicked() {
        binding.run {
            progressBar.hide {
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called after a successful deletion to remove the loading message that reset showed.
     */
    override fun showLoader() {
        with(binding.toasterProgressBar) {
            dismiss()
        }
    }

    /**
     * Called when a deletion starts; showLoader or hideKeyboard later replaces or removes this
     * message.
     */
    override fun reset() {
        with(binding.toasterProgressBar) {
            showResourceMessage(R.string.transfer_ptop_edition_loading)
        }
    }
}
