/*
 * Holds one payment card's details in a data class whose every property has a default, so a card
 * can be built from partial data. Most properties are vals, but blockingSetting, mobPayEligibility
 * and mobPayDigitalCard are vars and can be replaced on an existing instance.
 */
package unnamed

/**
 * Only abroadPayments and blockingSetting may be null. The others default to empty strings, Idle,
 * empty lists or default-built entities.
 */
data class CardEntity3(
    val cardId: String = "",
    val cardHolderName: String = "",
    val maskedPan: String = "",
    val expirationDate: String = "",
    val cardVisualName: String = "",
    val productCode: String = "",
    val productLabel: String = "",
    val remotePayment: ContentBase = Idle,
    val abroadPayments: List<AbroadPaymentEntity>? = null,
    val cardUserHolder: CardUserHolderEntity = CardUserHolderEntity(),
    val cardStatus: CardStatusEntity = CardStatusEntity(),
    var blockingSetting: BlockingSettingEntity? = null,
    var mobPayEligibility: CardDigitalInfo = CardDigitalInfo(),
    var mobPayDigitalCard: DigitalCardEntity = DigitalCardEntity(),
    val userFunctions: List<UserFunctionEntity> = listOf(),
    val restitutionModalities: RestitutionModalities = RestitutionModalities(),
    val cashWithdrawBlocking: CashWithdrawBlockingEntity = CashWithdrawBlockingEntity(),
) {

    /**
     * Lists all seventeen properties in declaration order, under the label CardEntity.
     */
    override fun toString(): String =
        "CardEntity(cardId=$cardId, cardHolderName=$cardHolderName, maskedPan=$maskedPan, " +
            "expirationDate=$expirationDate, cardVisualName=$cardVisualName, productCode=$productCode, " +
            "productLabel=$productLabel, remotePayment=$remotePayment, abroadPayments=$abroadPayments, " +
            "cardUserHolder=$cardUserHolder, cardStatus=$cardStatus, blockingSetting=$blockingSetting, " +
            "mobPayEligibility=$mobPayEligibility, mobPayDigitalCard=$mobPayDigitalCard, " +
            "userFunctions=$userFunctions, restitutionModalities=$restitutionModalities, " +
            "cashWithdrawBlocking=$cashWithdrawBlocking)"
}
