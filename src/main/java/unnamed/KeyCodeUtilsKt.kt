package unnamed

internal fun packKeyCode(nativeKeyCode: Int): Long {
    // The native key code is stored in the upper 32 bits
    return (nativeKeyCode.toLong() and 0xFFFFFFFFL) shl 32
}

internal fun Long.unpackKeyCode(): Int {
    // The lower 32 bits are dropped; toInt keeps the sign of the upper half.
    return (this shr 32).toInt()
}
