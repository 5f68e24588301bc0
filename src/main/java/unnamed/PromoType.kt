/*
 * Kinds of promotion usable as text sources; native ad is the only one.
 */
package unnamed

enum class PromoType : TextSource {
    NATIVE_AD
}
