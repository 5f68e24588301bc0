package unnamed

fun Int.toDuration(unit: kt2): Long =
    if (unit <= kt2.SECONDS) {
        durationOfNanos(lt2.c(toLong(), unit, kt2.NANOSECONDS))
    } else {
        toLong().toDuration(unit)
    }

fun Long.toDuration(unit: kt2): Long {
    // largest value in this unit that still fits the nanosecond form
    val maxNsInUnit = lt2.c(4611686018426999999L, kt2.NANOSECONDS, unit)
    // Values outside the nanosecond range fall back to the millisecond form.
    return if (mz4(-maxNsInUnit, maxNsInUnit).j(this)) {
        durationOfNanos(lt2.c(this, unit, kt2.NANOSECONDS))
    } else {
        durationOfMillis(vg7.r(lt2.b(this, unit, kt2.MILLISECONDS), -4611686018427387903L, 4611686018427387903L))
    }
}

// raw value holds nanoseconds with the lowest bit cleared
private fun durationOfNanos(normalNanos: Long): Long = ft2.c(normalNanos shl 1)

// raw value holds milliseconds with the lowest bit set
private fun durationOfMillis(normalMillis: Long): Long = ft2.c((normalMillis shl 1) + 1)
