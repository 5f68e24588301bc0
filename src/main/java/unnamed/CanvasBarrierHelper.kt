/*
 * Inserts a reorder or in-order drawing barrier into a Canvas. On API 29 and above it delegates to
 * CanvasZOrderHelper. Below that it looks up Canvas's two barrier methods by reflection on the
 * first call, caches them in this object's fields, and invokes the one matching the reorder flag.
 * If a lookup fails, that cached method stays null, and later calls for that barrier kind do
 * nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierHelper {
    private var insertReorderBarrierMethod: Method? = null
    private var insertInorderBarrierMethod: Method? = null
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so later calls skip the
     * reflection block and reuse the cached methods.
     */
    private var reflectionReady = false


    @SuppressLint("SoonBlockedPrivateApi")
    fun insertBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The reorder flag is passed straight through, and the reflection fields are never
            // touched on this path.
            CanvasZOrderHelper.setZEnabled(canvas, reorder)
        } else {
            if (!reflectionReady) {
                try {
                    // On API 28, Class.getDeclaredMethod is itself fetched reflectively, and
                    // Canvas's methods are looked up by invoking it rather than by calling it
                    // directly.
                    if (Build.VERSION.SDK_INT == 28) {
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java, Array<Class<*>>::class.java
                        )
                        // A lookup failure inside Method.invoke arrives wrapped in
                        // InvocationTargetException, which the catch below absorbs, leaving the
                        // field null.
                        this.insertReorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java, "insertReorderBarrier", arrayOfNulls<Class<*>>(0)
                        ) as Method?
                        this.insertInorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java, "insertInorderBarrier", arrayOfNulls<Class<*>>(0)
                        ) as Method?
                    } else {
                        this.insertReorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        this.insertInorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // The safe calls mark only the methods that were found, so a null field stays
                    // null.
                    insertReorderBarrierMethod?.isAccessible = true
                    insertInorderBarrierMethod?.isAccessible = true
                } catch (e: IllegalAccessException) {
                    // Do nothing
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }

                reflectionReady = true
            }

            // At most one method runs per call. A null method, or an access or invocation failure,
            // turns the call into a no-op.
            try {
                if (reorder) {
                    insertReorderBarrierMethod?.invoke(canvas)
                }
                if (!reorder) {
                    insertInorderBarrierMethod?.invoke(canvas)
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }
}
