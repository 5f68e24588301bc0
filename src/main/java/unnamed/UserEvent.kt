package unnamed

/**
 * Enumeration of user events.
 *
 */
enum class UserEvent {

    /**
     * The user did take an action toward the application.
     */
    USER_TOUCH,

    /**
     * The user did not interact with the application.
     */
    NO_USER_TOUCH,

    /**
     * A service has just been called.
     */
    SERVICE_CALL,

    /**
     * The application went to background.
     */
    BACKGROUND,

    /**
     * The application went to foreground mode.
     */
    FOREGROUND
}
