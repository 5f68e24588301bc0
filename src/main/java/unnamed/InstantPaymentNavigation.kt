package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.operationtraysviewblue.ui.home.OperationTraysViewActivity
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.TransferBlueInstantPaymentActivity
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.accountcreditlist.TransferBlueAccountCreditListActivity
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.accountdebitlist.TransferBlueAccountDebitListActivity
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.information.TransferBlueInformationActivity
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.summary.TransferBlueInstantPaymentSummaryActivity

/** The screens of the instant payment flow, and the operation trays home. */
fun debitListIntent(context: Context) = Intent(context, TransferBlueAccountDebitListActivity::class.java)

fun creditListIntent(context: Context) = Intent(context, TransferBlueAccountCreditListActivity::class.java)

fun informationIntent(context: Context) = Intent(context, TransferBlueInformationActivity::class.java)

fun Context.instantPaymentSummaryIntent() = Intent(this, TransferBlueInstantPaymentSummaryActivity::class.java)

fun Context.operationTraysIntent() = Intent(this, OperationTraysViewActivity::class.java)

/** Opens the instant payment with the given debit account. */
fun Activity.startInstantPayment(debitAccountId: String, isEuro: Boolean) = startActivity(
    Intent(this, TransferBlueInstantPaymentActivity::class.java)
        .putExtra(InstantPaymentExtras.DEBIT_ACCOUNT_ID, debitAccountId)
        .putExtra(InstantPaymentExtras.IS_EURO, isEuro)
)
