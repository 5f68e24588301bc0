package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenRequestWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenWapi

class SmartWithdrawalRepository(
  private val wapiFacade: SmartWithdrawalDataSource,
  private val bapiFacade: SetPinCodeRepository
) {

  /**
   * Only this call is mapped, to PinCodeCreationModel; the other methods return wapiFacade types
   * unchanged.
   */
  fun createPinCode(
    encryptedPinCode: String,
    entityCode: String,
    id: String
  ): ok8<PinCodeCreationModel> =
    bapiFacade.createPinCode(
    encryptedPinCode,
    entityCode,
    id
  ).x(
    ::mapSetPinCodeReponseBapi
  )

  /**
   * The request goes to createToken2 as is, with no checks here.
   */
  fun requestToken(tokenInformation: SmartWithdrawalTokenRequestWapi): ok8<SmartWithdrawalTokenWapi> =
    wapiFacade.createToken2(tokenInformation)

  fun watchToken(tokenId: String): lm1 = wapiFacade.deleteToken2(tokenId)
  fun watchTokenUpdates(): lm1 = wapiFacade.enrollSmartWithdrawal()

  fun getInformation(): ok8<SmartWithdrawalInformationWapi> = wapiFacade.getInformation()

  fun getTokens(): ok8<List<SmartWithdrawalTokenWapi>> = wapiFacade.getTokens2()
}
