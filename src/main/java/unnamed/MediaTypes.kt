package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The content types of the requests the app sends.
 */
enum class MediaTypes(private val type: String) {
    JSON("application/json; charset=utf-8"),
    JSON_HAL("application/hal+json; charset=utf-8"),
    IMAGE_JPEG("image/jpeg"),
    RAW("application/x-www-form-urlencoded");

    val mediaType: MediaType get() = type.toMediaType()

    fun mediaType(): MediaType = mediaType

    fun toMediaType(): MediaType = mediaType
}
