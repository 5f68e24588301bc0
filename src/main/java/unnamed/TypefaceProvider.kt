package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.v

/**
 * Interface representing a typeface provider responsible for creating Typeface instances.
 */
interface TypefaceProvider {
    /**
     * Creates a Typeface instance with the specified parameters.
     *
     * @param name The font family.
     * @param fontWeight The font weight.
     * @param fontStyle  The font style.
     * @return A Typeface instance.
     */
    fun createTypeface(name: v, fontWeight: FontWeight, fontStyle: Int): Typeface

    /**
     * Creates a default Typeface instance with the specified parameters.
     *
     * @param fontWeight The font weight.
     * @param fontStyle  The font style.
     * @return A Typeface instance.
     */
    fun createDefaultTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface
}
