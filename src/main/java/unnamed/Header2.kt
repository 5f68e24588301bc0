package unnamed

/**
 * One header of a mocked request or response: its name and value.
 */
data class Header2(
    val name: String,
    val value: String
)
