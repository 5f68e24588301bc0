package unnamed

import androidx.compose.ui.input.nestedscroll.c

/**
 * Defaults to null when no nested scroll connection is provided.
 */
val nestedScrollConnectionLocal = providerOf<c?> { null }
