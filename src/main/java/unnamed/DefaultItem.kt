package unnamed

/**
 * A labeled item with a fixed label and description and no constructor arguments.
 */
class DefaultItem : LabeledItem(ResourceStrings.defaultItemLabel, ResourceStrings.defaultItemDescription)
