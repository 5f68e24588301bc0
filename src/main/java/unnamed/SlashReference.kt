package unnamed

/** A land-line phone number of the user; the stored reference is masked with its country code. */
data class SlashReference(
    override val id: String? = null,
    override val reference: String = "",
    override val usage: MediaUsage = MediaUsage.PRIVATE,
    val phoneCountryCode: String = "",
    override val checkDate: String = ""
) : DocumentReference(id, reference, usage, checkDate) {

    constructor(mediaEntity: MediaEntity) : this(
        mediaEntity.mediaId,
        maskPhoneNumber(mediaEntity.reference, mediaEntity.phoneCountryCode),
        mediaEntity.usage,
        mediaEntity.phoneCountryCode,
        mediaEntity.checkDate
    )
}
