/*
 * List item that inflates the section_title layout and passes the model's title and enabled flag
 * to applyState.
 */
package unnamed

class SwitchItem2<T : SectionTitleHolder>(model: T) : BaseItem<T>(model, R.layout.section_title) {

    override fun ItemViewHolder.bind() {
        val binder = SectionTitleBinding.bind(itemView)
        binder.applyState(model.title, model.isEnabled)
    }
}
