package unnamed

/**
 * Route keys of the resources read at a link the server gives; their paths are in
 * resourceTypeUrls.
 */
enum class ResourceType : TextSource {
    SYNTHESIS
}

/**
 * SYNTHESIS maps to a bare "%s", so its whole path is the link passed as the format argument.
 */
val resourceTypeUrls: Map<TextSource, String> = mapOf(
    ResourceType.SYNTHESIS to "%s"
)
