/*
 * Channel kinds with their lowercase text form; the empty companion allows extensions.
 */
package unnamed

enum class ChannelType(val text: String) {
    UNDEFINED(""),
    INBAND("inband"),
    OUTBAND("outband");

    companion object
}
