package unnamed

class HeaderTexts : TitledContent2{
    /**
     * Only the title carries text; description and subtitle stay empty.
     */
    override val title: AbstractUtilityHolder= StringResources.fromResource(ResourceStrings.header_title)
    override val description: AbstractUtilityHolder = StringResources.empty()
    override val subtitle: AbstractUtilityHolder = StringResources.empty()
}
