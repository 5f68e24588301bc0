/*
 * Titled content whose title is always ResourceStrings.titleResourceItem.
 */
package unnamed

class TitleResourceItem : TitledContent(ResourceStrings.titleResourceItem)
