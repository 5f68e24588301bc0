/*
 * Data holder for a limit profile change: its codes, validity strings and limit entries.
 */
package unnamed

data class ModificationLimitProfileEntity(
    val permanentCode: String,
    val distributorTemporaryCode: String,
    val startDate: String,
    val endDate: String,
    val tempLimitProfileValidity: String,
    val limitItem: List<LimitEntity>
)
