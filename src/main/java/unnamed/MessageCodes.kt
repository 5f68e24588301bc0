package unnamed

/** Codes telling which kind of message a [MessageOptions] carries. */
object MessageCodes {
    const val functionalError = "functional_error"
}
