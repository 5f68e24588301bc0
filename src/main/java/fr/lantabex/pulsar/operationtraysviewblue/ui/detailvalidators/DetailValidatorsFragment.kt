package fr.lantabex.pulsar.operationtraysviewblue.ui.detailvalidators

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import fr.lantabex.pulsar.operationtraysviewblue.R
import fr.lantabex.pulsar.operationtraysviewblue.databinding.OperationTraysViewDetailValidatorsFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivationView
import unnamed.ContentView
import unnamed.ItemAdapter
import unnamed.OperationTraysViewDetailValidatorsModel
import unnamed.ValidatorViewHolder
import unnamed.addDefaultDecoration
import unnamed.bindTextResource
import unnamed.viewBinding

class DetailValidatorsFragment : MvpFragment<ActivationView, ContentView>
    (R.layout.operation_trays_view_detail_validators_fragment), ActivationView {

    private val binding by viewBinding(OperationTraysViewDetailValidatorsFragmentBinding::bind)


    /**
     * Resolved lazily on first use of presenter, so the extras are read then. If either extra is
     * missing, error throws IllegalStateException with the same message.
     */
    override val presenter: ContentView by inject {
        val orderType: Serializable = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("extra_order_type", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("extra_order_type") as? Serializable
            }
        } ?: error("missing technicalId")
        val orderId: Parcelable = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("extra_order_id", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("extra_order_id")
            }
        } ?: error("missing technicalId")
        parametersOf(orderType, orderId)
    }

    @StringRes
    private val titleResId: Int = R.string.operation_trays_view_detail_validators_title

    override fun showContent(model: OperationTraysViewDetailValidatorsModel) {
        binding.loader.hide {
            // The group header is shown only for a non-empty groupName. Title and count are set
            // only then, so a blank name leaves their previous text in place.
            binding.operationTraysViewOrderDetailValidatorsGroup.isVisible =
                model.groupName.takeIf { !it.isNullOrEmpty() }?.let {
                    binding.operationTraysViewOrderDetailValidatorsTitle.text = model.groupName
                    // validationsCount fills the first format argument and validatorsCount the
                    // second, for example 2 and 5.
                    binding.operationTraysViewOrderDetailValidatorsCount.text =
                        getString(R.string.operation_trays_view_detail_validators_count,
                            model.validationsCount,
                            model.validatorsCount)
                    true
                } ?: false
            // A new adapter is built on every call, with one holder per validator. The list is
            // hidden when empty.
            binding.operationTraysViewOrderDetailValidatorsRecyclerView.isVisible =
                model.validators.takeIf { it.isNotEmpty() }?.let {
                    binding.operationTraysViewOrderDetailValidatorsRecyclerView.adapter = ItemAdapter(it
                        .map { validator -> ValidatorViewHolder(validator) })
                    true
                } ?: false
            // The empty label's visibility is the exact complement of the list's. Its text is
            // bound even while it is hidden.
            binding.operationTraysViewOrderDetailValidatorsEmpty.isVisible =
                model.validators.isEmpty()
            binding.operationTraysViewOrderDetailValidatorsEmpty
                .bindTextResource(model.emptyValidatorsResource)
        }
    }

    override fun showLoading() {
        binding.loader.showRes()
    }

    override fun showError() {
        binding.loader.showErrorRes(R.string.operation_trays_view_error_action,
                                    R.string.operation_trays_view_oav_error)
    }

    /**
     * Forwarded so the page tag is sent on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.operationTraysViewOrderDetailValidatorsRecyclerView.addDefaultDecoration()
        // Loading starts once per view creation.
        presenter.refresh()
    }
}
