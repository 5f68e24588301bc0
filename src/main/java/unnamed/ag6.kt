package unnamed

import androidx.compose.ui.unit.Density

interface ag6 : gd2 {

    /**
     * Extension on Density; parentData and the result may both be null.
     */
    fun Density.m(parentData: Any?): Any?
}
