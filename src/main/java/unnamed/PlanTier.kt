/*
 * Maps three plan tiers to id and code strings; findById returns null for a null or unknown id.
 */
package unnamed

enum class PlanTier(val id: String, val code: String) {
    GOOD_BETTER_BEST("1", "GBB"), PREMIUM("2", "PREMIUM"), DIRECT_PRO("3", "DIRECTPRO");

    companion object Lookup {
        fun findById(id: String?): PlanTier? {
            return values().find { it.id == id }
        }
    }
}
