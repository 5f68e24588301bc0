/*
 * Null-safe checks for a form-input or tap filter; a null list counts as empty and gives false.
 */
package unnamed

internal fun List<BlockFilter>?.hasFormInput() =
    orEmpty().any { action -> action.type == BlockFilter.Type.FORM_INPUT }

internal fun List<BlockFilter>?.hasTapAction() =
    orEmpty().any { action -> action.type == BlockFilter.Type.TAP }
