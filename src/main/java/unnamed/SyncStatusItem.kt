/*
 * A list row that shows one bank connection in the sync status layout and passes any tap on the
 * row to the supplied callback.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class SyncStatusItem(
    model: BankConnectionState.BankConnection,
    private val onClicked: () -> Unit
) : BaseItem<BankConnectionState.BankConnection>(model, SecurPassLayouts.sync_status_item) {

    override fun ItemViewHolder.bind() = with(SyncStatusItemBinding.bind(itemView)) {
        // The bank name is required, but the last sync and the error below may be null.
        bankName.text = model.bankName.resolveToString(itemContext)
        lastSync.setTextOrHide(model.lastSync?.resolveToString(itemContext))
        syncError.setTextOrHide(model.syncError?.resolveToString(itemContext))
        root.setOnClickListener { onClicked.invoke() }
    }
}
