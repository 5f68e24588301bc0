/*
 * Action kinds, each carrying the string resource id of its title.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import androidx.annotation.StringRes
import unnamed.CountLabelKeys

enum class OperationTraysViewActionType(
    @StringRes val title : Int
) {
    VALIDATE(CountLabelKeys.validateActionTitle),
    DELETE(CountLabelKeys.deleteActionTitle)
}
