package unnamed

fun convertDouble(value: Double, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Double {
   // see how many dest per source
   val v = targetUnit.toJavaTimeUnit().convert(1, sourceUnit.toJavaTimeUnit())
   // convert truncates. One unit converts to a positive count only toward a finer unit, so 1 s
   // becomes 1000 ms and the value is multiplied. Otherwise the value is divided, so 500 ms to
   // seconds gives 500/1000 = 0.5.
   return if (v > 0) {
      // if the destination is greater than source, multiply by # dest "1 source == 3 dest
      value * v
   } else {
      // else, we want to see how many source per dest
      val srcPerDst = sourceUnit.toJavaTimeUnit().convert(1, targetUnit.toJavaTimeUnit())
      value / srcPerDst
   }
}

fun convertLong(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
   // Truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
   return targetUnit.toJavaTimeUnit().convert(value, sourceUnit.toJavaTimeUnit())
}

fun convertTime(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
   return targetUnit.toJavaTimeUnit().convert(value, sourceUnit.toJavaTimeUnit())
}
