package unnamed

/** This text, then [message]. */
fun CharSequence.prependTo(message: Message): Message = join("", this, message)

/** The string resource this id names, or [default] when there is no id. */
fun Int?.toMessageOr(default: Message): Message = this?.toMessage() ?: default
