/*
 * Builds a DetailValidatorsFragment with its operation category and technical id stored in the
 * arguments bundle.
 */
package unnamed

import android.os.Bundle

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.detailvalidators.DetailValidatorsFragment

fun newDetailValidatorsFragment(
    category: OperationTraysViewOperationCategory,
    technicalId: OperationTraysViewTechnicalId,
): DetailValidatorsFragment {
    val fragment = DetailValidatorsFragment()
    val bundle = Bundle()
    // The fragment has to read back these same keys, with the category stored as Serializable and
    // the id as Parcelable.
    bundle.putSerializable("extra_order_type", category)
    bundle.putParcelable("extra_order_id", technicalId)
    fragment.arguments = bundle
    return fragment
}
