/*
 * Declares a single-constant enum that serves as a SessionState key, with each interface method
 * forwarding to the interface's default implementation.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

enum class PurchaseFolderProposalsActionKey : SessionState {
    PURCHASE_FOLDER_PROPOSALS_ACTION_VIEW;

    override fun serialize(): String = super.serialize()

    override fun getScope(): CacheScope = super.getScope()

    override fun getChildId(properties: Any?): SessionState? = super.getChildId(properties)

    override fun getExpires(): Long = super.getExpires()
}
