/*
 * Shows a full-screen prompt to create or update an email, professional email or mobile contact,
 * configured by the notification ack id, contact type and action passed as arguments. The
 * arguments are read lazily by the param delegates, and the first use of the presenter resolves it
 * from the scope with the ack id and type. The presenter calls back through the
 * TransferAttachmentView overrides, most of which start activities through activityLauncher, whose
 * result goes back to presenter.setLoading. showSummary fills the toolbar, title, image,
 * description and action buttons once the loader hides.
 */
package fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile

import unnamed.of
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.profilesdk.databinding.EmailMobileInterstitialFragmentBinding
import fr.lantabex.pulsar.profilesdk.ui.help.HelpActivity
import fr.lantabex.pulsar.profilesdk.ui.media.email.help.EmailOperatoryModeActivity
import fr.lantabex.pulsar.profilesdk.ui.media.email.incitement.EmailIncitementActivity
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdateActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.incitement.MobileIncitementActivity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import unnamed.AnimResIds
import unnamed.ContactType
import unnamed.DocumentReference
import unnamed.EmailEntry
import unnamed.InterstitialType
import unnamed.descriptionRes
import unnamed.from
import unnamed.iconRes
import unnamed.isSecondaryActionHidden
import unnamed.primaryActionRes
import unnamed.secondaryActionRes
import unnamed.titleRes
import unnamed.titleWithFirstNameRes
import unnamed.toolbarTitleRes
import unnamed.LayoutResIds
import unnamed.MediaListItem
import unnamed.MediaPickerView
import unnamed.MediaUsage
import unnamed.MobilePhoneEntry
import unnamed.MobilePhone
import unnamed.PassThroughIntentContract
import unnamed.SyncAction
import unnamed.TransferAttachmentView
import unnamed.attachScrollElevation
import unnamed.hasMediaWithUsage
import unnamed.launchMobileUpdate
import unnamed.launchMobileUpdateWithPhone
import unnamed.scope
import unnamed.viewBinding

/**
 * Interstitial fragment.
 */
class EmailMobileInterstitialFragment : MvpFragment<TransferAttachmentView, MediaPickerView>(LayoutResIds.emailMobileInterstitialFragment), TransferAttachmentView {

    companion object {

        /**
         * Stores the three values under the same keys that ackIdHolder, typeHolder and
         * actionHolder read, so a key changed here must change there too.
         */
        fun newInstance(notificationId: String, interstitialType: ContactType, interstitialAction: SyncAction) = EmailMobileInterstitialFragment()
            .apply {
                arguments = bundleOf(
                    "EXTRA_NOTIFICATION_ACK_ID" to notificationId,
                    "ARGUMENT_PROFILE_INTERSTITIAL_TYPE" to interstitialType,
                    "ARGUMENT_PROFILE_INTERSTITIAL_ACTION" to interstitialAction
                )
            }
    }

    private val binding by viewBinding(EmailMobileInterstitialFragmentBinding::bind)

    private val ackIdHolder = param<String>("EXTRA_NOTIFICATION_ACK_ID")
    private val typeHolder = param<ContactType>("ARGUMENT_PROFILE_INTERSTITIAL_TYPE")
    private val actionHolder = param<SyncAction>("ARGUMENT_PROFILE_INTERSTITIAL_ACTION")
    /**
     * Reading presenter for the first time also reads notificationAckId and interstitialType, so
     * it must not happen before the arguments are set; SYNCHRONIZED makes every thread share one
     * instance.
     */
    private val presenterHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get<MediaPickerView>(MediaPickerView::class, null) { of(notificationAckId, interstitialType) } }

    private val notificationAckId: String by ackIdHolder
    private val interstitialType: ContactType by typeHolder
    private val interstitialAction: SyncAction by actionHolder
    /**
     * The launcher is registered as a field initializer because AndroidX requires
     * registerForActivityResult to be called before the fragment is started. The callback passes
     * true only for RESULT_OK with a non-empty ack id, so RESULT_CANCELED, or any result with an
     * empty id, gives false.
     */
    private val activityLauncher = registerForActivityResult(PassThroughIntentContract()) {
        presenter.setLoading(Activity.RESULT_OK == it.resultCode && notificationAckId.isNotEmpty())
    }

    override val presenter: MediaPickerView
        get() = presenterHolder.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar, false)
        binding.dock.attachScrollElevation(binding.scrollView)
        presenter.hideKeyboard()
    }

    override fun showError(mobilePhone: MobilePhone) = launchMobileUpdateWithPhone(mobilePhone, activityLauncher)
    override fun showMainScreen() = activityLauncher.launch(Intent(requireContext(), HelpActivity::class.java))

    /**
     * Runs inside the loader's hide callback. toListItem also fills and shows or hides
     * emailOrMobileEntry, which showTransferDetails and showLoading read later.
     */
    override fun showSummary(user: UserParameters, medias: List<DocumentReference>) = binding.loader.hide {
        presenter.showMediaSource(toListItem(medias))

        // When from finds no InterstitialType for this action and type pair, the media item has
        // already been sent but the toolbar, texts, image and buttons are left as they are.
        val interstitial = InterstitialType.from(interstitialAction, interstitialType) ?: return@hide
        binding.toolbar.apply {
            title = getString(interstitial.toolbarTitleRes()); isVisible = true
        }
        // With a non-empty first name, the title uses the format resource with the name as its
        // argument, otherwise the plain title resource.
        when (user.getFirstName().isNotEmpty()) {
            true -> binding.title.text = getString(interstitial.titleWithFirstNameRes(), user.getFirstName())
            false -> binding.title.text = getString(interstitial.titleRes())
        }

        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), interstitial.iconRes()))
        binding.description.text = getString(interstitial.descriptionRes())
        setupActions(interstitial)
        presenter.showImage(interstitialAction)
    }

    /**
     * Uses startActivity rather than activityLauncher, so no result comes back to setLoading; the
     * transition is overridden right after the start so it applies to this launch.
     */
    override fun showRetry() {
        presenter.setLoading(true)
        startActivity(
            Intent(
                requireContext(),
                EmailOperatoryModeActivity::class.java
            ).apply { putExtra("EXTRA_MODAL_ACTIVITY", true) }
        )
        activity?.overridePendingTransition(AnimResIds.enter, AnimResIds.exit)
    }

    /**
     * Sends the entry field's current text, which toListItem set from the picked media's
     * reference, along with the ack id.
     */
    override fun showTransferDetails() = activityLauncher.launch(
        Intent(requireContext(), EmailUpdateActivity::class.java)
            .apply {
                putExtra("PROFILE_SDK_EMAIL_INFO_USER", binding.emailOrMobileEntry.text)
                putExtra("EXTRA_NOTIFICATION_ACK_ID", notificationAckId)
            }
    )

    override fun showEmptyState() = activityLauncher.launch(
        Intent(requireContext(), EmailUpdateActivity::class.java)
            .apply {
                putExtra("EXTRA_NOTIFICATION_ACK_ID", notificationAckId)
            }
    )

    /**
     * The activity launches only in the toaster's dismiss callback, after the dismissal completes.
     */
    override fun showLoading() = binding.toaster.dismiss { activityLauncher.launch(Intent(requireContext(), EmailIncitementActivity::class.java).apply { putExtra("PROFILE_SDK_MOBILE_PHONE_INFO_USER", binding.emailOrMobileEntry.text) }) }
    override fun showDialog() = binding.toaster.dismiss { activityLauncher.launch(Intent(requireContext(), MobileIncitementActivity::class.java)) }

    override fun showSuccess() = binding.toaster.dismiss { presenter.setLoading(true) }
    /**
     * Dismisses whichever widget is active, the loader while it is loading and otherwise the
     * toaster, and both paths end in setLoading(false).
     */
    override fun showConfirmation(){
        if(binding.loader.isLoading) { binding.loader.hide { presenter.setLoading(false) }
        }else{
            binding.toaster.dismiss { presenter.setLoading(false) }
        }

    }

    override fun hideLoading() = launchMobileUpdate(activityLauncher)
    override fun close() = binding.loader.showRes()
    override fun finish() = binding.toaster.showResourceMessage()

    /**
     * Builds the list item from the media that presenter.pickMedia selects, which may be null.
     * When no media is picked, usage falls back by type: EMAIL_PRO gives PROFESSIONAL and EMAIL or
     * a mobile type gives PRIVATE. hasSecureMobile is then true when any document in the list has
     * that usage.
     */
    private fun toListItem(medias: List<DocumentReference>): MediaListItem {
        val media = presenter.pickMedia(medias)
            ?.also {
                binding.emailOrMobileEntry.run {
                    setText(it.reference)
                    // The field is shown only for an UPDATE whose reference is non-empty, so on
                    // CREATE the text is set but stays hidden.
                    isVisible = it.reference.isNotEmpty() && interstitialAction == SyncAction.UPDATE
                }
            }
        val mediaTag = media?.usage
            ?: when (interstitialType) {
                ContactType.EMAIL_PRO -> MediaUsage.PROFESSIONAL
                else -> MediaUsage.PRIVATE
            }
        val hasSecureMobile = medias.hasMediaWithUsage(mediaTag)
        // EMAIL and EMAIL_PRO map to EmailEntry, and every other contact type maps to
        // MobilePhoneEntry.
        return when (interstitialType) {
            in listOf(ContactType.EMAIL, ContactType.EMAIL_PRO) -> EmailEntry(
                media = media,
                hasSecureMobile = hasSecureMobile,
                usage = mediaTag
            )
            else                                                -> MobilePhoneEntry(
                media = media,
                hasSecureMobile = hasSecureMobile,
                usage = mediaTag
            )
        }
    }

    /**
     * For CREATE, leftAction carries the primary action and secondaryAction the secondary one,
     * shown unless isSecondaryActionHidden. For any other action the order swaps: leftAction takes
     * the secondary action and rightAction the primary, both always shown. rightAction is
     * untouched on CREATE and secondaryAction on other actions.
     */
    private fun setupActions(interstitial: InterstitialType) = when (interstitialAction) {
        SyncAction.CREATE -> {
            binding.leftAction.run {
                text = getString(interstitial.primaryActionRes()); setOnClickListener { presenter.showDocument(interstitial) }; isVisible = true
            }
            binding.secondaryAction.run {
                text = getString(interstitial.secondaryActionRes()); setOnClickListener { presenter.showDocumentError(interstitial) }; isVisible =
                !interstitial.isSecondaryActionHidden()
            }
        }
        else              -> {
            binding.leftAction.run {
                text = getString(interstitial.secondaryActionRes()); setOnClickListener { presenter.showDocumentError(interstitial) }; isVisible = true
            }
            binding.rightAction.run {
                text = getString(interstitial.primaryActionRes()); setOnClickListener { presenter.showDocument(interstitial) }; isVisible = true
            }
        }
    }

    /**
     * Lazily reads a fragment argument, falling back to [defaultValue] and failing when neither is set.
     */
    private inline fun <reified T : Any> param(key: String, defaultValue: T? = null): Lazy<T> = lazy {
        // From API 33 the typed getParcelable is used. Older versions use the untyped get with a
        // safe cast, so a value of the wrong type becomes null and falls through to defaultValue
        // or the exception.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) args.getParcelable(key, T::class.java) else args.get(key) as? T
        } ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }
}
