/*
 * Wrappers that call ViewStructure methods from one object gated on API 23 (M). Callers must check
 * the version before using them. @DoNotInline keeps each call inside this class, so the API 23
 * method references stay out of the callers' code.
 */
package unnamed

import android.os.Build
import android.view.ViewStructure
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
internal object ViewStructureHelper {
    @DoNotInline
    fun addChildCount(structure: ViewStructure, num: Int): Int {
        // The returned index is the first new child slot, which newChild then fills.
        return structure.addChildCount(num)
    }

    @DoNotInline
    fun newChild(structure: ViewStructure, index: Int): ViewStructure? {
        return structure.newChild(index)
    }

    @DoNotInline
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    @DoNotInline
    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
