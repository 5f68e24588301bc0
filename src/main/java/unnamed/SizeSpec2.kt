/*
 * Implementers supply three colors and a stroke width; defaultSize packs 48.dp by 48.dp.
 */
package unnamed

interface SizeSpec {

    val primaryColor: Long
    val secondaryColor: Long
    val tertiaryColor: Long

    val defaultSize: Long
        get() = SizeSpecs.pack(48.dp, 48.dp)

    val strokeWidth: Float
}
