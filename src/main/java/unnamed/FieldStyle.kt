package unnamed

/**
 * Style of a field
 */
internal enum class FieldStyle {
    Filled,
    Outlined
}
