/*
 * Exposes the default mapper from KeyMappings as a top-level value.
 */
package unnamed

val defaultConfigHolder = KeyMappings.getDefaultMapper()
