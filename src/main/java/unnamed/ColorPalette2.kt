/*
 * Holds a colour theme of twelve colours plus a light flag, each kept in its own Compose snapshot
 * state so that code reading a property during composition is recomposed when that value changes.
 * The constructor arguments seed the states, and the public properties only read them. Nothing in
 * the class writes the private states after construction.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

class ColorPalette2(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean
) {
    /**
     * With structuralEqualityPolicy, a write of a value equal to the current one is not treated as
     * a change, so it triggers no recomposition.
     */
    private val _primary = mutableStateOf(primary, structuralEqualityPolicy())
    private val _primaryVariant = mutableStateOf(primaryVariant, structuralEqualityPolicy())
    private val _secondary = mutableStateOf(secondary, structuralEqualityPolicy())
    private val _secondaryVariant = mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    private val _background = mutableStateOf(background, structuralEqualityPolicy())
    private val _surface = mutableStateOf(surface, structuralEqualityPolicy())
    private val _error = mutableStateOf(error, structuralEqualityPolicy())
    private val _onPrimary = mutableStateOf(onPrimary, structuralEqualityPolicy())
    private val _onSecondary = mutableStateOf(onSecondary, structuralEqualityPolicy())
    private val _onBackground = mutableStateOf(onBackground, structuralEqualityPolicy())
    private val _onSurface = mutableStateOf(onSurface, structuralEqualityPolicy())
    private val _onError = mutableStateOf(onError, structuralEqualityPolicy())
    private val _isLight = mutableStateOf(isLight, structuralEqualityPolicy())

    /**
     * Each getter reads the state's value, which records the read in the current snapshot or
     * composition scope.
     */
    val primary: Color
        get() = _primary.value

    val primaryVariant: Color
        get() = _primaryVariant.value

    val secondary: Color
        get() = _secondary.value

    val secondaryVariant: Color
        get() = _secondaryVariant.value

    val background: Color
        get() = _background.value

    val surface: Color
        get() = _surface.value

    val error: Color
        get() = _error.value

    val onPrimary: Color
        get() = _onPrimary.value

    val onSecondary: Color
        get() = _onSecondary.value

    val onBackground: Color
        get() = _onBackground.value

    val onSurface: Color
        get() = _onSurface.value

    val onError: Color
        get() = _onError.value

    val isLight: Boolean
        get() = _isLight.value

    /**
     * Reads every state at call time, and labels the output "Colors(" rather than with the class
     * name.
     */
    override fun toString(): String {
        return "Colors(primary=$primary, " +
                "primaryVariant=$primaryVariant, " +
                "secondary=$secondary, " +
                "secondaryVariant=$secondaryVariant, " +
                "background=$background, " +
                "surface=$surface, " +
                "error=$error, " +
                "onPrimary=$onPrimary, " +
                "onSecondary=$onSecondary, " +
                "onBackground=$onBackground, " +
                "onSurface=$onSurface, " +
                "onError=$onError, " +
                "isLight=$isLight" +
                ")"
    }
}
