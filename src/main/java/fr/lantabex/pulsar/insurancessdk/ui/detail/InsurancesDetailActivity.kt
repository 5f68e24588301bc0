/*
 * Shows one insurance's details, identified by two required intent extras, as a list whose rows
 * come from the view model. onCreate inflates the layout and attaches the list adapter.
 * onViewReady sends loading and error states to the loader, content states to the list and contact
 * section, and URL effects to openUrl. Every onResume asks the view model to load again. The view
 * model is created lazily with the id and picto, so both extras are first read when it is first
 * used.
 */
package fr.lantabex.pulsar.insurancessdk.ui.detail

import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.ClickableItemViewHolder2
import unnamed.IconItem
import unnamed.IconItems
import unnamed.InsurancesDetailBinding
import unnamed.ItemAdapter
import unnamed.InsuranceDetailsEffect.OpenUrlEffect
import unnamed.InsuranceDetailsState.LoadingState
import unnamed.PaymentMethodTitleItem
import unnamed.InsuranceDetailsState.ShowContent
import unnamed.attachScrollElevation

class InsurancesDetailActivity : MviActivity() {

    // Required intent extra; fails when it is missing
    private val insuranceId: String by lazy {
        val key = "EXTRA_INSURANCE_ID"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // From API 33 the typed overload is used; below it the untyped get plus a safe cast
            // turns a value of another type into null, which then ends in the exception.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, String::class.java)
            else -> extras.get(key) as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    // Required intent extra; fails when it is missing
    private val insurancePicto: Int by lazy {
        val key = "EXTRA_INSURANCE_PICTO"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // javaObjectType is the boxed java.lang.Integer class, which is what a Bundle holds,
            // rather than the primitive int class.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, Int::class.javaObjectType)
            else -> extras.get(key) as? Int
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * Unsynchronized lazy: it is first read in onCreate through setContentView, and later reads
     * come from this activity's callbacks.
     */
    private val binding: InsurancesDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        InsurancesDetailBinding.inflate(layoutInflater)
    }

    /**
     * Both extras are read inside this block, so a missing extra throws when the view model is
     * first built.
     */
    private val viewModel: InsurancesDetailViewModel by viewModel { parametersOf(insuranceId, insurancePicto) }

    private val adapter = ItemAdapter<IconItems>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        viewModel.run {
            observeStates { state ->
                when (state) {
                    is LoadingState -> showLoading(state)
                    is ShowContent -> renderInsuranceState(state)
                }
            }
            observeEffects { effect ->
                when (effect) {
                    is OpenUrlEffect -> openUrl(effect.url)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(true)
        binding.insuranceDetailRecyclerView.adapter = adapter
        binding.contactInsurerContent.attachScrollElevation(binding.insuranceDetailRecyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen, for example from the opened contact
        // URL, fetches the insurance again.
        viewModel.loadInsurance()
    }

    /**
     * The when has no else branch, so it must cover every IconItems subtype; a new subtype has to
     * be mapped here before this compiles.
     */
    private fun IconItems.toUiItem(): BaseItem<out IconItems> = when (this) {
        is IconItems.Title -> PaymentMethodTitleItem(this)
        is IconItems.CallHeader -> ClickableItemViewHolder2(this, null)
        is IconItems.IconItemModel -> IconItem(this)
    }

    private fun showLoading(loadingState: LoadingState) {
        // isError picks the error display over the plain loading message; both take a resource
        // from the state.
        if (loadingState.isError) binding.loader.showErrorRes(loadingState.message)
        else binding.loader.showRes(loadingState.message)
    }

    private fun renderInsuranceState(insuranceState: ShowContent) {
        // The list, the contact section and the click listener are set up in the loader's hide
        // callback. Each content state sets a new listener, which replaces the previous one.
        binding.loader.hide {
            binding.insuranceDetailRecyclerView.isVisible = true
            adapter.updateItems(insuranceState.details.map { it.toUiItem() })
            binding.contactInsurerContent.isVisible = insuranceState.displayContactInsurer
            binding.contactButton.setOnClickListener { viewModel.onContactClicked() }
        }
    }
}
