package unnamed

import android.view.View
import androidx.annotation.DrawableRes

/** Shows [title] beside the [icon]; the returned root takes the clicks. */
fun TitledActionBinding.setupTitledAction(title: String, @DrawableRes icon: Int): View {
    this.title.text = title
    this.icon.setImageResource(icon)
    return root
}
