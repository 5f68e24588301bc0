package unnamed

import android.net.Uri

/** An image of a list, read from its uri. */
data class ImageModel(val uri: Uri)
