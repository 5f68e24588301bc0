package unnamed

import androidx.annotation.DrawableRes

/**
 * Equality and hashing compare the name, id, colour and icon together.
 */
data class TransactionCategory(val name: Message, val id: Int, val color: ColorSource, @DrawableRes val icon: Int)
