/*
 * Builds a synthetic stack frame whose class is "_COROUTINE." plus the label and whose method is
 * "_", taking its file and line from the throwable's top frame.
 */
package unnamed

private val COROUTINE_MARKER = "_COROUTINE"

fun createStackTraceElement(e: Throwable, label: String): StackTraceElement {
    return e.buildStackTraceElement(label)
}

private fun Throwable.buildStackTraceElement(elementName: String): StackTraceElement {
    val stackTrace = stackTrace
    // An empty stack trace makes this index throw ArrayIndexOutOfBoundsException.
    val x = stackTrace[0]
    return StackTraceElement("$COROUTINE_MARKER.$elementName", "_", x.fileName, x.lineNumber)
}
