package unnamed

import com.urbanairship.json.JsonException

/**
 * Parses the JSON map once, at construction, through BlockInfoParser and answers each overridden
 * property by forwarding to that parsed result. The constructor is declared to throw
 * JsonException, so a failed parse yields no instance.
 */
internal class InAppMessageJsonWrapper @Throws(JsonException::class) constructor(
    json: JsonMap
) : SignatureParser() {

    private val delegate = BlockInfoParser.parse(json)

    override val type: BlockType
        get() = delegate.type

    override val buttons: List<BlockFilter>?
        get() = delegate.buttons

    override val layout: BlockAction?
        get() = delegate.layout

    override val actions: List<Attribute>?
        get() = delegate.actions

    override val visibility: BlockVisibility?
        get() = delegate.visibility

    override val attributes: Background?
        get() = delegate.attributes
}
