package unnamed

/**
 * Object used to represent a ParentCategory
 * @param id the ParentCategory's id
 * @param iconId the ParentCategory's icon id,
 * @param name the ParentCategory's name
 **/
data class ParentCategory(
        val id: Int,
        val iconId: Int?,
        val name: String
) : ScreenBase()
