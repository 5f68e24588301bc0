package unnamed

/**
 * Augmented synthesis view filter entries used as text sources
 */
internal enum class AugmentedSynthesisViewFilter : TextSource {
    /**
     * The entries declare no properties, so only their names and order tell them apart.
     */
    AUGMENTEDSYNTHESISVIEWFILTERS,
    AUGMENTEDSYNTHESISVIEWFILTERS_EDITION,
    AUGMENTEDSYNTHESISVIEWFILTERS_DELETION,
    AUGMENTEDSYNTHESISVIEWFILTERS_SEARCH,
    AUGMENTEDSYNTHESISVIEWFILTERS_REORDER;
}
