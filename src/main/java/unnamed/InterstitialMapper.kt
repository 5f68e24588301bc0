/*
 * Copies an InterstitialDto into a ProfileInterstitial field by field: title, message, phone and
 * legal mention, in that order. One shared instance is passed to Rx map calls.
 */
package unnamed

import fr.lantabex.pulsar.comm.ria.model.profile.InterstitialDto
import io.reactivex.rxjava3.functions.Function

/**
 * This mapper converts [InterstitialDto] into a [ProfileInterstitial]
 *
 */
class InterstitialMapper : Function<InterstitialDto, ProfileInterstitial> {

    override fun apply(it: InterstitialDto): ProfileInterstitial = toInterstitial(it)

    private fun toInterstitial(it: InterstitialDto): ProfileInterstitial = ProfileInterstitial(
        it.title,
        it.message,
        it.phone,
        it.legalMention
    )

    companion object {

        /**
         * The unique instance.
         */
        val instance: InterstitialMapper = InterstitialMapper()
    }
}
