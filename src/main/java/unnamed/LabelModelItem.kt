package unnamed

import android.widget.TextView

/**
 * Extension de [BaseItem] pour l'affichage d'un modèle.
 *
 * @property model : [Label] ! Utilisé pour l'affichage du texte.
 */
class LabelModelItem(model: Label) : BaseItem<Label>(model, R.layout.item_model) {
    /**
     * Looks up R.id.label on every bind; item_model must declare that TextView.
     */
    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.label)
                .text = model.label
    }
}
