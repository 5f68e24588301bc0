/*
 * Repository that forwards calls to two data sources. Pin code creation goes to
 * SetPinCodeRepository, and its response is mapped through mapSetPinCodeReponseBapi into a
 * PinCodeCreationModel. Every token and information call is returned from
 * SmartWithdrawalDataSource unchanged, with no mapping, caching or error handling added here.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenRequestWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenWapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class SmartWithdrawalRepository(
  private val wapiFacade: SmartWithdrawalDataSource,
  private val bapiFacade: SetPinCodeRepository
) {

  fun createPinCode(
    encryptedPinCode: String,
    entityCode: String,
    id: String
  ): Single<PinCodeCreationModel> =
    bapiFacade.setPinCode(
    encryptedPinCode,
    entityCode,
    id
  ).map(
    ::mapSetPinCodeReponseBapi
  )

  fun requestToken(tokenInformation: SmartWithdrawalTokenRequestWapi): Single<SmartWithdrawalTokenWapi> =
    wapiFacade.createToken(tokenInformation)

  /**
   * watchToken completes when the data source's deleteToken for that id completes.
   * watchTokenUpdates completes with enrollSmartWithdrawal, so any subscription performs those
   * operations.
   */
  fun watchToken(tokenId: String): Completable = wapiFacade.deleteToken(tokenId)
  fun watchTokenUpdates(): Completable = wapiFacade.enrollSmartWithdrawal()

  fun getInformation(): Single<SmartWithdrawalInformationWapi> = wapiFacade.getInformation()

  fun getTokens(): Single<List<SmartWithdrawalTokenWapi>> = wapiFacade.getTokens()
}
