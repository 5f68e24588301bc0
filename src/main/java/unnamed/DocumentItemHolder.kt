package unnamed

import android.net.Uri
import android.view.View

class DocumentItemHolder(model: DocumentRow, callback: Function1<in DocumentRow, Unit>) :
    BaseItem<DocumentRow>(model, ItemLayouts.document) {

    /**
     * The in-projected parameter lets a callback taking any supertype of DocumentRow be stored
     * here.
     */
    private val callback: Function1<DocumentRow, Unit> = callback

    private fun notifyCallback(view: View) {
        callback(model)
    }

    override fun bindItem(holder: ItemViewHolder) {
        val binding = ItemBinding.bind(holder.itemView)

        binding.documentName.setText(model.doc.name)

        // BITMAP shows the file itself and PDF shows a tinted drawable; any other format leaves
        // the preview as it was.
        when (model.doc.format) {
            Format.BITMAP -> {
                binding.documentPreview.setImageURI(Uri.fromFile(model.doc.file))
            }
            Format.PDF -> {
                val color = ContextColors.getColor(holder.itemContext, ThemeAttrs.documentIconColor)
                val ok = DrawableResolver.resolveDrawable(
                    holder.itemContext,
                    DrawableIds2.thirdId,
                    color
                )
                binding.documentPreview.setImageDrawable(ok)
            }
            else -> {}
        }

        // The lambda ignores the view and reports this holder's current model through the
        // callback.
        com.appdynamics.eumagent.runtime.b.C(binding.itemContainer) { view -> notifyCallback(view) }
    }
}
