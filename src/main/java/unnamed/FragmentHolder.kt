/*
 * Contract for supplying a Fragment and registering a ChangeListener2.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentHolder {
  fun get(): Fragment
  fun setListener(listener: ChangeListener2)
}
