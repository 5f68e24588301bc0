/*
 * Maps the native-ad promo type to its relative resource path.
 */
package unnamed

val autoPromoUrls: Map<TextSource, String> = mapOf(
    PromoType.NATIVE_AD to "/sample-autopromo/"
)
