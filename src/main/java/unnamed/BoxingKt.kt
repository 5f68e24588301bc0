/*
 * Top-level helpers that return primitives as wrapper objects; the suppressions permit the
 * deprecated java.lang constructors.
 */
@file:Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")

package unnamed

// Boxes primitive values into their wrapper objects.

fun boxBoolean(primitive: Boolean): Boolean? = primitive
/**
 * Each call builds a new wrapper object rather than a cached instance.
 */
fun boxInt(primitive: Int): java.lang.Integer = java.lang.Integer(primitive)
fun boxLong(primitive: Long): java.lang.Long = java.lang.Long(primitive)
fun boxDouble(primitive: Double): java.lang.Double = java.lang.Double(primitive)
fun boxFloat(primitive: Float): java.lang.Float = java.lang.Float(primitive)
