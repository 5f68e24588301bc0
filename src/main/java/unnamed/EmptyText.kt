package unnamed

/** A message with no text, for titles that may be left out. */
fun emptyText(): Message = StringResources.fromText("")
