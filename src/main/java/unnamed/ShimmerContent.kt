package unnamed

/**
 * Row models of a list that loads: a [Placeholder] row is shown as a shimmering block (see [ShimmerItem])
 * until the real rows arrive.
 */
interface ShimmerContent {
    interface Placeholder : ShimmerContent
}
