/*
 * Helpers that build a JsonMap, either from key/value pairs with each value wrapped, or from an
 * existing map.
 */
package unnamed

@Suppress("FunctionName")
fun buildParams(vararg fields: Pair<String, *>): JsonMap {
    val map = JsonMap.newBuilder()
    fields.forEach {
        map.put(it.first, JsonValue.wrap(it.second))
    }
    return map.build()
}

@Suppress("FunctionName")
fun Map<String, JsonValue>.toParams(): JsonMap = JsonMap(this)
