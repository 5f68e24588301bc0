/*
 * Extension helpers that read typed technical parameters and feature flags from module
 * configurations, returning the caller's default when a key is missing or its value does not
 * parse.
 */
package unnamed

import timber.log.Timber

fun ModuleConfiguration?.getBooleanParam(
  key: TextProvider,
  defaultValue: Boolean
): Boolean =
  try {
    // Only the exact text true or false parses, so the empty string returned for a missing key
    // throws here and yields defaultValue.
    formatParam(key).toBooleanStrict()
  } catch (e: Throwable) {
    defaultValue
  }

fun AppConfiguration.getDoubleParam(
  key: TextProvider,
  defaultValue: Double
): Double =
  try {
    formatParamFromAll(key).toDouble()
  } catch (e: Throwable) {
    defaultValue
  }

fun AppConfiguration.getIntParam(
  key: TextProvider,
  defaultValue: Int
): Int =
  try {
    formatParamFromAll(key).toInt()
  } catch (e: Throwable) {
    defaultValue
  }

fun ModuleConfiguration?.formatParam(
  key: TextProvider,
  vararg params: Any
): String {
  val format = this?.technicalParams?.get(key)
  // Each param becomes a string first, so a format %s/%s with params 1 and 2 gives 1/2.
  val formattedValue = format?.let { String.format(it, *params.map { param -> param.toString() }.toTypedArray()) }
  if (formattedValue == null) {
    Timber.w("Unknown technical parameter: ${key.getText()}")
  }
  return formattedValue.orEmpty()
}

fun AppConfiguration.formatParamFromAll(
  key: TextProvider,
  vararg params: Any
): String =
  moduleConfigurations.find { it.technicalParams.containsKey(key) }.formatParam(key, *params)

/**
 * The first module that lists the feature decides; if no module lists it, the result is false.
 */
infix fun AppConfiguration.hasFeature(
  feature: Titled
): Boolean =
  moduleConfigurations.find { it.featureMap.containsKey(feature) }?.isFeatureEnabled(feature) ?: false

fun AppConfiguration.isHabilitated(
  feature: Titled,
  habilitation: AlertFlag,
  defaultValue: Boolean = true
): Boolean =
  hasFeature(feature)
    && userProfile.habilitations.getHabilitation(habilitation, defaultValue)

fun AppConfiguration.isFeatureEnabled(feature: Titled): Boolean = hasFeature(feature)
