/*
 * Maps true to ToggleState.On and false to ToggleState.Off.
 */
package unnamed

fun toToggleState(value: Boolean) : ToggleState = if (value) ToggleState.On else ToggleState.Off
