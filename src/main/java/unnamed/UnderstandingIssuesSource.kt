/*
 * Link item holding a title resource, a URL and an optional action type, keyed by its tag.
 */
package unnamed

import androidx.annotation.StringRes

data class UnderstandingIssuesSource(
  @StringRes override val title: Int,
  override val url: String,
  val tag: String,
  override val type: TipActionType? = null
) : LinkItem {

  override val key: String
    get() = tag
}
