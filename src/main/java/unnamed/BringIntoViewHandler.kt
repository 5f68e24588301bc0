/*
 * Suspending request to bring content, optionally one Rect2 area, into view.
 */
package unnamed

interface BringIntoViewHandler {

    suspend fun bringIntoView(rect: Rect2? = null)
}
