package unnamed

/**
 * Builds an entry model from this entry's id and its content() result.
 */
fun EntryData.toEntryModel(): EntryModel = EntryModel(id, content())
