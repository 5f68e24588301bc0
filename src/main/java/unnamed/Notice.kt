/*
 * Contract for a titled notice with a duration, an action and dismissal.
 */
package unnamed

interface Notice {
    val title: String
    val subtitle: String?
    val duration: DurationType

    fun onAction()

    fun dismiss()
}
