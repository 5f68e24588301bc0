/*
 * Binds a document row to a list item, choosing title, subtitle and caption texts by the model's
 * type. KofaxDocument rows take their texts from the document. UploadDocument rows take theirs
 * from string resources, with the title picked by the loan nature that the document code maps to.
 * A click on the row always passes the bound model to the click listener.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente

class DocumentListItem(document: AbstractBaseHolder, private val clickListener: (AbstractBaseHolder) -> Unit) : BaseItem<AbstractBaseHolder>(document, WebLayouts.documentItem) {
    override fun ItemViewHolder.bind() {
        val holder = this
        val binding = DocumentItemBinding.bind(holder.itemView)
        when (val doc = model) {
            is KofaxDocument -> {
                binding.title.run {
                    // Falls back to the expected document family when no document type is set, so
                    // an empty type never leaves the title blank.
                    text = if (doc.typeDocument.isEmpty()) doc.familleDocumentAttendu else doc.typeDocument
                }
                binding.subtitle.text = doc.libelleDossierDemandeDocument
                binding.caption.text = holder.context.getString(Strings.documentCaption)
            }
            is UploadDocument -> {
                when {
                    // A CONSO code gives the consumer loan title and an IMMO code gives the
                    // mortgage title; any other code leaves the title empty.
                    NatureDossierVente.getNatureDossierVenteFromCode(doc.code) == NatureDossierVente.CONSO -> {
                        binding.title.text = holder.context.getString(Strings.consumerLoanTitle)
                    }
                    NatureDossierVente.getNatureDossierVenteFromCode(doc.code) == NatureDossierVente.IMMO -> {
                        binding.title.text = holder.context.getString(Strings.mortgageLoanTitle)
                    }
                    else -> {
                        binding.title.text = ""
                    }
                }
                binding.subtitle.text = holder.context.getString(Strings.loanSubtitle)
                binding.caption.text = holder.context.getString(Strings.loanCaption)
                binding.root.setOnClickListener { view ->
                    clickListener.invoke(model)
                }
            }
        }
        // Set after the type branches, so rows of every model type, including KofaxDocument,
        // forward clicks to the listener.
        binding.root.setOnClickListener { view ->
            clickListener.invoke(model)
        }
    }
}
