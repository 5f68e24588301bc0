/*
 * Builds an order detail-information fragment and puts the operation category and technical id
 * into its argument bundle.
 */
package unnamed

import android.os.Bundle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations.OrderDetailInformationsFragment

internal fun newDetailInformationsFragment(
    category: OperationTraysViewOperationCategory,
    technicalId: OperationTraysViewTechnicalId
): OrderDetailInformationsFragment {
    val orderDetailInformationsFragment = OrderDetailInformationsFragment()

    // The category is stored as Serializable and the technical id as Parcelable under fixed keys,
    // so any reader must use the same keys and matching getters.
    val args = Bundle()
    args.putSerializable(
        "extra_order_type",
        category
    )
    args.putParcelable(
        "extra_order_id",
        technicalId
    )
    // Arguments are set before the fragment is returned, so they are in place before it is used.
    orderDetailInformationsFragment.arguments = args

    return orderDetailInformationsFragment
}
