package unnamed

/**
 * A when over Sentinel2 can be exhaustive over these three objects.
 */
sealed interface Sentinel2 {
    object FirstSentinel : Sentinel2

    object SecondSentinel : Sentinel2

    object ThirdSentinel : Sentinel2
}
