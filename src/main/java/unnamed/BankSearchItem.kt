/*
 * Binds one row of the bank search list. It shows the bank name with the part that matches the
 * search query in bold, and passes the bank's numeric code, name and icon id to bankClicked from
 * the block given to the root view. The match is found after both strings pass through
 * stripAccents and uppercase.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

class BankSearchItem(
    model: BankUiModel,
    private val query: String,
    private val bankClicked: (Int, String, Int) -> Unit
) : BaseItem<BankUiModel>(model, R.layout.search_bank_item) {

    override fun ItemViewHolder.bind() {
        val searchBankItemBinding = SearchBankItemBinding.bind(itemView)
        with(searchBankItemBinding) {
            val keyword = query.stripAccents().uppercase()
            // indexOf ignores case on the transformed name, and the index it finds is then used on
            // the original model.name. Example: name "CIC Est" with query "est" gives keyword
            // "EST" at index 4, so bold covers 4 to 7.
            val keywordStartIndex = model.name.stripAccents().uppercase().indexOf(keyword, 0, true)

            // Highlights the part of the bank name matching the query
            val formattedName: CharSequence =
                if (keywordStartIndex != -1) {
                    SpannableString(model.name)
                        .apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                keywordStartIndex,
                                keywordStartIndex + keyword.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                } else {
                    model.name
                }

            label.text = formattedName

            com.appdynamics.eumagent.runtime.b.C(root) {
                // model.code must parse as an Int, or toInt throws NumberFormatException when this
                // block runs. A null iconId is passed as -1.
                val id = model.code.toInt()
                bankClicked.invoke(id, model.name, model.iconId ?: -1)
            }
        }
    }
}
