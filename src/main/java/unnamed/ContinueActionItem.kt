/*
 * List item that binds its advertising model into a continue-action info row, with the model's
 * title and subtitle text and a continue button that forwards to the click callback.
 */
package unnamed

internal class ContinueActionItem(
  model: CardAdvertising,
  private val callback: ClickCallback<Unit>
) : BaseItem<CardAdvertising>(model, LayoutIds.CONTINUE_ACTION) {

  override fun ItemViewHolder.bind() {
    with(ContinueActionBinding.bind(itemView)) {
      with(model) {
        // Title and subtitle are resolved through the item context's getString, so both must be
        // string resource ids.
        bindInfoRow(
          ResourceIds3.continueActionResource,
          title = itemContext.getString(title),
          description = itemContext.getString(subtitle),
          action = Pair(itemContext.getString(ResourceIds2.default_action_continue), callback::invoke),
        )
      }
    }
  }
}
