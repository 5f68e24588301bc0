package unnamed

internal class ActionButtonItem(
    model: ReportBugModel,
    private val onClick: () -> Unit,
) : BaseItem<ReportBugModel>(model, ItemLayouts.actionButtonItem) {

    override fun ItemViewHolder.bind() {
        val binding = TitleBinding.bind(itemView)
        // model.title is a string resource id resolved with the item view's context.
        val title = itemView.context.getString(model.title)

        com.appdynamics.eumagent.runtime.b.C(binding.bindButton(title)) { onClick() }
    }
}
