/*
 * Holds a card fraud alert's identifiers, operations and status code, either set directly or built
 * from a response object.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.CardFraudAlertResponseBapi

data class CardFraudAlertEntity(
      val cardFraudAlertId: String = "",
      val cardId: String = "",
      val operations: List<CardFraudAlertOperationEntity> = listOf(),
      val statusCode: String = "",
) {

   /**
    * Every null link in the nested response becomes an empty string or empty list, so no field is
    * ever null.
    */
   constructor(
      fraudAlert: CardFraudAlertResponseBapi
   ) : this(
         fraudAlert.cardFraudAlert?.identification?.cardFraudAlertId?.id.orEmpty(),
         fraudAlert.cardFraudAlert?.cardId.orEmpty(),
         fraudAlert.cardFraudAlert?.operations?.map { it.toCardFraudAlertUi() }
            ?: emptyList(),
         fraudAlert.cardFraudAlert?.statusType?.code.orEmpty(),
   )
}
