/*
 * Block that reads its settings from a JSON map. The required "view" entry becomes its only child,
 * and the label comes from the labeled parser. Every other property is read from the
 * block-properties parser on each access.
 */
package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

internal class JsonViewBlock(json: JsonMap) :
    BaseBlock<BlockChild.ViewChild>(), ViewContract4, Labeled {

    /**
     * Both parsers run once, at construction, and the getters below only forward their results.
     */
    private val contentParser = parseBlockProperties(json)
    private val textParser = parseLabeled(json)

    // The required "view" field, read as a JSON map.
    override val view: BlockFactory = BlockFactory.create(
        (json.get("view") ?: throw JsonException("Missing required field: 'view'")).let { field ->
            when (JsonMap::class) {
                String::class -> field.getString() as JsonMap
                Boolean::class -> field.getBoolean(false) as JsonMap
                Long::class -> field.getLong(0L) as JsonMap
                Double::class -> field.getDouble(0.0) as JsonMap
                Integer::class -> field.getInt(0) as JsonMap
                JsonList::class -> field.getList() as JsonMap
                // This is the only branch that matches the subject JsonMap::class, so the field is
                // read with getMap; a missing field has already thrown JsonException above.
                JsonMap::class -> field.getMap() as JsonMap
                JsonValue::class -> field.toJsonValue() as JsonMap
                else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'view'")
            }
        }
    )
    /**
     * Built once, at construction, this list holds exactly one child, which wraps view.
     */
    override val children: List<BlockChild.ViewChild> = listOf(BlockChild.ViewChild(view))

    override val label: String
        get() = textParser.label

    override val supertypes: List<BlockEvent>?
        get() = contentParser.supertypes

    override val owner: Background?
        get() = contentParser.owner

    override val valueParameters: List<BlockFilter>?
        get() = contentParser.valueParameters

    override val returnType: BlockAction?
        get() = contentParser.returnType

    override val type: BlockType
        get() = contentParser.type

    override val visibility: BlockVisibility?
        get() = contentParser.visibility
}
