package unnamed

/**
 * isOn needs the exact string ON, so null, missing or other casings count as off.
 */
class ConfigNode(
        private val attributes: Map<String, String?>,
        val children: Map<String, ConfigNode>
) {

    /**
     * Indicates if an attribute is ON or not.
     */
    fun isOn(key: String): Boolean = (attributes[key] == "ON")

    /**
     * Retrieve the given `attribute` or `null` if the attribute is not valued.
     */
    fun getAttribute(key: String): String? = attributes[key]

    /**
     * Retrieve all non-null attribute values.
     */
    fun getAttributeValues(): List<String> = attributes.filterValues { it != null }.map { it.value!! }
}
