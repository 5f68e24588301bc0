/*
 * Supplies the locale provider as a new DeviceLocales on each call.
 */
package unnamed

fun createLocaleProvider(): LocaleProvider = DeviceLocales()
