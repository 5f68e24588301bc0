/*
 * Int-backed inline class with two named instances; toString names them and prints "Error" for any
 * other value.
 */
package unnamed

@JvmInline
value class InputSource private constructor(val value: Int) {

    companion object {

        val TOUCH = InputSource(1)

        val KEYBOARD = InputSource(2)
    }

    override fun toString(): String {
        return when (value) {
            TOUCH.value -> "Touch"
            KEYBOARD.value -> "Keyboard"
            else -> "Error"
        }
    }
}
