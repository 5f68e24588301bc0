/*
 * Keeps an Android Context privately and declares no members of its own.
 */
package unnamed

import android.content.Context

internal class ContextFontResolver(private val context: Context) : androidx.compose.ui.text.font.h.b
