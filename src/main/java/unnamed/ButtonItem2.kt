package unnamed

import android.view.View

/**
 * List item showing a button that calls [onClick] when clicked.
 */
class ButtonItem2(
  model: ButtonCtaModel,
  private val onClick: () -> Unit,
) : BaseItem<ButtonCtaModel>(model, R.layout.item_button) {

  override fun ItemViewHolder.bind() {
    // The title is a string resource id, resolved through the item's context.
    TitleBinding.bind(itemView)
      .bindButton(text = itemContext.getString(model.title))
      .setOnClickListener(::invokeCallback)
  }

  /**
   * The clicked view is ignored; it is there only to fit the listener signature.
   */
  private fun invokeCallback(view: View) {
    onClick()
  }
}
