/*
 * Pager adapter over weakly referenced fragments. The item count is the list size, and
 * createFragment returns the entry at that index as a Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class WeakFragmentStateAdapter(fragmentActivity: FragmentActivity) :
  FragmentStateAdapter(fragmentActivity) {
  private var fragments = mutableListOf<WeakReference<FragmentComponent>>()

  override fun getItemCount(): Int {
    return fragments.size
  }

  override fun createFragment(position: Int) = fragments[position].get() as Fragment

  fun addFragment(fragment: FragmentComponent, position: Int? = null) {
    // A null position appends: with two entries, addFragment(f) stores f at index 2.
    fragments.add(position ?: fragments.size, WeakReference(fragment))
  }
}
