/*
 * A HeaderEntry that carries only an Int title.
 */
package unnamed

data class InsuranceHeaderEntry(
    val title: Int,
) : HeaderEntry
