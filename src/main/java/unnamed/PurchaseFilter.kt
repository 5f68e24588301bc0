/*
 * Two-value enum whose getText override just delegates to the TextSource default.
 */
package unnamed

enum class PurchaseFilter : TextSource {
    PURCHASE_LIST,
    PURCHASE_BY_ID;

    override fun getText(): String? = super.getText()
}
