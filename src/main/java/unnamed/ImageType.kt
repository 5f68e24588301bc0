package unnamed

/**
 * Keys of the remote images that the coach loads through [ImageLoader]; each one is a route of the
 * environment configuration.
 */
enum class ImageType : TextSource {
    COACH_SUBSCRIPTION_LOGO
}
