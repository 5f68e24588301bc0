/*
 * Fixed StatusHolder whose title and status are default string ids.
 */
package unnamed

internal object DefaultStatus : StatusHolder {

    override val title: Int = StringIds.default_status_title

    override val status: Int = StringIds.default_status_label
}
