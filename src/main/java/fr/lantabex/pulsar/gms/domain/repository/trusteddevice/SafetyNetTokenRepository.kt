/*
 * Wraps the callback-based attestation call of the SafetyNet client in an RxJava Single.
 * fetchSignedNonce builds the Single, and attestNonce runs on each subscription. attestNonce reads
 * the API key from string resources, sends the nonce bytes, and completes the emitter with the JWS
 * result or an error.
 */
package fr.lantabex.pulsar.gms.domain.repository.trusteddevice

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import timber.log.Timber
import unnamed.NonceRepository
import unnamed.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Scheduler

/**
 * [NonceRepository] implementation which uses SafetyNet to generate a token.
 */

internal class SafetyNetTokenRepository(
    private val context: Context
) : NonceRepository {

    /* main */

    override fun fetchSignedNonce(nonce: String, scheduler: Scheduler): Single<String> {
        // Each subscription starts a new attestation on the given scheduler, and observeOn moves
        // the emitted token or error onto that same scheduler after the client's listeners fire.
        return Single.create<String> { emitter -> attestNonce(nonce, emitter) }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
    }

    /* internal */

    private fun attestNonce(
        nonce: String,
        emitter: SingleEmitter<String>
    ) {
        val pulsarApiKey = context.getString(R.string.safetynet_key)
        Timber.d("Computing SafetyNet token with nonce $nonce")

        SafetyNet.getClient(context)
            .attest(nonce.toByteArray(), pulsarApiKey)
            .addOnSuccessListener {
                Timber.d("SafetyNet token retrieved")
                val jwsResult = it.jwsResult
                // A successful call without a JWS string still fails the Single, so subscribers
                // get either a non-null token or an error.
                if (jwsResult != null) {
                    Timber.d("SafetyNet JWS token received")
                    emitter.onSuccess(jwsResult)
                } else {
                    emitter.onError(Exception("SafetyNet Error: JWS is null"))
                }
            }
            .addOnFailureListener { e -> emitter.onError(e) }
    }
}
