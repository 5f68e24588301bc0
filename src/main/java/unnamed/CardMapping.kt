/*
 * Converts card data between the backend Bapi models and the app's entity and UI models. Most
 * functions read a Bapi response into an entity, while toLimitBapi, toLimitProfileBapi,
 * toPermanentProfileLimitBapi and toCashWithdrawBlockingBapi build Bapi objects to send back.
 * Public mappers for whole responses call private helpers for nested blocks, such as card status,
 * holder, geo blocking and user functions. The v1 carousel, v1 detail and v2 carousel formats all
 * end in CardEntity3. Missing values mostly become "", 0, true, empty lists or default instances,
 * and the functions hold no state of their own, so they can be called in any order.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.Limit
import fr.lantabex.pulsar.cards.ui.model.card.LimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingCardInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingSettingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.card.ECommerceBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.FaqBapi
import fr.lantabex.pulsar.comm.bapi.model.card.GeoBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.InsuranceAndAssistanceBapi
import fr.lantabex.pulsar.comm.bapi.model.card.InsuranceBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewDetailBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.UserFunctionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardHolderBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardUserBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CashWithdrawBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.RestitutionModalitesBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewBapi as CardCarouselViewBapiV2
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.ECommerceBlockingBapi as ECommerceBlockingBapiV2
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.GeoBlockingBapi as GeoBlockingBapiV2
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.UserFunctionBapi as UserFunctionBapiV2
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.CardOnlineActivationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.DigitalCardCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.secret.CardSecretRestitutionDetailBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitProfileBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitProfileItemBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitSettingsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileLimitItemBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileUpdateEligibilityInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.TemporaryProfileEligibilityInteractionBapi
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

/**
 * Arguments are positional, so their order must match the LimitProfileEntity constructor:
 * permanent code, distributor temporary code, start date, end date.
 */
fun LimitProfile.toLimitProfileKey() =
    LimitProfileEntity(
        permanentCode,
        distributorTemporaryCode,
        startDate,
        endDate
    )

fun LimitSettingsBapi.toLimitSettings(): LimitSettingsEntity {
    // A null limits list gives an empty ArrayList, so the entity always holds a list.
    val limits = this.limits?.map(LimitBapi::toLimitModelFromBapi) ?: arrayListOf()
    val profile = this.limitProfile
    // A missing profile still gives a key, with all four fields set to "", not a null key.
    val limitProfileKey = LimitProfileEntity(
        profile?.permanentCode ?: "",
        profile?.distributorTemporaryCode ?: "",
        profile?.startDate ?: "",
        profile?.endDate ?: ""
    )
    // Only the code of the active profile type is kept; its label is dropped, and a missing type
    // becomes "".
    val activeProfileType = this.activeProfileType?.code ?: ""
    return LimitSettingsEntity(limits, limitProfileKey, activeProfileType)
}

/**
 * Keeps only the permanent code and the limits, and sets every temporary-profile field to "". A
 * permanent-profile change therefore carries no temporary dates or validity.
 */
fun ModificationLimitProfile.toModificationProfile() =
    ModificationLimitProfileEntity(
        permanentCode,
        distributorTemporaryCode = "",
        startDate = "",
        endDate = "",
        tempLimitProfileValidity = "",
        limitItem = this.limitItem.map(Limit::toLimitModel)
    )

/**
 * Unlike the permanent mappers, this keeps all the temporary-profile fields. Each missing string
 * becomes "", and a missing limit list becomes an empty list.
 */
fun LimitProfileItemBapi.toLimitProfileItem() =
    ModificationLimitProfileEntity(
        permanentCode = this.permanentCode ?: "",
        distributorTemporaryCode = this.distributorTemporaryCode ?: "",
        startDate = this.startDate ?: "",
        endDate = this.endDate ?: "",
        tempLimitProfileValidity = this.tempLimitProfileValidity ?: "",
        limitItem = this.limitItem?.map(LimitBapi::toLimitModelFromBapi).orEmpty()
    )

/**
 * A permanent item has no temporary data, so those three fields and the validity are set to ""
 * here. The limits are read from the Bapi's limits field, not from limitItem.
 */
fun PermanentProfileLimitItemBapi.toPermanentProfileLimitItem() =
    ModificationLimitProfileEntity(
        permanentCode = this.permanentCode ?: "",
        distributorTemporaryCode = "",
        startDate = "",
        endDate = "",
        tempLimitProfileValidity = "",
        limitItem = this.limits?.map(LimitBapi::toLimitModelFromBapi).orEmpty()
    )

fun PermanentProfileUpdateEligibilityInteractionBapi.toPermanentProfileEligibility(): PermanentProfileEntity {
    // The whole payload sits two levels down. If either level is missing, cardId is "" and the
    // profile list is empty.
    val characteristics = this.permanentProfileUpdateEligibilityInteraction?.characteristics
    return PermanentProfileEntity(
        cardId = characteristics?.cardId ?: "",
        eligibilityIndicator = characteristics?.eligibilityIndicator.orFalse(),
        permanentLimitProfile = characteristics?.permanentLimitProfile
            ?.map(PermanentProfileLimitItemBapi::toPermanentProfileLimitItem).orEmpty()
    )
}

/**
 * A present v1 block maps its indicator into CashWithdrawBlocking. An absent block maps to Idle,
 * so callers can tell "no data" apart from "indicator false".
 */
private fun ECommerceBlockingBapi?.toECommerceBlocking() =
    if (this != null) {
        CashWithdrawBlocking(this.indicator.orFalse())
    } else {
        Idle
    }

/**
 * Same as the v1 mapper, but the V2 block keeps its flag in eComBlockingIndicator.
 */
private fun ECommerceBlockingBapiV2?.toECommerceBlockingV2() =
    if (this != null) {
        CashWithdrawBlocking(this.eComBlockingIndicator.orFalse())
    } else {
        Idle
    }

/**
 * The receiver may be null. Each of the four flags is then read through a null receiver and passed
 * through orFalse, so a RestitutionModalities is still built.
 */
private fun RestitutionModalitesBapi?.toRestitutionModalities() =
    RestitutionModalities(
        canVisualizeCVV = this?.visualizeCVx2Indicator.orFalse(),
        canVisualizeSecretCode = this?.visualizePINIndicator.orFalse(),
        hasNoPrintedCVV = this?.digitalCVx2Indicator.orFalse(),
        hasDigitalSecretCode = this?.digitalPINIndicator.orFalse()
    )

/**
 * A missing activation, deactivation or availability flag defaults to true, not false. A function
 * is treated as allowed unless the backend says otherwise.
 */
private fun UserFunctionBapi.toUserFunction() =
    UserFunctionEntity(
        serviceCode = UserFunctionServiceCode.fromString(this.serviceCode),
        activation = this.activation ?: true,
        deactivation = this.deactivation ?: true,
        availability = this.availability ?: true
    )

/**
 * The V2 service code is an object, so its code is read before lookup. If serviceCode is null,
 * null is passed to fromString.
 */
private fun UserFunctionBapiV2.toUserFunctionV2() =
    UserFunctionEntity(
        serviceCode = UserFunctionServiceCode.fromString(this.serviceCode?.code),
        activation = this.activation ?: true,
        deactivation = this.deactivation ?: true,
        availability = this.availability ?: true
    )

/**
 * Both arguments may be null. Strings then become "", monthsBeforeMajority stays null, and the
 * user type code falls back to CardHolderMenuItem.OWNED.code.
 */
private fun toCardHolderAndUser(
    cardHolder: CardHolderBapi?,
    cardUser: CardUserBapi?
) =
    CardUserHolderEntity(
        holderName = cardHolder?.cardHolderName ?: "",
        holderCompanyName = cardHolder?.cardHolderCompanyName ?: "",
        holderLegalCapacityCode = cardHolder?.legalCapacity?.code ?: "",
        monthsBeforeMajority = cardHolder?.monthsBeforeMajority,
        userTypeCode = cardUser?.cardUserType?.code ?: CardHolderMenuItem.OWNED.code,
        userTypeLabel = cardUser?.cardUserType?.label ?: "",
        userProfileCode = cardUser?.cardUserProfileCode ?: ""
    )

private fun toIneligibilityReason(type: ShortTypologyBapi?): EligibilityStatus {
    // Looks for the first EligibilityStatus whose code equals the given code. When no value
    // matches, ELIGIBLE is returned, so an unknown reason reads as eligible.
    return EligibilityStatus.values().find { it.code == type?.code } ?: EligibilityStatus.ELIGIBLE
}

/**
 * This is the inverse of toCashWithdrawBlockingModel and uses the same field pairs, so a round
 * trip keeps each of the three flags in place.
 */
fun CashWithdrawBlockingEntity.toCashWithdrawBlockingBapi(): CashWithdrawBlockingBapi {
    return CashWithdrawBlockingBapi(
        cashWithdrawBlockingIndicator = isCashWithdrawActive,
        updateCapabilityIndicator = hasUpdateCapability,
        featureAvailabilityIndicator = isCashWithdrawFeatured
    )
}

/**
 * The name sent is transactionKind.name. An AmountBapi is always built for both limit and usage:
 * when amount or usage is null, its value and currency are null inside a non-null AmountBapi.
 */
private fun LimitEntity.toLimitBapi() =
    LimitBapi(
        name = this.transactionKind.name,
        limit = AmountBapi(
            value = this.amount?.value,
            currencyCode = this.amount?.currencyCode
        ),
        period = this.period,
        periodData = this.periodData,
        usage = AmountBapi(
            value = this.usage?.value,
            currencyCode = this.usage?.currencyCode
        )
    )

/**
 * Outbound copy of the profile key, field for field.
 */
fun LimitProfileEntity.toLimitProfileBapi() =
    LimitProfileBapi(
        permanentCode = this.permanentCode,
        distributorTemporaryCode = this.distributorTemporaryCode,
        startDate = this.startDate,
        endDate = this.endDate,
    )

/**
 * Only permanentCode and the limits are sent, so any temporary fields on the entity are dropped.
 */
fun ModificationLimitProfileEntity.toPermanentProfileLimitBapi() =
    PermanentProfileLimitItemBapi(
        permanentCode = this.permanentCode,
        limits = this.limitItem.map(LimitEntity::toLimitBapi)
    )

/**
 * A missing zone type gives "" for both code and label. The blocked flag comes from the indicator
 * through orFalse.
 */
private fun GeoBlockingBapi.toGeoBlockingModel() =
    AbroadPaymentEntity(
        geoAreaCode = this.zoneType?.code ?: "",
        geoAreaLabel = this.zoneType?.label ?: "",
        blocked = this.indicator.orFalse()
    )

/**
 * Same field mapping as the v1 geo blocking mapper, applied to the V2 type.
 */
private fun GeoBlockingBapiV2.toGeoBlockingModelV2() =
    AbroadPaymentEntity(
        geoAreaCode = this.zoneType?.code ?: "",
        geoAreaLabel = this.zoneType?.label ?: "",
        blocked = this.indicator.orFalse()
    )

/**
 * A null blockingReasons list becomes an empty ArrayList, not null.
 */
fun BlockingSettingBapi.toBlockingSettingModel() =
    BlockingSettingEntity(
        isOnlineOrder = this.onlineOrder.orFalse(),
        isOnlineBlockingAvailable = this.onlineBlockingAvailable.orFalse(),
        isCardDeliveredToAgency = this.cardDeliveredToAgency.orFalse(),
        autoManufactureReasons = this.blockingReasons?.map {
            // An entry without a reason code still yields an entity, with code "".
            AutoManufactureReasonEntity(
                code = it.blockingReason?.code ?: "",
                isAutoManufacture = it.indicator.orFalse()
            )
        } ?: arrayListOf()
    )

/**
 * v1 carousel: the identity, characteristics and indicators blocks sit under
 * cardCarouselViewIdentity, while the id and expiry sit under cardIdentification. abroadPayments
 * stays null when geoBlockings is missing, unlike userFunctions, which becomes empty. Mobile-pay
 * fields are fresh default instances. restitutionModalities and cashWithdrawBlocking are not
 * passed, so the constructor defaults apply.
 */
fun CardCarouselViewBapi.toCardCarouselModel() =
    CardEntity3(
        cardId = this.cardIdentification?.cardId ?: "",
        cardHolderName = this.cardCarouselViewIdentity?.cardHolder?.cardHolderName ?: "",
        maskedPan = this.cardCarouselViewIdentity?.characteristics?.maskedPan ?: "",
        expirationDate = this.cardIdentification?.expirationDate ?: "",
        cardVisualName = this.cardCarouselViewIdentity?.characteristics?.cardVisual?.id ?: "",
        productCode = this.cardCarouselViewIdentity?.characteristics?.productRef ?: "",
        productLabel = this.cardCarouselViewIdentity?.characteristics?.productLabel ?: "",
        remotePayment = this.cardCarouselViewIdentity?.indicators?.eCommerceBlocking.toECommerceBlocking(),
        abroadPayments = this.cardCarouselViewIdentity?.indicators?.geoBlockings
            ?.map(GeoBlockingBapi::toGeoBlockingModel),
        cardUserHolder = this.cardCarouselViewIdentity?.cardHolder.toCardHolderModel(),
        cardStatus = this.cardCarouselViewIdentity?.cardStatus.toCardStatusModel(),
        mobPayEligibility = CardDigitalInfo(),
        mobPayDigitalCard = DigitalCardEntity(),
        userFunctions = this.cardCarouselViewIdentity?.userFunctions?.map(UserFunctionBapi::toUserFunction).orEmpty()
    )

/**
 * Detail variant of the v1 mapping. It reads the same fields from top-level blocks instead of from
 * cardCarouselViewIdentity, and handles missing data the same way.
 */
fun CardCarouselViewDetailBapi.toCardCarouselDetailModel() =
    CardEntity3(
        cardId = this.cardIdentification?.cardId ?: "",
        cardHolderName = this.cardHolder?.cardHolderName ?: "",
        maskedPan = this.cardCharacteristics?.maskedPan ?: "",
        expirationDate = this.cardIdentification?.expirationDate ?: "",
        cardVisualName = this.cardCharacteristics?.cardVisual?.id ?: "",
        productCode = this.cardCharacteristics?.productRef ?: "",
        productLabel = this.cardCharacteristics?.productLabel ?: "",
        remotePayment = this.cardIndicators?.eCommerceBlocking.toECommerceBlocking(),
        abroadPayments = this.cardIndicators?.geoBlockings
            ?.map(GeoBlockingBapi::toGeoBlockingModel),
        cardUserHolder = this.cardHolder.toCardHolderModel(),
        cardStatus = this.cardStatus.toCardStatusModel(),
        mobPayEligibility = CardDigitalInfo(),
        mobPayDigitalCard = DigitalCardEntity(),
        userFunctions = this.userFunctions?.map(UserFunctionBapi::toUserFunction).orEmpty()
    )

/**
 * Here holder and user are merged, unlike the v1 mappers, which read only the holder. A missing
 * cashWithdrawBlocking block gives a default CashWithdrawBlockingEntity(), so
 * toCashWithdrawBlockingModel never sees null from this call.
 */
fun CardCarouselViewBapiV2.toCardCarouselModelV2() =
    CardEntity3(
        cardId = this.identification?.cardId ?: "",
        cardHolderName = this.cardHolder?.cardHolderName ?: "",
        maskedPan = this.characteristics?.maskedPan ?: "",
        expirationDate = this.identification?.expirationDate ?: "",
        cardVisualName = this.characteristics?.cardVisual?.id ?: "",
        productCode = this.characteristics?.productRef ?: "",
        productLabel = this.characteristics?.productLabel ?: "",
        remotePayment = this.indicators?.eComBlocking.toECommerceBlockingV2(),
        abroadPayments = this.indicators?.geoBlockings?.geoBlockingDatas
            ?.map(GeoBlockingBapiV2::toGeoBlockingModelV2),
        cardUserHolder = toCardHolderAndUser(this.cardHolder, this.cardUser),
        cardStatus = this.cardStatus.toCardStatusModel(),
        mobPayEligibility = CardDigitalInfo(),
        mobPayDigitalCard = DigitalCardEntity(),
        userFunctions = this.indicators?.userFunctions?.userFunctionList?.map(UserFunctionBapiV2::toUserFunctionV2).orEmpty(),
        restitutionModalities = this.restitutionModalities.toRestitutionModalities(),
        cashWithdrawBlocking = this.indicators?.cashWithdrawBlocking?.toCashWithdrawBlockingModel() ?: CashWithdrawBlockingEntity()
    )

/**
 * Every flag is read through this?, so a null receiver yields an entity with each flag passed
 * through orFalse.
 */
private fun CashWithdrawBlockingBapi?.toCashWithdrawBlockingModel() =
    CashWithdrawBlockingEntity(
        isCashWithdrawFeatured = this?.featureAvailabilityIndicator.orFalse(),
        isCashWithdrawActive = this?.cashWithdrawBlockingIndicator.orFalse(),
        hasUpdateCapability = this?.updateCapabilityIndicator.orFalse()
    )

/**
 * response is read without a null check, while characteristics is optional. The digital PIN flag
 * comes only from characteristics.
 */
fun BlockingCardInteractionBapi.toBlockingCardInteraction(): CardInteractionResponse {
    val characteristics = this.characteristics
    return CardInteractionResponse(
        interactionId = this.response.interactionId,
        code = this.response.code,
        label = this.response.label,
        digitalPinIndicator = characteristics?.digitalPinIndicator.orFalse()
    )
}

/**
 * Same as toBlockingCardInteraction, but digitalPinIndicator is not passed, so the constructor
 * default applies.
 */
fun CardInteractionBapi.toCardInteraction() =
    CardInteractionResponse(
        interactionId = this.response.interactionId,
        code = this.response.code,
        label = this.response.label
    )

/**
 * Fields are renamed on the way: pinBlock becomes encryptedCode, kta becomes encryptedKey and ktk
 * becomes encryptedKtk. Each missing value becomes "".
 */
fun CardSecretRestitutionDetailBapi.toCardSecretModel() =
    SecretCodeResult(
        verificationCodeBlock = this.verificationCodeBlock ?: "",
        encryptedCode = this.pinBlock ?: "",
        encryptedKey = this.kta ?: "",
        encryptedKtk = this.ktk ?: ""
    )

private fun CardStatusBapi?.toCardStatusModel(): CardStatusEntity {
    // A null receiver or status gives code CardStatusCode.ACTIVE.code and an empty title, so an
    // absent status reads as an active card. The third constructor argument is passed positionally
    // as null.
    return CardStatusEntity(
        code = this?.status?.code ?: CardStatusCode.ACTIVE.code,
        title = this?.status?.label ?: "",
        null,
        blockedInfo = BlockedCardInfoEntity(
            blockingReason = OppositionReason.values()
                .find { this?.blockedReasonType?.code == it.code },
            blockedReference = this?.blockedReference,
            newCardId = this?.newCardId,
            wasNewCardOrdered = this?.blockedOrderIndicator,
            isAutomaticManufacture = this?.automaticRemanufacturingIndicator,
            renewalIndicator = this?.renewalIndicator ?: false,
            formType = CardFormType.fromCode(this?.cardFormType?.code),
            blockedDate = DateParsing.parse(this?.blockedDate),
            newCardOrderDate = DateParsing.parse(this?.remanufacturingOrderDate),
            plannedDeliveryDate = DateParsing.parse(this?.plannedDeliveryDate),
            expeditionDate = DateParsing.parse(this?.expeditionDate)
        )
    )
}

/**
 * Splits cardHolderName at the first "\n". The first part becomes holderName and the second
 * becomes holderCompanyName. For example, "A\nB" gives "A" and "B", and "A\nB\nC" gives "A" and
 * "B", dropping "C".
 */
private fun fr.lantabex.pulsar.comm.bapi.model.card.CardHolderBapi?.toCardHolderModel(): CardUserHolderEntity {
    val (firstName, lastName) = when {
        // Both null and "" lead here, so both names are "".
        this?.cardHolderName.isNullOrEmpty() -> "" to ""
        // split on a name with at least one "\n" always returns two or more parts, so it[1]
        // exists. "A\n" gives "A" and "".
        this?.cardHolderName.orEmpty().contains("\n") -> this?.cardHolderName.orEmpty().split("\n")
            .let { it[0] to it[1] }
        else -> this?.cardHolderName.orEmpty() to ""
    }
    // Only the name and type fields are filled; legal capacity, user profile and months before
    // majority are left to constructor defaults.
    return CardUserHolderEntity(
        holderName = firstName,
        holderCompanyName = lastName,
        userTypeCode = this?.cardHolderType?.code ?: CardHolderMenuItem.OWNED.code,
        userTypeLabel = this?.cardHolderType?.label ?: ""
    )
}

/**
 * globalStatus is the response code, not a card status field, and a missing code becomes "".
 */
fun CardOnlineActivationBapi.toDigitalCardActivation() =
    CardDetailsModel(
        cardId = this.characteristics?.cardId ?: "",
        globalStatus = this.response.code ?: ""
    )

/**
 * Copies each digital card field as it is, with "" for any missing value.
 */
fun DigitalCardCharacteristicsBapi.toDigitalCardCharacteristics() =
    DigitalCardCharacteristicsEntity(
        rsaPemPublicKey = this.rsaPemPublicKey ?: "",
        expirationDate = this.expirationDate ?: "",
        bankId = this.bankId ?: "",
        cardId = this.cardId ?: "",
        productLabel = this.productLabel ?: "",
        verificationCodeBlock = this.verificationCodeBlock ?: "",
        cardBlock = this.cardBlock ?: "",
        primaryAccountNumberMask = this.primaryAccountNumberMask ?: ""
    )

/**
 * A topic's child is passed through without mapping or defaulting.
 */
fun FaqBapi.toFaqModel() =
    FaqEntity(
        title = this.title ?: "",
        topics = this.topics?.map {
            FaqTopicEntity(
                sectionKey = it.sectionKey ?: "",
                title = it.title ?: "",
                content = it.content ?: "",
                child = it.child
            )
        }.orEmpty()
    )

/**
 * Missing counters become 0 and a missing reason goes through toIneligibilityReason, which gives
 * ELIGIBLE. A missing temporary profile list becomes empty.
 */
fun TemporaryProfileEligibilityInteractionBapi.toTemporaryProfileEligibilityModel(): IncreaseEntity {
    val characteristics = this.characteristics
    return IncreaseEntity(
        allowedChanges = characteristics?.allowedChanges ?: 0,
        remainingChanges = characteristics?.remainingChanges ?: 0,
        previousChanges = characteristics?.previousChanges ?: 0,
        eligibilityIndicator = characteristics?.eligibilityIndicator.orFalse(),
        ineligibilityReason = toIneligibilityReason(characteristics?.ineligibilityReason),
        tempLimitProfile = characteristics?.tempLimitProfile
            ?.map(LimitProfileItemBapi::toLimitProfileItem).orEmpty()
    )
}

/**
 * Three nested levels: groups, categories and items. At each level a missing list becomes empty
 * and missing strings become "", so the result has no nulls down to the items.
 */
fun InsuranceAndAssistanceBapi.toInsuranceAndAssistanceModel() =
    InsuranceAndAssistanceEntity(
        insurances = this.insurances?.map {
            InsuranceCategoryGroup(
                codes = it.codes ?: emptyList(),
                categories = it.categories?.map { category ->
                    InsuranceAndAssistanceCategoryEntity(
                        title = category.title ?: "",
                        legalNotice = category.legalNotice ?: "",
                        items = category.items?.map { item ->
                            InsuranceCategoryItem(
                                title = item.title ?: "",
                                subTitle = item.subTitle ?: "",
                                details = item.details ?: "",
                                formattedDetails = item.formattedDetails ?: "",
                                enabled = item.enabled.orFalse()
                            )
                        }.orEmpty()
                    )
                }.orEmpty()
            )
        }.orEmpty()
    )

/**
 * A missing codes list becomes emptyList and a missing link becomes "".
 */
fun InsuranceBapi.toInsuranceModel() =
    InsuranceModel(
        insurances = this.insurances?.map {
            InsuranceItemModel(
                codes = it.codes ?: emptyList(),
                link = it.link ?: ""
            )
        }.orEmpty()
    )

/**
 * Unlike the Bapi mapper, amount, usage, period and periodData are copied without defaults.
 */
private fun Limit.toLimitModel(): LimitEntity {
    return LimitEntity(
        transactionKind = TransactionKind.fromCode(this.type),
        amount = this.amountLimit,
        period = this.period,
        periodData = this.periodData,
        usage = this.usage
    )
}

/**
 * A missing limit or usage block gives null, but a present block with a missing value gives 0.0
 * and a missing currency gives "". For example, limit {value=null, currencyCode="EUR"} becomes
 * LimitValues(0.0, "EUR"). A missing period or periodData gives 0.
 */
fun LimitBapi.toLimitModelFromBapi() =
    LimitEntity(
        transactionKind = TransactionKind.fromCode(this.name ?: ""),
        amount = this.limit?.let { LimitValues(it.value ?: 0.0, it.currencyCode ?: "") },
        period = this.period ?: 0,
        periodData = this.periodData ?: 0,
        usage = this.usage?.let { LimitValues(it.value ?: 0.0, it.currencyCode ?: "") }
    )
