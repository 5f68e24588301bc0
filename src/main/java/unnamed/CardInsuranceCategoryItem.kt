/*
 * Wraps one InsuranceCategoryItem with value-based equals, hashCode and copy.
 */
package unnamed

data class CardInsuranceCategoryItem(val categoryItem: InsuranceCategoryItem)
