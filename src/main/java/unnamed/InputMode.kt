package unnamed

/**
 * Default is a separate state from both UserInput and PreventUserInput.
 */
enum class InputMode {

    /**
     * Default state of text editing.
     */
    Default,

    /**
     * Text editing unlocked.
     */
    UserInput,

    /**
     * Text editing locked down.
     */
    PreventUserInput
}
