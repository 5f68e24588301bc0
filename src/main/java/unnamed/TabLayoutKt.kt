/*
 * Selects the tab at an index, doing nothing when no tab exists there.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

fun TabLayout.selectTab(index: Int) {
    getTabAt(index)?.select()
}
