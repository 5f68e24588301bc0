/*
 * Single callback that receives the index of the newly selected page.
 */
package unnamed

interface PageSelectionListener {
    fun onPageSelected(page: Int)
}
