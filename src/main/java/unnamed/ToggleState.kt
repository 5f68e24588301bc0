package unnamed

/**
 * Possible state values for a toggleable component such as a Checkbox.
 */
enum class ToggleState {
    /**
     * Represents the "on" state of a component such as a CheckBox. e.g. checked for a CheckBox.
     */
    On,

    /**
     * Represents the "off" state of a component such as a CheckBox. e.g. un-checked for a CheckBox.
     */
    Off,

    /**
     * Represents the "indeterminate" state of a component such as a CheckBox.
     */
    Indeterminate;
}
