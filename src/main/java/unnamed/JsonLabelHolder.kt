/*
 * Reads the required label field of a JSON map into a LabelModel. It throws JsonException when the
 * field is absent or the requested type is not handled.
 */
package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import kotlin.reflect.KClass

class JsonLabelHolder @Throws(JsonException::class) constructor(json: JsonMap) : JsonModel(json) {
    /**
     * A missing label makes json.get return null, which falls through to the elvis and throws
     * "Missing required field".
     */
    val label: LabelModel = json.get("label")?.let {
        val returnCls: KClass<*> = JsonMap::class
        // returnCls is fixed to JsonMap::class, so only the JsonMap branch runs; its result is
        // cast to JsonMap and wrapped in LabelModel.
        when (returnCls) {
            String::class -> it.A()
            Boolean::class -> it.getBoolean(false)
            Long::class -> it.getLong(0)
            Double::class -> it.getDouble(0.0)
            Integer::class -> it.getInt(0)
            JsonList::class -> it.y()
            JsonMap::class -> it.z()
            JsonValue::class -> it.a()
            else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field '" + "label" + "'")
        } as JsonMap
    }?.let(::LabelModel)
        ?: throw JsonException("Missing required field: '" + "label" + "'")
}
