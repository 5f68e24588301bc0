/*
 * Fragment that lists onboarding content and starts enrolment from it. Its arguments are written
 * by newInstance and read lazily. When the view is created, the presenter gets the entry and the
 * onboarding flag. The enrolment button calls presenter.onDismiss. The presenter then drives the
 * view callbacks: hideLoader shows a loading message through navigateBack, builds the enrolment
 * intent on the IO scheduler and launches it for a result. That result code is forwarded to the
 * host, which must be a SecurPassHomeActivity or the cast fails.
 */
package fr.lantabex.pulsar.securpass.ui.onboarding

import unnamed.showPageLoadError
import unnamed.tagError
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassOnBoardingFragmentBinding
import fr.lantabex.pulsar.securpass.ui.home.SecurPassHomeActivity
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.SecurPassOnBoardingPresenterContract
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.ModelItem
import unnamed.OnboardingItem
import unnamed.OnboardingTextItem
import unnamed.OperationTrayType
import unnamed.PassThroughIntentContract
import unnamed.SchedulerProvider
import unnamed.SecurPassOnBoardingView
import unnamed.SecurpassLauncher
import unnamed.ServiceErrorType
import unnamed.attachScrollElevation
import io.reactivex.rxjava3.kotlin.plusAssign
import unnamed.prefixSecurPassLog
import unnamed.setOnSafeClickListener
import unnamed.viewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class SecurPassOnBoardingFragment : MvpFragment<SecurPassOnBoardingView, SecurPassOnBoardingPresenterContract>(),
    SecurPassOnBoardingView {

    override val presenter: SecurPassOnBoardingPresenterContract by inject()

    /**
     * Held by the fragment rather than the view, so its items outlive view recreation.
     * setupAdapter relies on that to avoid filling it twice.
     */
    private val adapter = ItemAdapter<OnboardingContent>()

    private val binding by viewBinding(SecurPassOnBoardingFragmentBinding::bind)
    private val schedulerProvider: SchedulerProvider by inject()
    private val enrolmentUseCase: SecurpassLauncher by inject()

    /**
     * Missing arguments or a missing key both give false.
     */
    private val isOnBoarding: Boolean by lazy { arguments?.getBoolean("IS_ON_BOARDING", false) ?: false }
    /**
     * Throws IllegalStateException on first access if the arguments are absent or hold no
     * OperationTrayType under this key. onCreateView reads it, so the fragment must be built
     * through newInstance.
     */
    private val securPassOnBoardingEntry: OperationTrayType by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY", OperationTrayType::class.java)
            } else {
                args.getSerializable("EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY") as? OperationTrayType
            }
        } ?: error("Missing extra")
    }
    /**
     * Falls back to the title of OperationTrayType.DEFAULT when the argument cannot be read. It
     * only throws if that fallback is null too.
     */
    private val title: Int by lazy {
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("TITLE", Int::class.javaObjectType)
            } else {
                args.get("TITLE") as? Int
            }
        }
        value ?: OperationTrayType.DEFAULT.title
            ?: error("Missing intent parameter for key: TITLE")
    }

    /**
     * Holds the enrolment subscription so onDestroyView can dispose it. clear() leaves the
     * container usable for the next view.
     */
    private val pendingDisposable = CompositeDisposable()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val activityLauncher = registerForActivityResult(
        PassThroughIntentContract()
    ) { result -> (requireActivity() as SecurPassHomeActivity).onResultCode(result.resultCode) }

    override fun showLoader() {
        showPageLoadError(requireActivity() as AbstractActivity)
    }

    override fun hideLoader() {
        navigateBack()
        // Subscription work runs on the IO scheduler and results arrive on the main scheduler.
        // That lets the success and error branches touch views and launch activities.
        val openEnrolment = enrolmentUseCase.prepareEnrolmentView(
            requireActivity(),
            EnrolmentOriginType.DEFAULT, ProcessContextType.UNKNOWN
        )
            .observeOn(schedulerProvider.mainScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe({ intent ->
                intent.putExtra("IS_FROM_ON_BOARDING", isOnBoarding)
                launchActivity(intent)
            }, { throwable ->
                tagger.tagError("securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(throwable))
                showEmpty()
                Timber.e("Impossible to get enrolment view".prefixSecurPassLog())
                displayGenericError(throwable)
            })
        // Stored so onDestroyView can pass it to pendingDisposable.clear() before the view goes away.
        pendingDisposable += openEnrolment
    }

    override fun showEmpty() {
        binding.toaster.dismiss()
    }

    override fun showError(throwable: Throwable) {
        displayGenericError(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isOnBoarding) {
            // Back navigation is swallowed while onboarding
            requireActivity().onBackPressedDispatcher.addCallback(this) { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is told about the entry before the layout is inflated. The value returned
        // by super is ignored in favour of this layout.
        presenter.onItemToggled(securPassOnBoardingEntry, isOnBoarding)
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.secur_pass_on_boarding_fragment, container, false)
    }

    override fun onDestroyView() {
        // Disposes a pending enrolment request so its callbacks cannot touch the binding after the
        // view is gone.
        pendingDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, showBackButton = false)
        setupAdapter()
        binding.securpassEnrolment.setOnSafeClickListener {
            presenter.onDismiss()
        }
        with(binding.recyclerView) {
            // The qualified this is needed because inside with the bare name adapter means the
            // RecyclerView's own property. setupAdapter has already filled the items by this
            // point.
            adapter = this@SecurPassOnBoardingFragment.adapter
        }
        with(binding.cardView) {
            attachScrollElevation(binding.recyclerView)
        }
    }

    override fun navigateBack() {
        // Shows the loading message that hideLoader displays while the enrolment intent is
        // prepared.
        binding.toaster.showResourceMessage(R.string.securpass_loading)
    }

    private fun launchActivity(intent: Intent) {
        // Dismisses the loading message before the modal activity opens.
        showEmpty()
        intent.putExtra("EXTRA_MODAL_ACTIVITY", true)
        activityLauncher.launch(intent, requireContext().getCustomAnimationOptions())
    }

    private fun setupAdapter() {
        with(binding.recyclerView) {
            // Runs before the early return, so every recreated view gets fixed sizing even when
            // the items are already present.
            setHasFixedSize(true)
            // Prevents duplicate items when the view is recreated, for example when returning from
            // the back stack.
            if (this@SecurPassOnBoardingFragment.adapter.itemCount > 0) return
            // The list is the title, an empty item, then one text item per string. For example, an
            // array of 3 strings gives 5 items.
            val texts = resources.getStringArray(R.array.securpass_incitation_avantage_texts)
            this@SecurPassOnBoardingFragment.adapter.addItems(
                listOf(
                    OnboardingContent.Title(getString(title)),
                    OnboardingContent.Empty
                ).map { it.toViewItem() }
            )
            this@SecurPassOnBoardingFragment.adapter.addItems(texts.map { OnboardingContent.Text(it).toViewItem() })
        }
    }

    /**
     * Picks the view item class for each content variant: a plain ModelItem for Empty,
     * OnboardingItem for Title and OnboardingTextItem for Text.
     */
    private fun OnboardingContent.toViewItem(): BaseItem<out OnboardingContent> =
        when (this) {
            is OnboardingContent.Empty -> ModelItem(this)
            is OnboardingContent.Title -> OnboardingItem(this)
            is OnboardingContent.Text -> OnboardingTextItem(this)
        }

    companion object {

        fun newInstance(
            securPassOnBoardingEntry: OperationTrayType, isOnBoarding: Boolean
        ) =
            SecurPassOnBoardingFragment().apply {
                // The title resource is stored under its own key next to the entry. The title
                // delegate reads that key and falls back to DEFAULT's title when it is missing.
                arguments = bundleOf(
                    "TITLE" to securPassOnBoardingEntry.title,
                    "IS_ON_BOARDING" to isOnBoarding,
                    "EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY" to securPassOnBoardingEntry
                )
            }
    }
}
