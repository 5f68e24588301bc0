package unnamed

import androidx.annotation.StringRes

/**
 * How a sale file was taken out: online (INT), or through any other channel. code is the value
 * the server sends and the subscription pages read back; labelResId names it on screen.
 */
enum class SalesModeType(val code: String, @StringRes val labelResId: Int) {
    INT("INT", R.string.sales_mode_internet),
    OTHER("", R.string.sales_mode_other);

    companion object {
        /**
         * The type whose code is [code]; OTHER for an unknown or missing code.
         */
        fun fromCode(code: String?): SalesModeType = values().find { it.code == code } ?: OTHER
    }
}
