/*
 * Setting that wraps each provided value in a StaticValue, while OverridableSetting builds
 * defaults from the given factory.
 */
package unnamed

import androidx.compose.runtime.Composable

class StaticLocalProvider<T>(
    defaultFactory: () -> T
) : OverridableSetting<T>(
    defaultFactory
) {
    @Composable
    override fun provideValue(value: T): ValueProvider2<T> {
        return StaticValue(value)
    }
}
