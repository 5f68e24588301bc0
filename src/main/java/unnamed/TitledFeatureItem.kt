/*
 * Sealed FeatureItem base with title, description and icon Ints, plus a new-feature flag.
 */
package unnamed

sealed class TitledFeatureItem(
    val title: Int,
    val description: Int,
    val icon: Int,
    val isNewFeature: Boolean = false,
) : FeatureItem()
