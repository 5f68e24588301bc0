package unnamed

/** The country an operation was made in, as the text shown on the fraud alert line. */
fun String.countryLabel(): Message = StringResources.fromText(this)

/** This date-and-country text resource filled with the operation's [date] and [country]. */
fun Int.dateCountryLabel(date: String, country: Message): Message = StringResources.fromRes(this, date, country)
