package unnamed

/** One slice of the top categories' pie: its share of the total and its category's icon. */
data class PieSliceData(val value: Double, val iconResId: Int, val icon: ColorSource)
