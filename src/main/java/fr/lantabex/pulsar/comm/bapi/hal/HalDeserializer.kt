/*
 * A Jackson deserializer that turns a JSON object of links into a map from each field name to the
 * text of its href.
 */
package fr.lantabex.pulsar.comm.bapi.hal

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

class HalDeserializer : JsonDeserializer<Map<String, String>>() {

    @Throws(IOException::class, JsonProcessingException::class)
    override fun deserialize(
        jsonParser: JsonParser,
        deserializationContext: DeserializationContext
    ): Map<String, String> = jsonParser.readValueAsTree<JsonNode>()
        .fields()
        .asSequence()
        .map {
            // For example, {"self":{"href":"/a"}} gives self to "/a". A field without href yields
            // a missing node whose text is empty, and a non-object root yields an empty map.
            it.key to it.value.path("href")
                .asText()
        }
        .toMap()

}
