package unnamed

/**
 * Only the title has text; description and subtitle are empty resources.
 */
class HeaderSectionModel: TitledContent {
    override val title: AbstractUtilityHolder =
        StringResources.fromResource(ResourceStrings.header_section_title)
    override val description: AbstractUtilityHolder = StringResources.empty()
    override val subtitle: AbstractUtilityHolder = StringResources.empty()
}
