package unnamed

/**
 * Each call builds a new DeviceLocales; nothing is cached here.
 */
fun create(): LocaleProvider = DeviceLocales()
