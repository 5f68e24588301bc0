package unnamed

import timber.log.Timber

/** Writes a debug log entry under the given tag. */
fun writeLog(tag: String, message: String) {
    Timber.tag(tag).d(message)
}

/** Writes an error log entry under the given tag, with the throwable when there is one. */
fun writeErrorLog(tag: String, throwable: Throwable?, message: String?) {
    Timber.tag(tag).e(throwable, message)
}
