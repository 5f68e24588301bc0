/*
 * Builds a layout element from a JSON map, where "view" feeds the base element through
 * BlockFactory, "position" and "size" must be present, and "margin" may be absent. Enablement is
 * forwarded to the object BlockInfoParser parses from the same map. Because superclass arguments
 * run before property initializers, a missing "view" throws first.
 */
package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

internal class ViewLayoutInfo @Throws(JsonException::class) constructor(json: JsonMap) : ElementBase(BlockFactory.fromJson(json.requireField("view")), null), Enableable {

    private val delegate = BlockInfoParser.parse(json)

    val position: PositionSpec = PositionSpec.fromJson(json.requireField("position"))
    val size: SizeSpec = SizeSpec.fromJson(json.requireField("size"))
    /**
     * An absent margin yields null instead of an exception.
     */
    val margin: MarginSpec? = json.e("margin")?.let { MarginSpec.fromJson(it.toJsonMap("margin")) }

    override fun isEnabled(): Boolean = delegate.isEnabled()

    companion object {
        private fun JsonMap.requireField(key: String): JsonMap {
            // The key is named in the exception message, so a failure shows which field was
            // missing.
            val vf = e(key) ?: throw JsonException("Missing required field: '$key'")
            return vf.toJsonMap(key)
        }

        // Reads the value by the requested target type and casts the result to a JsonMap.
        private fun JsonValue.toJsonMap(key: String): JsonMap {
            // The subject is fixed to JsonMap::class, so the result always comes from the z()
            // branch, cast to JsonMap.
            return when (JsonMap::class) {
                String::class -> A()
                Boolean::class -> c(false)
                Long::class -> i(0L)
                Double::class -> d(0.0)
                Integer::class -> f(0)
                JsonList::class -> y()
                JsonMap::class -> z()
                JsonValue::class -> a()
                else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field '$key'")
            } as JsonMap
        }
    }
}
