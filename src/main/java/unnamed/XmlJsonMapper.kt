/*
 * Implements JsonConverter by delegating reads, by class or by type reference, and writes to one
 * JSON mapper created per instance by createJsonMapper. An XML mapper on Woodstox factories is
 * configured alongside it.
 */
package unnamed

import com.ctc.wstx.stax.WstxInputFactory
import com.ctc.wstx.stax.WstxOutputFactory
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.xml.XmlFactory
import com.fasterxml.jackson.dataformat.xml.XmlMapper

class XmlJsonMapper: JsonConverter {
    private val jsonMapper = createJsonMapper()

    /**
     * With FAIL_ON_UNKNOWN_PROPERTIES turned off, input fields that have no matching property are
     * skipped rather than failing the read.
     */
    private val xmlMapper = XmlMapper(XmlFactory(WstxInputFactory(), WstxOutputFactory()))
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

    /**
     * A TypeReference keeps generic element types, such as List<Foo>, that a plain Class argument
     * would erase.
     */
    override fun <T : Any> deserializeWithTypeRef(content: String, valueTypeRef: TypeReference<T>): T =
        jsonMapper.readValue(content, valueTypeRef)

    override fun <T : Any> serialize(content: T): String =
        jsonMapper.writeValueAsString(content)

    override fun <T : Any> deserialize(content: String, valueType: Class<T>): T =
        jsonMapper.readValue(content, valueType)
}
