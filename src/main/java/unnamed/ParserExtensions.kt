package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

/**
 * Reads the current content of the parser as a [JsonNode].
 */
internal fun JsonParser.readJsonNode(): JsonNode = codec.readTree(this)
