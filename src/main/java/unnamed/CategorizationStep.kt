package unnamed

/**
 * Children carries a parent name and id; the other three are parameterless markers.
 */
sealed interface CategorizationStep {

    /**
     * @param parentName Nom du parent.
     * @param parentId Id du parent.
     */
    data class Children(val parentName: String, val parentId: Int) : CategorizationStep

    object NoneKey : CategorizationStep

    object AllKey : CategorizationStep

    object DefaultKey : CategorizationStep
}
