package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The signature journey across the requests screens: the list picks the contracts, the guide opens
 * a signing session over them, and the list records the session's result when the signing page
 * returns. One instance holds the selection and the session between these screens.
 */
class SignaturesUseCase(
    private val signaturesRepository: SignaturesRepository,
    private val securPassStatusRepository: SecurPassStatusRepository
) {

    private var selectedContracts: List<Contract> = emptyList()

    private lateinit var session: Session

    fun getSignaturesContracts(): Single<List<Contract>> = signaturesRepository.getSignaturesContracts()

    fun selectContracts(contracts: List<Contract>) {
        selectedContracts = contracts
    }

    /**
     * Whether this device signs in band, which the signing session is opened with.
     */
    fun sessionRequest(): Single<ServerBand> = securPassStatusRepository.getInbandStatus()

    /**
     * Prepares the signature of the selected contracts and opens its session, kept for the record.
     */
    fun observeSignatures(serverBand: Single<ServerBand>): Single<Session> =
        serverBand
            .flatMap { signaturesRepository.prepareSignatures(selectedContracts, it) }
            .doOnSuccess { session = it }

    /**
     * Records the result of the session last opened, and gives that session back.
     */
    fun recordSignature(icgReturnCode: String?): Single<Session> =
        Single.defer { signaturesRepository.recordSignature(session, icgReturnCode).toSingleDefault(session) }
}
