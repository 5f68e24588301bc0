/*
 * Thin pass-through to the Android autofill APIs. Each method forwards its argument to the
 * matching ViewStructure or AutofillValue member and adds no logic of its own.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

internal object AutofillHelper {

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    fun isDate(value: AutofillValue): Boolean {
        return value.isDate
    }

    fun isList(value: AutofillValue): Boolean {
        return value.isList
    }

    fun isText(value: AutofillValue): Boolean {
        return value.isText
    }

    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    /**
     * Gives the structure a virtual-child id under parent, as used by views that expose virtual
     * children.
     */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    fun setAutofillType(structure: ViewStructure, autofillType: Int) {
        structure.autofillType = autofillType
    }

    /**
     * Call only when isText is true, since the platform getter throws IllegalStateException for
     * any other value.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }
}
