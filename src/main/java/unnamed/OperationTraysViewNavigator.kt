/*
 * Builds intents for each operation-trays screen and reads their extras back inside the launched
 * activities. Builders take an optional apply lambda that runs before the fixed extras are
 * written, so caller extras with the same keys are overwritten. Readers use the typed getter on
 * API 33 (TIRAMISU) and above and the deprecated untyped one below. They throw
 * IllegalStateException when a required extra is absent or of another type, while the two Int
 * readers fall back to -1. Keys must stay identical between each builder and its reader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.confirmation.OperationTraysViewConfirmationActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.detail.OperationTraysViewDetailActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.detailerrors.OperationTraysViewDetailErrorsActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.historyaccountsfilter.OperationTraysViewHistoryAccountsFilterActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.historyfilters.OperationTraysViewOrdersHistoryHomeFilterActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.historystatusfilter.OperationTraysViewHistoryStatusFilterActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.historytypesfilter.OperationTraysViewHistoryTypesFilterActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.operations.OperationTraysViewOperationsActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.summary.OperationTraysViewSummaryActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.transferfiles.OperationTraysViewTransferFilesActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.welcome.OperationTraysViewWelcomeActivity

/**
 * Only the category extra is set, and no apply hook is offered.
 */
fun Context.transferFilesIntent(
    category: OperationTraysViewOperationCategory
): Intent = Intent(this, OperationTraysViewTransferFilesActivity::class.java)
    .apply {
        putExtra("extra_operations_category", category)
    }

/**
 * Sets no extras of its own; everything comes from the caller's apply block.
 */
fun Context.welcomeIntent(apply: Intent.() -> Unit = {}): Intent {
    return Intent(this, OperationTraysViewWelcomeActivity::class.java).apply(apply)
}

/**
 * Read by screens launched through confirmationIntent or summaryIntent, the builders that write
 * extra_action_type.
 */
val Activity.actionType: OperationTraysViewActionType
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getSerializableExtra(
            "extra_action_type",
            OperationTraysViewActionType::class.java
        )
    else @Suppress("DEPRECATION") intent.getSerializableExtra(
        "extra_action_type"
    )) as? OperationTraysViewActionType
        ?: error("missing actionType")

/**
 * Returns -1 when the extra is missing, for example on an intent not built by confirmationIntent.
 */
val Activity.listSize: Int
    get() = intent.getIntExtra(
        "extra_list_size",
        -1
    )

/**
 * Reads the ArrayList written by operationsIntent; the cast cannot check element types, so a wrong
 * element type only shows up when an item is used.
 */
val Activity.categories: List<OperationTraysViewOperationCategory>
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getSerializableExtra(
            "extra_operations_categories",
            ArrayList::class.java
        )
    else @Suppress("DEPRECATION") intent.getSerializableExtra(
        "extra_operations_categories"
    )) as? ArrayList<OperationTraysViewOperationCategory>
        ?: error("missing Categories")

/**
 * Written under this same key by transferFilesIntent, confirmationIntent, detailIntent and
 * summaryIntent.
 */
val Activity.category: OperationTraysViewOperationCategory
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getSerializableExtra(
            "extra_operations_category",
            OperationTraysViewOperationCategory::class.java
        )
    else @Suppress("DEPRECATION") intent.getSerializableExtra(
        "extra_operations_category"
    )) as? OperationTraysViewOperationCategory
        ?: error("missing Category")

/**
 * Pairs with summaryIntent, the only builder writing extra_operations_id_list; a missing list
 * throws rather than yielding an empty one.
 */
val Activity.operationIdList: List<OperationTraysViewTechnicalId>
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getParcelableArrayListExtra(
            "extra_operations_id_list",
            OperationTraysViewTechnicalId::class.java
        )
    else @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<OperationTraysViewTechnicalId>(
        "extra_operations_id_list"
    )) as? List<OperationTraysViewTechnicalId>
        ?: error("missing orderIdList")

/**
 * Written by both confirmationIntent and detailErrorsIntent; an empty list passed there reads back
 * as empty, not as an error.
 */
val Activity.operationsInError: List<OperationInError>
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getParcelableArrayListExtra(
            "extra_operations_in_error_list",
            OperationInError::class.java
        )
    else @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<OperationInError>(
        "extra_operations_in_error_list"
    )) as? List<OperationInError>
        ?: error("missing operations in error")

/**
 * Below API 33 the extra is read as any Parcelable and then narrowed by the safe cast, so a
 * Parcelable of another type also throws.
 */
val Activity.technicalId: OperationTraysViewTechnicalId
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getParcelableExtra(
            "extra_order_id",
            OperationTraysViewTechnicalId::class.java
        )
    else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(
        "extra_order_id"
    )) as? OperationTraysViewTechnicalId
        ?: error("missing technicalId")

/**
 * Reads the value written by operationsIntent; a result of -1 means no title extra was present.
 */
val Activity.operationsTitle: Int
    get() = intent.getIntExtra("extra_title", -1)


fun Context.confirmationIntent(
    category: OperationTraysViewOperationCategory,
    actionType: OperationTraysViewActionType,
    listSize: Int,
    operationsInError: List<OperationInError>,
    apply: Intent.() -> Unit = {}
): Intent {
    // apply(apply) runs first, so the four fixed extras below replace any caller-set extras with
    // the same keys.
    return Intent(this, OperationTraysViewConfirmationActivity::class.java).apply(apply).apply {
        putExtra("extra_operations_category", category)
        putExtra("extra_action_type", actionType)
        putExtra("extra_list_size", listSize)
        // Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList, not a
        // List.
        putParcelableArrayListExtra(
            "extra_operations_in_error_list",
            ArrayList(operationsInError)
        )
    }
}

/**
 * Carries only the error list, which operationsInError reads back.
 */
fun Context.detailErrorsIntent(
    operationsInError: List<OperationInError>,
    apply: Intent.() -> Unit = {}
): Intent {
    return Intent(this, OperationTraysViewDetailErrorsActivity::class.java).apply(apply).apply {
        putParcelableArrayListExtra(
            "extra_operations_in_error_list",
            ArrayList(operationsInError)
        )
    }
}

/**
 * This and the next three filter builders add no extras; callers pass any needed data through
 * apply.
 */
fun Context.historyAccountsFilterIntent(apply: Intent.() -> Unit = {}): Intent {
    return Intent(this, OperationTraysViewHistoryAccountsFilterActivity::class.java).apply(apply)
}

fun Context.ordersHistoryFilterIntent(apply: Intent.() -> Unit = {}): Intent {
    return Intent(this, OperationTraysViewOrdersHistoryHomeFilterActivity::class.java).apply(apply)
}

fun Context.historyStatusFilterIntent(apply: Intent.() -> Unit = {}): Intent {
    return Intent(this, OperationTraysViewHistoryStatusFilterActivity::class.java).apply(apply)
}

fun Context.historyTypesFilterIntent(apply: Intent.() -> Unit = {}): Intent {
    return Intent(this, OperationTraysViewHistoryTypesFilterActivity::class.java).apply(apply)
}

fun Context.detailIntent(
    category: OperationTraysViewOperationCategory,
    technicalId: OperationTraysViewTechnicalId,
    apply: Intent.() -> Unit = {}
): Intent {
    // Category and order id go under the keys that category and technicalId read.
    return Intent(this, OperationTraysViewDetailActivity::class.java).apply(apply).apply {
        putExtra("extra_operations_category", category)
        putExtra("extra_order_id", technicalId)
    }
}

fun Context.summaryIntent(
    category: OperationTraysViewOperationCategory,
    actionType: OperationTraysViewActionType,
    technicalIds: List<OperationTraysViewTechnicalId>,
    apply: Intent.() -> Unit = {}
): Intent {
    // For example, three ids become a three-element ArrayList under extra_operations_id_list,
    // which operationIdList reads back as a List.
    return Intent(this, OperationTraysViewSummaryActivity::class.java).apply(apply).apply {
        putExtra("extra_operations_category", category)
        putExtra("extra_action_type", actionType)
        putParcelableArrayListExtra(
            "extra_operations_id_list",
            ArrayList(technicalIds)
        )
    }
}

fun Context.operationsIntent(
    categories: List<OperationTraysViewOperationCategory>,
    title: Int,
    apply: Intent.() -> Unit = {}
): Intent {
    return Intent(this, OperationTraysViewOperationsActivity::class.java).apply(apply).apply {
        // Categories are stored as a Serializable ArrayList, which the categories reader casts
        // back.
        putExtra("extra_operations_categories", ArrayList(categories))
        putExtra("extra_title", title)
    }
}
