package unnamed

/**
 * Supplies the title and bottom bar visibility for a page header.
 */
interface PageHeaderProvider {
    val title: MaybeText
    val bottomBar: MaybeVisible.Value
}
