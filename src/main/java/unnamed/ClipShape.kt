/*
 * Models a clipping region as one of three shapes: a plain rectangle, a rounded rectangle or a
 * free path. Two shapes are equal only when they are the same subclass and their wrapped geometry
 * is equal.
 */
package unnamed

sealed class ClipShape {
    class RectShape(val rect: Rect2) : ClipShape() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RectShape) return false

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int = rect.hashCode()
    }

    class RoundRectShape(val roundRect: RoundRect) : ClipShape() {
        /**
         * A path is built only when isUniform reports false for the rounded rectangle; otherwise
         * it stays null.
         */
        val path: Path2? =
            if (!isUniform(roundRect)) Path2().also { it.addRoundRect(roundRect) } else null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoundRectShape) return false

            // Only roundRect is compared; the derived path plays no part in equality or hashing.
            if (roundRect != other.roundRect) return false

            return true
        }

        override fun hashCode(): Int = roundRect.hashCode()
    }

    class PathShape : ClipShape() {
        /**
         * Must be assigned before equals or hashCode runs, since both read it and an unset
         * lateinit throws.
         */
        lateinit var path: Path2

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathShape) return false

            if (path != other.path) return false

            return true
        }

        override fun hashCode(): Int = path.hashCode()
    }
}
