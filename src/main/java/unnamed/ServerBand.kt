/*
 * toString returns serverStatus, so printing a band gives "in-band" or "out-band".
 */
package unnamed

enum class ServerBand(val serverStatus: String) {
    INBAND("in-band"),
    OTHER("out-band");

    override fun toString(): String {
        return this.serverStatus
    }
}
