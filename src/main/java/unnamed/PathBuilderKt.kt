/*
 * Factory functions returning a GraphicsPath, either wrapping an Android Path or built without
 * one.
 */
package unnamed

import android.graphics.Path

fun Path.asGraphicsPath(): GraphicsPath = PathBuilder(this)

fun create(): GraphicsPath = PathBuilder()
