/*
 * Shows an order's detail information as one scrolling list backed by the injected presenter. The
 * fragment arguments feed the presenter at injection. onViewCreated prepares the list and requests
 * a refresh, and the view side answers through showLoader, showError and showDetails. showDetails
 * rebuilds the whole item list in a fixed order, four deposit groups and then payment-method
 * sections, and hands it to the adapter in one call.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.ClickableModelItem3
import unnamed.DepositSection2
import unnamed.DetailView
import unnamed.ItemListAdapter
import unnamed.LayoutIds
import unnamed.OperationTraysViewDetailInformationModel
import unnamed.PaymentMethodTitleItem
import unnamed.OrderDetailInformationItemRenderer
import unnamed.OrderDetailInformationsBinding
import unnamed.ProfileView
import unnamed.StringResourceIds
import unnamed.ThreeTextItem
import unnamed.Timestamped
import unnamed.addDecoration
import unnamed.viewBinding

class OrderDetailInformationsFragment :
    MvpFragment<ProfileView, DetailView>(LayoutIds.operationTraysViewOrderDetailInformationFragment),
    ProfileView {

    //region fields

    private val binding by viewBinding(OrderDetailInformationsBinding::bind)

    /**
     * Parameters are positional: first the optional order type, null when there are no arguments
     * or no key, then the order id, whose absence throws IllegalStateException when the presenter
     * is first accessed.
     */
    override val presenter: DetailView by inject {
        parametersOf(
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the class-checked getter is used; older versions fall back to
                    // the deprecated untyped overload.
                    args.getSerializable("extra_order_type", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("extra_order_type")
                }
            },
            // the order id is mandatory, the order type is not
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("extra_order_id", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("extra_order_id")
                }
            } ?: error("missing operationId"),
        )
    }

    private val titleRes = StringResourceIds.orderDetailInformationTitle

    //endregion

    //region internal

    private val adapter = ItemListAdapter()

    //endregion

    //region Fragment

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.operationTraysViewOrderDetailInformationItems.setHasFixedSize(false)
        // Stable ids are enabled before the adapter is attached, since RecyclerView rejects this
        // change once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.operationTraysViewOrderDetailInformationItems.adapter = adapter
        binding.operationTraysViewOrderDetailInformationItems.addDecoration()
        // The refresh is requested only after the list and its adapter are in place.
        presenter.refresh()
    }

    //endregion

    //region implementation of ProfileView

    override fun showLoader() {
        binding.loader.showRes()
    }

    override fun showError() {
        binding.loader.showErrorRes(
            StringResourceIds.errorTitle,
            StringResourceIds.errorMessage
        )
    }

    override fun showDetails(model: OperationTraysViewDetailInformationModel) {
        binding.loader.hide {
            val items = mutableListOf<BaseItem<out Timestamped>>()
            // Each deposit group's header click maps to its own presenter call: errors to
            // showDetails, to-be-validated to showEmpty, validated to showError, canceled to
            // hideDetails.
            appendSection(
                section = model.depositsInError,
                list = items,
                callback = { presenter.showDetails() },
            )
            appendSection(
                section = model.depositsToBeValidated,
                list = items,
                callback = { presenter.showEmpty() },
            )
            appendSection(
                section = model.depositsValidated,
                list = items,
                callback = { presenter.showError() },
            )
            appendSection(
                section = model.depositsCanceled,
                list = items,
                callback = { presenter.hideDetails() },
            )
            // Each section adds one title item followed by one item per row, e.g. two sections
            // with 3 and 0 rows add 5 items.
            model.sections.takeIf {
                it.isNotEmpty()
            }?.forEach { section ->
                items.add(PaymentMethodTitleItem(section))
                section.rows.forEach { orderDetailInformationModel ->
                    items.add(OrderDetailInformationItemRenderer(orderDetailInformationModel))
                }
            }
            adapter.updateItems(items)
        }
    }

    //endregion

    //region internal

    private fun appendSection(
        section: DepositSection2,
        list: MutableList<BaseItem<out Timestamped>>,
        callback: () -> Unit,
    ) {
        // A section with no items adds nothing, not even its header. Otherwise it adds one
        // clickable header, then its items only when isExpanded, e.g. 3 items collapsed give 1
        // entry and expanded give 4.
        section.takeIf { it.items.isNotEmpty() }?.let {
            list.add(
                ClickableModelItem3(it) { callback.invoke() }
            )
            if (it.isExpanded) {
                it.items.forEach { item ->
                    list.add(ThreeTextItem(item))
                }
            }
        }
    }

    //endregion
}
