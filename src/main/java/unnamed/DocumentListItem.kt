package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente

class DocumentListItem(document: AbstractBaseHolder, private val clickListener: (AbstractBaseHolder) -> Unit) : BaseItem<AbstractBaseHolder>(document, WebLayouts.documentItem) {
    override fun onBind(holder: ItemViewHolder) {
        val binding = DocumentItemBinding.bind(holder.itemView)
        when (val doc = item) {
            is NamedDocument -> {
                binding.title.run {
                    // Only an empty title falls back to defaultTitle; a title of spaces is shown
                    // as is.
                    text = if (doc.title.isEmpty()) doc.defaultTitle else doc.title
                }
                binding.subtitle.text = doc.subtitle
                binding.caption.text = holder.context.getString(Strings.documentCaption)
            }
            is LoanDocument -> {
                when {
                    NatureDossierVente.getNatureDossierVenteFromCode(doc.natureCode) == NatureDossierVente.CONSO -> {
                        binding.title.text = holder.context.getString(Strings.consumerLoanTitle)
                    }
                    NatureDossierVente.getNatureDossierVenteFromCode(doc.natureCode) == NatureDossierVente.IMMO -> {
                        binding.title.text = holder.context.getString(Strings.mortgageLoanTitle)
                    }
                    else -> {
                        // Any result other than CONSO or IMMO clears the title, so a reused view
                        // shows no earlier text.
                        binding.title.text = ""
                    }
                }
                binding.subtitle.text = holder.context.getString(Strings.loanSubtitle)
                binding.caption.text = holder.context.getString(Strings.loanCaption)
                binding.root.setOnClickListener { view ->
                    clickListener.invoke(item)
                }
            }
        }
        // Applies to every holder type and replaces any listener set in the branches above.
        binding.root.setOnClickListener { view ->
            clickListener.invoke(item)
        }
    }
}
