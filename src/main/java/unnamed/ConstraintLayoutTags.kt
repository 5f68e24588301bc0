package unnamed

/**
 * Constraint layout id of this Measurable.
 */
fun ConstrainedMeasurable.getConstraintLayoutId(): Any? {
    // This is null when parent data is absent or of another type, not only when no id was set.
    return (parentData as? ConstraintLayoutParentData)?.id
}

/**
 * Constraint layout tag of this Measurable.
 */
fun ConstrainedMeasurable.getConstraintLayoutTag(): Any? {
    return (parentData as? ConstraintLayoutParentData)?.tag
}
