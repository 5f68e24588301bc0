package unnamed

/** The parts one after the other; texts are shown as they are. */
fun concat(vararg parts: Any?): Message =
    ListMessage(parts.filterNotNull().map { it as? Message ?: PureSequence(it.toString()) })

/** The template with each of its keys replaced by the text of its holder. */
fun render(template: String, placeholders: Map<String, Message>): Message =
    ResourceWithPlaceholders(template, placeholders)
