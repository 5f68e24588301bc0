/*
 * Pager item whose content is always the empty-category string resource.
 */
package unnamed

object EmptyCategoryState : TabPagerItem() {

    override val content: Message
        get() = StringResources.fromRes(StringResources.empty_category)
}
