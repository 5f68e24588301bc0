/*
 * Builds an OperationListFragment with its category in the arguments Bundle, which Android keeps
 * when the fragment is recreated.
 */
package unnamed

import android.os.Bundle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment

object OperationListFragmentFactory {
    @JvmStatic
    fun newInstance(category: OperationTraysViewOperationCategory) =
        OperationListFragment().apply {
            arguments = Bundle().apply {
                // The category has to be Serializable for this to work, and any reader must use
                // exactly this key.
                putSerializable("extra_operationtraysview_ordertype", category)
            }
        }
}
