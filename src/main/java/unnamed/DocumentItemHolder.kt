/*
 * List item that shows a DocumentRow's name and a preview chosen by document type. It also wires
 * the item container so the stored callback receives the model.
 */
package unnamed

import android.net.Uri
import android.view.View

class DocumentItemHolder(model: DocumentRow, callback: Function1<in DocumentRow, Unit>) :
    BaseItem<DocumentRow>(model, ItemLayouts.document) {

    private val callback: Function1<DocumentRow, Unit> = callback

    /**
     * The view argument is ignored, so the callback always gets the holder's current model.
     */
    private fun notifyCallback(view: View) {
        callback(model)
    }

    override fun ItemViewHolder.bind() {
        val binding = ItemBinding.bind(itemView)

        binding.documentName.setText(model.doc.name)

        // BITMAP documents are shown from their file URI, and PDFs get a drawable tinted with the
        // theme's document icon colour. Any other type leaves the preview holding whatever image
        // it already had.
        when (model.doc.type) {
            DocUploadFileFormat.BITMAP -> {
                binding.documentPreview.setImageURI(Uri.fromFile(model.doc.file))
            }
            DocUploadFileFormat.PDF -> {
                val color = ContextColors.getColor(itemContext, ThemeAttrs.documentIconColor)
                val ok = DrawableResolver.resolveDrawable(
                    itemContext,
                    DrawableIds2.thirdId,
                    color
                )
                binding.documentPreview.setImageDrawable(ok)
            }
            else -> {}
        }

        // The lambda routes through notifyCallback, so whichever view it is given, the callback
        // receives model.
        com.appdynamics.eumagent.runtime.b.C(binding.itemContainer) { view -> notifyCallback(view) }
    }
}
