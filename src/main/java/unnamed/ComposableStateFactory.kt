/*
 * Composable contract that returns a StateProvider of Dp.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

interface ComposableStateFactory {
    @Composable
    fun createState(startAtEnd: Boolean, modifier: xa4): StateProvider<Dp>
}
