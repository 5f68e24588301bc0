/*
 * Empty abstract AndroidX ViewModel base for screen view models to extend.
 */
package unnamed

import androidx.lifecycle.ViewModel

abstract class ScreenBaseViewModel : ViewModel()
