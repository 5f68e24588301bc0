/*
 * Shows the interstitial that asks the user to confirm a SecurPass transfer or reinstallation,
 * while a presenter injected through Koin makes the decisions. The factory stores the on-boarding
 * flag and the ordinal of the ConfirmationDialogType2 in the arguments. Both are read lazily and
 * handed to the presenter in onCreateView, and onViewCreated hides the transfer group and asks the
 * presenter which item to show. The presenter then calls back into the view methods here to
 * request the phone state permission, show a loader, show the transfer or reinstall texts, start
 * enrolment or close the activity.
 */
package fr.lantabex.pulsar.securpass.ui.transfer

import unnamed.startEnrolmentFromFragment
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.ConfirmationDialogType2
import unnamed.showPageLoadGenericError
import unnamed.IconRes
import unnamed.ItemType
import unnamed.SecurPassTransferPresenterContract
import unnamed.MessageOptions
import unnamed.SecurPassTransferFragmentBinding
import unnamed.SecurPassTransferView
import unnamed.StringIds
import unnamed.StringResources
import unnamed.viewBinding

class TransferFragment : MvpFragment<SecurPassTransferView, SecurPassTransferPresenterContract>(), SecurPassTransferView {

    companion object Factory {
        fun create(isOnBoarding: Boolean, isTransfer: Boolean): Fragment = TransferFragment().apply {
            // Only the ordinal is stored, and the lazy transferType indexes values() with it, so
            // the order of the enum entries decides what a stored number maps to.
            val transferKey = if (isTransfer) ConfirmationDialogType2.TRANSFER.ordinal else ConfirmationDialogType2.REINSTALL.ordinal
            arguments = bundleOf("IS_ON_BOARDING" to isOnBoarding, "TRANSFER_TYPE" to transferKey)
        }
    }

    override val presenter: SecurPassTransferPresenterContract by inject()

    // Reads the on-boarding flag from the arguments, falling back to the default value
    private val isOnBoarding: Boolean by lazy {
        val key = "IS_ON_BOARDING"
        val defaultValue: Boolean? = false
        val args = arguments
        val value = if (args != null) {
            // From API 33 the typed getter is used; below it the untyped get is cast, and a
            // missing or non-Boolean value becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, Boolean::class.javaObjectType)
            } else {
                args.get(key) as? Boolean
            }
        } else {
            null
        }
        // A null value falls back to defaultValue, which is false.
        value ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val transferType by lazy {
        // Missing arguments and a missing key both resolve to the TRANSFER ordinal.
        ConfirmationDialogType2.values()[arguments?.getInt("TRANSFER_TYPE", ConfirmationDialogType2.TRANSFER.ordinal) ?: ConfirmationDialogType2.TRANSFER.ordinal]
    }

    private val binding: SecurPassTransferFragmentBinding by viewBinding(SecurPassTransferFragmentBinding::bind)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter gets the flag and type before onViewCreated calls showItem, and it derives
        // its tracking values and screen tag from them.
        this.presenter.setItemSelected(isOnBoarding, transferType)
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ItemType.secur_pass_transfer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The group stays hidden until showItems makes it visible, so no texts or buttons show
        // while the permission request or loading runs.
        binding.transferGroup.visibility = View.GONE
        this.presenter.showItem(transferType)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onRetry() {
        (requireActivity() as AbstractActivity).withPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE)) {
            deniedDialog(StringIds.phone_state_permission_title, StringIds.phone_state_permission_message, true)
            onGranted { presenter.showEmptyState() }
            onDenied { showItems(transferType) }
        }
    }

    override fun hideContent() {
        // Dismisses the loader and starts enrolment, with REINSTALLATION as the origin for a
        // reinstall and TRANSFER otherwise.
        with(binding.toaster) { dismiss() }
        startEnrolmentFromFragment(this, if (transferType == ConfirmationDialogType2.REINSTALL) EnrolmentOriginType.REINSTALLATION else EnrolmentOriginType.TRANSFER)
    }

    override fun hideLoading() {
        with(binding.toaster) { dismiss() }
        // The generic page-load error is shown on the activity, and its callback finishes that
        // activity.
        with(requireActivity() as AbstractActivity) { showPageLoadGenericError(this) { finish() } }
    }

    override fun showLoading() {
        binding.toaster.showResourceMessage(StringIds.loading_message)
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * Uses the type passed in, which after a permission grant can differ from the one in the
     * arguments; confirm goes to presenter.onRetry and cancel opens a confirmation dialog.
     */
    override fun showItems(transferType: ConfirmationDialogType2) {
        binding.transferGroup.visibility = View.VISIBLE
        with(binding.toaster) { dismiss() }
        binding.cancelButton.setOnClickListener {
            showCancelDialog()
        }
        with(binding) {
            confirmButton.setOnClickListener { presenter.onRetry() }
            titleText.text = getString(transferType.title)
            descriptionText.text = getString(transferType.description)
            confirmButton.text = getString(transferType.confirm)
        }
    }

    private fun showCancelDialog() {
        this.displayGenericMessage(
            MessageOptions(StringResources.empty(), StringResources.fromRes(StringIds.transfer_cancel_title), StringResources.fromRes(StringIds.transfer_cancel_message), IconRes.dialog_icon, true),
            ActionOptions({
                presenter.hideProgress()
                // Confirming cancel lets the presenter either move to PIN entry or close the
                // activity; during on-boarding the fragment also calls dismiss.
                if (isOnBoarding) {
                    dismiss()
                }
            }, StringResources.fromRes(StringIds.dialog_confirm))
        )
    }
}
