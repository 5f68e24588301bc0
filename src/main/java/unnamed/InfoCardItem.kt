/*
 * Card item for an InfoCardModel whose title and description are string resources, resolved
 * through the item view's context. bind passes the result of ItemBinder.bind to b.C together with
 * a lambda that routes through onItemClick and runs the supplied callback.
 */
package unnamed

import android.view.View
import com.appdynamics.eumagent.runtime.b

class InfoCardItem(
  model: InfoCardModel,
  private val callback: () -> Unit
) : BaseItem<InfoCardModel>(model, HomeLayouts.edition_item) {

  public override fun ItemViewHolder.bind() {
    val binding = EditionItemBinding.bind(itemView)
    val additionalTitle = context.getString(model.title)
    val additionalSubtitle = context.getString(model.description)

    b.C(
      ItemBinder.bind(binding, additionalTitle, additionalSubtitle),
      { view -> onItemClick(this@InfoCardItem, view) }
    )
  }

  /**
   * The view argument is ignored; only the item's callback runs.
   */
  private fun onItemClick(item: InfoCardItem, view: View) {
    item.callback.invoke()
  }
}
