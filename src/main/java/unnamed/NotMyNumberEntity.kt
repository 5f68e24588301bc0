/*
 * Copies phone and legalMention from an InterstitialDto; either field may be null.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.profile.InterstitialDto

data class NotMyNumberEntity(
   val phone: String?,
   val legalMention: String?
) {
    constructor(dto: InterstitialDto) : this(dto.phone, dto.legalMention)
}
