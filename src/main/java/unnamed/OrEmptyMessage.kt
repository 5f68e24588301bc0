package unnamed

/** The message, or an empty one in its place. */
fun Message?.orEmptyMessage(): Message = this ?: StringResources.empty()
