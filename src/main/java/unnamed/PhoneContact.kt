/*
 * Holds one phone contact; every field has a default, so an empty contact needs no arguments.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

data class PhoneContact(
        val id: String = "",
        val name: String = "",
        val phoneNumberList: ArrayList<String> = arrayListOf(),
        val photo: Bitmap? = null,
        val photoURI: Uri? = null
)
