/*
 * Input filter that rejects typed or pasted text containing any character outside a set of
 * letters, digits, accented letters and some punctuation.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class AllowedCharsInputFilter : InputFilter {
  companion object {
    // Regex allows these chars
    // ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 .-/+=@_'éèêëàâäôöûüîïÉÈÊËÀÂÄÔÖÛÜÎÏ%çùÇ*:,()
    private val ALLOWED_PATTERN = Pattern.compile("^[a-zA-Z0-9.\\-\\/+=@_' éèêëàâäôöûüîïÉÈÊËÀÂÄÔÖÛÜÎÏ%çùÇ\\*:,\\(\\)]*$")
  }

  override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
    if (source == null) return null
    // The whole source is matched, not only start..end, so one disallowed character drops the
    // entire insertion by returning an empty replacement.
    return if (!ALLOWED_PATTERN.matcher(source).matches()) "" else null
  }
}
