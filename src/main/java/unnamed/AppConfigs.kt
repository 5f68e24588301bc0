/*
 * Builds the configuration for the app-blue-b2b module. A fixed map sends each navigation key to
 * the activity class that opens it. The map is wrapped with a name, a title message and an empty
 * feature map, and is exposed through a read-only property.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.startup.StartUpActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity
import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationActivity
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceActivity
import fr.lantabex.pulsar.transfer.ui.main.TransferMainActivity
import fr.lantabex.pulsar.transfer.ui.newpayee.TransferNewPayeeActivity
import fr.lantabex.pulsar.transfer.ui.payee.PayeeListActivity
import fr.lantabex.pulsar.transfer.ui.payeedetail.PayeeDetailActivity
import fr.lantabex.pulsar.transfer.ui.payeeupdate.TransferPayeeUpdateActivity

/**
 * Three keys, TRANSFER_MAIN, TRANSFER_PAYLIB_ENROLLMENT and TRANSFER_TRANSFERWISE, all open
 * TransferMainActivity; keys left out of this map get no activity from this configuration.
 */
private val ACTIVITY_BY_SCREEN: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
		NavigationKey.COMING_SOON to ComingSoonActivity::class.java,
        NavigationKey.LOGIN_STARTUP to StartUpActivity::class.java,
        NavigationKey.TRANSFER_PAYEE_LIST to PayeeListActivity::class.java,
        NavigationKey.TRANSFER_PAYEE_DETAIL to PayeeDetailActivity::class.java,
        NavigationKey.TRANSFER_MAIN to TransferMainActivity::class.java,
        NavigationKey.TRANSFER_PAYLIB_ENROLLMENT to TransferMainActivity::class.java,
        NavigationKey.TRANSFER_TRANSFERWISE to TransferMainActivity::class.java,
        NavigationKey.TRANSFER_CREATION to TransferCreationActivity::class.java,
        NavigationKey.TRANSFER_NEW_PAYEE to TransferNewPayeeActivity::class.java,
        NavigationKey.TRANSFER_PAYEE_UPDATE to TransferPayeeUpdateActivity::class.java,
        NavigationKey.TRANSFER_LIFE_INSURANCE to TransferLifeInsuranceActivity::class.java,
)

/**
 * featureMap is empty, so this configuration turns on no features by itself.
 */
private val BLUE_B2B_CONFIG = ModuleConfiguration(
		name = "app-blue-b2b",
		title = messageOf(2131954243),
		featureMap = emptyMap(),
		navigation = ACTIVITY_BY_SCREEN
)

/**
 * Each read returns the same instance, which is built once when the file's top-level values are
 * initialized.
 */
val blueB2bConfig: ModuleConfiguration
	get() = BLUE_B2B_CONFIG
