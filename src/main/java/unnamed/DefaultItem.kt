package unnamed

/**
 * A menu page with a fixed label and description and no constructor arguments.
 */
class DefaultItem : BasePage(ResourceStrings.defaultItemLabel, ResourceStrings.defaultItemDescription)
