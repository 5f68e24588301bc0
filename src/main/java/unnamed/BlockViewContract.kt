/*
 * Combines member description and labeling with a block factory used as the view.
 */
package unnamed

interface BlockViewContract : MemberDescriptor, Labeled {
    val view: BlockFactory
}
