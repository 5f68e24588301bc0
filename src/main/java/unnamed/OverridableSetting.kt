/*
 * Builds SettingValues for this setting, flagged as override (true) or not (false).
 */
package unnamed

abstract class OverridableSetting<T>(
    defaultFactory: () -> T?
) : DefaultValueHolder<T?>(defaultFactory) {

    fun withOverride(value: T?) = SettingValue(this, value, true)

    fun withoutOverride(value: T?) = SettingValue(this, value, false)

}
