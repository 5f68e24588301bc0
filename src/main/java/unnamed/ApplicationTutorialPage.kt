/*
 * Declares a sealed family of tutorial pages that provide fragments.
 */
package unnamed

sealed class ApplicationTutorialPage : FragmentProvider() {

}
