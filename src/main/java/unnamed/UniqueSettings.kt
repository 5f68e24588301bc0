/*
 * Holds settings whose labels must be unique, keeps them in input order and records whether any of
 * them is visible.
 */
package unnamed

public class UniqueSettings(vararg settings: DensityLabelProvider) {

    public val entries: List<DensityLabelProvider>
    private val hasFlag: Boolean

    init {
        val validatedSettings = mutableListOf<DensityLabelProvider>()
        // groupBy keeps labels in first-seen order, so entries keep input order. Labels A, B, A
        // throw IllegalArgumentException naming 'A' with both entries.
        settings.groupBy { it.label }.forEach { entry ->
            validatedSettings += if (entry.value.size == 1) {
                entry.value
            } else {
                throw IllegalArgumentException(
                        "'${entry.key}' must be unique. Actual [ [${entry.value.joinToString()}]"
                )
            }
        }
        // Copying into a new list keeps entries apart from the builder list.
        this.entries = ArrayList(validatedSettings)

        // True as soon as one setting is visible; an empty set of settings leaves it false.
        var flag = false
        for (setting in this.entries) {
            if (setting.isVisible) {
                flag = true
                break
            }
        }
        this.hasFlag = flag
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueSettings) return false

        // Only the ordered entries count toward equality and the hash; hasFlag is ignored.
        return this.entries == other.entries
    }

    public override fun hashCode(): Int = entries.hashCode()

}
