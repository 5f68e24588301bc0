package unnamed
import androidx.compose.ui.unit.Density

interface GridCells {

    fun Density.a(
        availableSize: Int,
        spacing: Int
    ): List<Int>

    class a(private val count: Int) : GridCells {
        init {
            // A zero or negative count throws IllegalArgumentException at construction.
            require(count > 0)
        }

        override fun Density.a(
            availableSize: Int,
            spacing: Int
        ): List<Int> {
            return androidx.compose.foundation.lazy.grid.c.b(availableSize, count, spacing)
        }

        /**
         * compares two GridCells.a objects and return true if they are equal
         * @param other: A grid for which we want to check equality
         *
         */
        override fun equals(other: Any?): Boolean {
            // Equality depends only on count.
            return other is a && this.count == other.count
        }

        /**
         * computes the hash code of GridCells.a
         *
         */
        override fun hashCode(): Int {
            // The hash is derived from count alone, so equal objects get equal hashes.
            return -count
        }
    }
}
