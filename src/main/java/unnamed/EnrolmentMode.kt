package unnamed

enum class EnrolmentMode(val text: String) {

    /** Undefined enrolment mode*/
    UNDEFINED(""),

    /** Enrolment mode */
    ENROLMENT("enrolement"),

    /** Reinitialisation mode*/
    REINITIALISATION("reinitialisation"),

    /** Usage mode */
    USAGE("usage");

    /**
     * The empty companion lets extensions be declared on EnrolmentMode itself.
     */
    companion object
}
