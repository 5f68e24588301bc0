/*
 * Maps a category code string to an entry carrying a string resource label, falling back to
 * UNKNOWN when no entry's code matches.
 */
package unnamed

import androidx.annotation.StringRes

enum class AccountCategory(val code: String, @StringRes val label: Int) {
  CORE("1", StringResource.L1),
  B2B("2", R.string.direct_debit_category_b2b),
  UNKNOWN("", StringResource.X1);

  companion object {
    fun fromCode(code: String): AccountCategory {
      return values().firstOrNull { it.code == code } ?: UNKNOWN
    }
  }
}
