/*
 * Closed set of FragmentProvider subtypes, restricted to this package and module.
 */
package unnamed

sealed class SealedModel : FragmentProvider()
