/*
 * Converts objects to and from JSON; the TypeReference overload handles generic types a plain
 * Class cannot express.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

interface JsonConverter {

    fun <T : Any> deserializeWithTypeRef(content: String, valueTypeRef: TypeReference<T>): T

    fun <T : Any> serialize(content: T): String

    fun <T : Any> deserialize(content: String, valueType: Class<T>): T
}
