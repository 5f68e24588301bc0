/*
 * Holds an email as a DocumentReference, by default private, not a contact and not a favorite.
 * When built from a MediaEntity, the reference is passed through maskEmail with a bullet
 * character.
 */
package unnamed

data class EmailEntity(
    override val id: String? = null,
    override val reference: String = "",
    val isContact: Boolean = false,
    override val usage: MediaUsage = MediaUsage.PRIVATE,
    val isFavorite: Boolean = false,
    override val checkDate: String = ""
) : DocumentReference(id, reference, usage, checkDate) {

    constructor(mediaEntity: MediaEntity) : this(
        mediaEntity.mediaId,
        mediaEntity.reference.maskEmail("\u2022"),
        mediaEntity.isContact,
        mediaEntity.usage,
        mediaEntity.isFavorite,
        mediaEntity.checkDate
    )
}
