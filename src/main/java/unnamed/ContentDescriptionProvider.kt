package unnamed

/** Something that tells accessibility services how to describe it; null when it has no description. */
interface ContentDescriptionProvider {
    val contentDescription: String?
}
