/*
 * Holds a limit profile and the active profile type code, plus a list of limits that may be null.
 */
package unnamed

data class LimitSettingsEntity(
    val limits: List<LimitEntity>?,
    val limitProfile: LimitProfileEntity,
    val activeProfileTypeCode: String
)
