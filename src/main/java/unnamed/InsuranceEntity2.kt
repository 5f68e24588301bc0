/*
 * List wrapper for insurance items with a fixed toString label.
 */
package unnamed

data class InsuranceEntity2(
        val insurances : List<InsuranceItemEntity>
) {
    override fun toString(): String = "InsuranceEntity(insurances=$insurances)"
}
