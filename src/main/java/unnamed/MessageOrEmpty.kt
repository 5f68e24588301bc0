package unnamed

/** The message itself, or an empty text when there is none. */
fun Message?.message(): Message = this ?: StringResources.fromText(null)
