/*
 * Store key whose lambda returns the local value and ignores the parent value.
 */
package unnamed

object TestTagsConfig {
    val TestTagsAsResourceId: StoreKey<Boolean> = StoreKey("TestTagsAsResourceId") { local, parent -> local }
}
