/*
 * Enum whose getText returns each constant's stored key string.
 */
package unnamed

enum class ImageUrlParam(private val paramKey: String?) : TextProvider {
	CARD_VISUAL("urlKeys/cardImageUrlKey")

	;

	override fun getText(): String? = paramKey
}
