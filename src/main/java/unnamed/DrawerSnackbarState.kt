/*
 * Pairs a Compose drawer state with a snackbar host state.
 */
package unnamed

import androidx.compose.material.DrawerState

class DrawerSnackbarState(
	val drawerState: DrawerState,
	val snackbarHostState: nq8,
)
