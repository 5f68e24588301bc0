package unnamed

import androidx.annotation.DrawableRes

/**
 * Icons of the coach's spending categories; DEFAULT stands for a category with no icon of its own.
 */
enum class CategoryIcon(@DrawableRes val resId: Int) {
    DEFAULT(R.drawable.subscriptions)
}
