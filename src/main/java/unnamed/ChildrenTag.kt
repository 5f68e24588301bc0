package unnamed

/**
 * Children carries a parent name and id; the other three are parameterless markers.
 */
sealed interface ChildrenTag {

    /**
     * @param parentName Nom du parent.
     * @param parentId Id du parent.
     */
    data class Children(val parentName: String, val parentId: Int) : ChildrenTag

    object NoneKey : ChildrenTag

    object AllKey : ChildrenTag

    object DefaultKey : ChildrenTag
}
