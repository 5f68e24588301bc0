/*
 * Holds an insurance item's list of codes together with the link it points to.
 */
package unnamed

data class InsuranceItemEntity(
        val codes: List<String>,
        val link: String
)
