/*
 * Builds a block with exactly one item, a factory wrapping the view created from the 'view' entry;
 * its block info comes from BlockInfoParser.parse on the same JSON.
 */
package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap

public class ViewBlock(json: JsonMap) :
    BaseBlock<ElementBase.Factory>(),
    BlockInfo by BlockInfoParser.parse(json) {

    /** The view to display. */
    private val viewData: BlockFactory = BlockFactory.create(
        (json.e("view") ?: throw JsonException("Missing required field: 'view'")).z()
            ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
    )

    override val items: List<ElementBase.Factory> = listOf(ElementBase.Factory(viewData))
}
