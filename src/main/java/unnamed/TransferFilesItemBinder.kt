/*
 * Binds an operation model to a transfer-files list row. It fills in the category title, delivery
 * date, operation identifier and delivered-of-total count, then shows a percentage as text and on
 * an animated progress bar.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TransferFilesItemBinder(model: OperationTraysViewOperationModel) : BaseItem<OperationTraysViewOperationModel>(model, R.layout.transfer_files_item) {

    override fun ItemViewHolder.bind() {

        val w = TransferFilesItemBinding.bind(itemView)
        // A null initial count is treated as a total of 0, both in the count text and in the
        // percentage.
        val total = model.deliveriesCountInitial ?: 0

        w.title.text = model.categoryLabel.resolveToString(itemContext)
        w.dateText.text = itemContext.getString(R.string.to_be_delivered_at).format(
                model.date.format(DateFormats.dayShortMonthYear)
        )
        w.identifierText.text = itemContext.getString(R.string.transfer_identifier).format(
                model.technicalId.operationId
        )
        w.doneText.text = itemContext.getString(R.string.file_transfer_progress).format(
                model.deliveriesCount,
                total,
        )
        // The same percentage feeds both the text and the bar, so the two always agree.
        val perc = model.deliveriesCount.percent(total)
        w.progressText.text = itemContext.getString(R.string.progress_percentage).format(
                perc.toString()
        )

        // Passing true animates the bar from its previous value to the new one.
        w.progressBar.setProgressCompat(perc, true)

    }

    companion object

}
