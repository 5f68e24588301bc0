/*
 * Declares the fixed configuration of the "cards" module. It has a table saying which CardFeature
 * entries are on, a table mapping each NavigationKey to the activity class that opens it, and a
 * ModuleConfiguration that combines both under the name "cards". getCardsModule hands out that
 * single prebuilt instance. findCardsModule instead searches an AppConfiguration's modules for the
 * same name, so the two literals must stay equal for both paths to agree.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.fraudalert.doubtremoval.CardDoubtRemovalActivity
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity
import fr.lantabex.pulsar.cards.ui.manage.CardManageStandAloneActivity
import fr.lantabex.pulsar.cards.ui.paymentmethod.CardPaymentMethodActivity
import fr.lantabex.pulsar.cards.ui.samsung.CardSamsungEnrollmentActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Every value is fixed in code. A CardFeature missing from this map has no entry at all, so a
 * plain get returns null for it rather than false, and a duplicated key would keep only its last
 * value.
 */
private val cardFeatureFlags: Map<CardFeature, Boolean> = mapOf(
    CardFeature.CARD_ACTIVATE to true,
    CardFeature.CARD_FEATURE_LOCKING to true,
    CardFeature.CARD_FEATURE_BLOCKING to true,
    CardFeature.CARD_FEATURE_THRESHOLDS to true,
    CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE to true,
    CardFeature.CARD_FEATURE_ECOM_BLOCKING to true,
    CardFeature.CARD_FEATURE_GEO_BLOCKING to true,
    CardFeature.CARD_FEATURE_MOBILEPAYMENT to false,
    CardFeature.CARD_FEATURE_INSURANCE to true,
    CardFeature.CARD_FEATURE_SERVICE_DETAILS to true,
    CardFeature.CARD_FEATURE_THIRD_PARTY_ACCOUNTS to true,
    CardFeature.CARD_FEATURE_INTERSTITIAL_PROMOTIONAL to true,
    CardFeature.CARD_FEATURE_ACCOUNT_TILE to false,
    CardFeature.CARD_FEATURE_USER_FUNCTION to true,
    CardFeature.CARD_FEATURE_SECRET_CODE to true,
    CardFeature.CARD_FEATURE_NEW_CARD_SERVICE to true,
    CardFeature.CARD_FEATURE_SAMSUNG_ENROLLMENT to false,
    CardFeature.CARD_FEATURE_PARENT_CHILD_OFFER to true,
    CardFeature.CARD_FEATURE_CASH_WITHDRAW to true,
    CardFeature.CARD_FEATURE_FRAUD_DECLARATION to false,
    CardFeature.CARD_FEATURE_AUTOPROMOTION to false,
    CardFeature.CARD_FEATURE_NEW_INSURANCE to true,
    CardFeature.CARD_FEATURE_BENEFITS to true,
    CardFeature.CARD_FEATURE_PAYMENT_METHOD_WITHDRAWAL to false,
    CardFeature.CARD_FEATURE_PAYMENT_METHOD_INTERNATIONAL_OPTION to false,
    CardFeature.CARD_FEATURE_SAMSUNG_CONFIGURATION to false,
    CardFeature.CARD_FEATURE_VISA_BENEFITS to true,
    CardFeature.CARD_FEATURE_DIRECT_DEBIT to false,
    CardFeature.CARD_FEATURE_FRAUD_ALERT_DOUBT_REMOVAL to false,
    CardFeature.CARD_FEATURE_KEEP_LIMITED_CARD to false,
    CardFeature.CARD_FEATURE_DIGITAL_CARD_ACTIVATION to false,
    CardFeature.CARD_FEATURE_DIGITAL_CARD_VISUALIZATION to false,
    CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_ORDER to false,
    CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_OPPOSITION to false,
    CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_FAQ to false,
    CardFeature.CARD_FEATURE_ALERT_AND_NOTIFICATION to false,
    CardFeature.CARD_FEATURE_DISPLAY_CARD_LIST_MODE to false,
    CardFeature.CARD_FEATURE_LIST_SEARCH to false,
    CardFeature.CARD_FEATURE_DISPLAY_LINK_TO_COMPANION_CARD to false
)

/**
 * CARDS_MANAGE and CARDS_THRESHOLDS both open CardManageActivity. A key absent here has no
 * activity in this module.
 */
private val activityRoutes: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.CARDS_PAYMENT_METHOD to CardPaymentMethodActivity::class.java,
    NavigationKey.CARDS_MANAGE to CardManageActivity::class.java,
    NavigationKey.CARDS_THRESHOLDS to CardManageActivity::class.java,
    NavigationKey.CARDS_MANAGE_STANDALONE to CardManageStandAloneActivity::class.java,
    NavigationKey.CARDS_SAMSUNG_ENROLLMENT to CardSamsungEnrollmentActivity::class.java,
    NavigationKey.CARDS_DOUBT_REMOVAL to CardDoubtRemovalActivity::class.java
)

/**
 * Built once, when the top-level properties of this file initialize, so the label is resolved only
 * at that time. Every TagCategory value is a technical parameter, empty until the remote
 * configuration fills it.
 */
private val cardsModule = ModuleConfiguration(
    name = "cards",
    title = R.string.accesstoken28key.message(),
    featureMap = cardFeatureFlags,
    navigation = activityRoutes,
    technicalParams = TagCategory.values().associateWith { "" }
)

/**
 * first throws NoSuchElementException when no module is named "cards". When several share the
 * name, the earliest in list order wins.
 */
fun AppConfiguration.findCardsModule(): ModuleConfiguration = modules.first { it.name == "cards" }

/**
 * Each call returns the same instance, built when this file's top-level properties initialized.
 */
fun getCardsModule(): ModuleConfiguration = cardsModule
