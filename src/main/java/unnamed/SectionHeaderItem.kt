/*
 * List item for the section header layout. bind sets a fixed title string regardless of the
 * section passed in.
 */
package unnamed

class SectionHeaderItem(section: EmptyState6) : BaseItem<EmptyState6>(section, R.layout.section_header_item) {

    override fun ItemViewHolder.bind() = with(SectionHeaderItemBinding.bind(itemView)) {
        headline.setText(R.string.section_header_title)
    }
}
