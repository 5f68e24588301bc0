/*
 * Card block built from a JSON map. The constructor parses the block info, accessibility rule,
 * content description and annotation through BlockInfoParser and ContentAnnotation, and the rest
 * of the class delegates to those parsed parts. Parse failures surface as a JsonException from the
 * constructor.
 */
package unnamed

import com.urbanairship.json.JsonException

public class ContentCardView @Throws(JsonException::class) constructor(json: JsonMap) : BaseBlock<ViewItem.Factory>(null), ViewContract4, BlockContent {
	private val block: ViewContract4

	private val accessibility: AccessibilityRule

	private val description: BlockContent

	public val annotation: ContentAnnotation?

	private val elements: List<ViewItem.Factory>

	init {
    block = BlockInfoParser.parseBlock(json)
    accessibility = BlockInfoParser.parseAccessibility(json)
    description = BlockInfoParser.parseDescription(json)
    annotation = ContentAnnotation.parse(json)

    // This must follow the block assignment, because getView reads block; the card exposes exactly
    // one element, which wraps that view.
    elements = listOf(ViewItem.Factory(getView()))
}
	override fun getId(): String {
    	return block.getId()
	}

	override fun getAttributes(): MutableList<Attribute>? {
    	return block.getAttributes()
	}

	override fun getBackground(): Background? {
    	return block.getBackground()
	}

	override fun getFilters(): MutableList<BlockFilter>? {
    	return block.getFilters()
	}

	override fun getAction(): BlockAction? {
    	return block.getAction()
	}

	override fun getContentDescription(): String? {
    	return description.getContentDescription()
	}

	override fun getType(): BlockType {
    	return block.getType()
	}

	override fun getView(): BlockFactory {
    	return block.getView()
	}

	override fun getVisibility(): BlockVisibility? {
    	return block.getVisibility()
	}

	/**
	 * The rule is evaluated on every call rather than cached when the JSON is parsed.
	 */
	public fun isAccessible(): Boolean {
    	return accessibility.evaluate()
	}

	override fun getElements(): List<ViewItem.Factory> {
		return elements
	}
}
