/*
 * A read-only contract with a required BlockType and five nullable properties.
 */
package unnamed

interface MemberDescriptor {
    val supertypes: List<Attribute>?

    val owner: Background?

    val type: BlockType

    val visibility: BlockVisibility?

    val valueParameters: List<BlockFilter>?

    val returnType: BlockAction?
}
