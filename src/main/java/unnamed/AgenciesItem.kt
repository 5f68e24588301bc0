package unnamed

/** The agencies and cash machines entry of the contact list; a click calls [callback]. */
class AgenciesItem(model: AgenciesModel, private val callback: () -> Unit) :
    BaseItem<AgenciesModel>(model, R.layout.titled_action) {

    override fun ItemViewHolder.bind() {
        TitledActionBinding.bind(itemView)
            .setupTitledAction(itemContext.getString(model.title), model.iconRes)
            .setOnClickListener { callback() }
    }
}
