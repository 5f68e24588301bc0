/*
 * Serves the repository's in-band status Single as the items, with no extra mapping.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class SecurPassStatusProvider(private val securPassRepository: SecurPassStatusRepository) : ItemsProvider2 {

    override fun observeItems(): Single<ServerBand> {
        return securPassRepository.getInbandStatus()
    }
}
