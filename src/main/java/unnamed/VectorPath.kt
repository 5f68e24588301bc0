/*
 * Describes one vector path: its segments plus fill and stroke brushes, alphas, width, cap, join,
 * miter and trim values, all held in vals. Equality and hash are written by hand so that the
 * Int-coded fill type, cap and join are compared and hashed through their own helpers.
 */
package unnamed

class VectorPath(
    val name: String,
    val pathData: kotlin.collections.List<PathSegment>,
    val fillType: Int,
    val fillBrush: Brush?,
    val fillAlpha: kotlin.Float,
    val strokeBrush: Brush?,
    val strokeAlpha: kotlin.Float,
    val strokeWidth: kotlin.Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeLineMiter: kotlin.Float,
    val trimPathStart: kotlin.Float,
    val trimPathEnd: kotlin.Float,
    val trimPathOffset: kotlin.Float,
) : BaseMarker() {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    // The exact-class check means an instance of a subclass never equals a VectorPath, which keeps
    // equals symmetric.
    if (other == null || VectorPath::class.java != other.javaClass) return false

    other as VectorPath

    if (name != other.name) return false
    if (fillBrush != other.fillBrush) return false
    if (fillAlpha != other.fillAlpha) return false
    if (strokeBrush != other.strokeBrush) return false
    if (strokeAlpha != other.strokeAlpha) return false
    if (strokeWidth != other.strokeWidth) return false
    if (!StrokeCap.equalsInts(this.strokeLineCap, other.strokeLineCap)) return false
    if (!LineJoin.isSameValue(this.strokeLineJoin, other.strokeLineJoin)) return false
    if (strokeLineMiter != other.strokeLineMiter) return false
    if (trimPathStart != other.trimPathStart) return false
    if (trimPathEnd != other.trimPathEnd) return false
    if (trimPathOffset != other.trimPathOffset) return false
    if (!FillType.isSame(this.fillType, other.fillType)) return false
    // List equality walks every segment, so checking it last lets a mismatch in any scalar field
    // return first.
    if (pathData != other.pathData) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    // The hash mixes the same fields as equals using the 31 multiplier, and cap, join and fill
    // type go through their helpers so equal values hash alike.
    var result = name.hashCode()
    result = 31 * result + pathData.hashCode()
    result = 31 * result + (fillBrush?.hashCode() ?: 0)
    result = 31 * result + fillAlpha.hashCode()
    result = 31 * result + (strokeBrush?.hashCode() ?: 0)
    result = 31 * result + strokeAlpha.hashCode()
    result = 31 * result + strokeWidth.hashCode()
    result = 31 * result + StrokeCap.hashCodeImpl(strokeLineCap)
    result = 31 * result + LineJoin.hashCodeImpl(strokeLineJoin)
    result = 31 * result + strokeLineMiter.hashCode()
    result = 31 * result + trimPathStart.hashCode()
    result = 31 * result + trimPathEnd.hashCode()
    result = 31 * result + trimPathOffset.hashCode()
    result = 31 * result + FillType.hashOf(fillType)
    return result
  }
}
