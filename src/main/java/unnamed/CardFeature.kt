/*
 * Enumerates card-related features, each optionally tied to a parameter key of the form
 * "Group/Name" that is exposed as the Titled title. Most keys sit under "Card/", with a few under
 * "Mandate/" and "Checkbook/". Two entries are declared without a key, so their title is null, and
 * any caller reading title must handle that case.
 */
package unnamed

/**
 * paramKey defaults to null, so every entry declared without an argument carries no key and
 * reports a null title.
 */
enum class CardFeature(private val paramKey: String? = null) : Titled {
    CARD_ACTIVATE("Card/ActivateCard"),
    CARD_FEATURE_LOCKING("Card/DisplayCardLock"),
    CARD_FEATURE_BLOCKING("Card/DisplayCardOpposition"),
    CARD_FEATURE_THRESHOLDS("Card/DisplayThresholds"),
    CARD_FEATURE_THRESHOLDS_INCREASE("Card/DisplayThresholdsChange"),
    CARD_FEATURE_ECOM_BLOCKING("Card/DisplayCardVad"),
    CARD_FEATURE_GEO_BLOCKING("Card/DisplayCardVae"),
    CARD_FEATURE_MOBILEPAYMENT("Card/DisplayPaymentMobile"),
    CARD_FEATURE_INSURANCE("Card/DisplayCardIssurances"),
    CARD_FEATURE_SERVICE_DETAILS("Card/DisplayCardDetails"),
    CARD_FEATURE_THIRD_PARTY_ACCOUNTS("Card/DisplayCardThirdparty"),
    CARD_FEATURE_INTERSTITIAL_PROMOTIONAL("Card/DisplayInterstitielPromo"),
    CARD_FEATURE_ACCOUNT_TILE("Card/DisplayAccountTile"),
    CARD_FEATURE_USER_FUNCTION("Card/UserFunction"),
    CARD_FEATURE_SECRET_CODE("Card/SecretCode"),
    /**
     * Declared without a key, so its title is null rather than a "Card/" string.
     */
    CARD_FEATURE_NEW_CARD_SERVICE,
    CARD_FEATURE_SAMSUNG_ENROLLMENT("Card/InAppEnrollment"),
    CARD_FEATURE_SAMSUNG_CONFIGURATION("Card/InAppConfiguration"),
    CARD_FEATURE_PARENT_CHILD_OFFER("Card/ParentChildOffer"),
    CARD_FEATURE_CASH_WITHDRAW("Card/CashWithdraw"),
    CARD_FEATURE_FRAUD_DECLARATION("Card/FraudDeclaration"),
    CARD_FEATURE_AUTOPROMOTION("Card/AutoPromotion"),
    CARD_FEATURE_NEW_INSURANCE("Card/DisplayNewInsurance"),
    CARD_FEATURE_BENEFITS("Card/DisplayBenefits"),
    CARD_FEATURE_PAYMENT_METHOD_WITHDRAWAL("Card/DisplayWithdrawal"),
    CARD_FEATURE_PAYMENT_METHOD_INTERNATIONAL_OPTION("Card/DisplayInternalOption"),
    CARD_FEATURE_VISA_BENEFITS("Card/VisaBenefits"),
    CARD_FEATURE_DIRECT_DEBIT("Mandate/DirectDebit"),
    CARD_FEATURE_FRAUD_ALERT_DOUBT_REMOVAL("Card/DisplayCardDoubtRemoval"),
    CARD_FEATURE_KEEP_LIMITED_CARD("Card/KeepLimitedCard"),
    CARD_FEATURE_DIGITAL_CARD_ACTIVATION("Card/DisplayDigitalCard"),
    CARD_FEATURE_DIGITAL_CARD_VISUALIZATION("Card/SeeAllCardNumbers"),
    CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_ORDER("Checkbook/Order"),
    CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_OPPOSITION("Checkbook/Opposition"),
    CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_FAQ("Checkbook/Faq"),
    /**
     * Like CARD_FEATURE_NEW_CARD_SERVICE, this entry has no key and its title is null.
     */
    CARD_FEATURE_ALERT_AND_NOTIFICATION,
    CARD_FEATURE_DISPLAY_CARD_LIST_MODE("Card/DisplayCardListMode"),
    CARD_FEATURE_LIST_SEARCH("Card/ListSearch"),
    CARD_FEATURE_DISPLAY_LINK_TO_COMPANION_CARD("Card/DisplayLinkToCompanionCard"),
    CARD_FEATURE_ECB("Card/eCardsEnabled");

    /**
     * Returns the stored key unchanged. For example, CARD_ACTIVATE gives "Card/ActivateCard",
     * while CARD_FEATURE_ALERT_AND_NOTIFICATION gives null.
     */
    override val title: String?
        get() = paramKey
}
