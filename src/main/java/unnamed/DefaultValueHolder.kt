/*
 * Abstract holder that keeps a factory-built default in defaultState and declares a composable
 * provideValue for overriding it.
 */
package unnamed

import androidx.compose.runtime.Composable

public abstract class DefaultValueHolder<T> private constructor(defaultFactory: () -> T) {
  public val defaultState: FactoryValueHolder<T> = FactoryValueHolder(defaultFactory)

  @Composable
  public abstract fun provideValue(newValue: T): ValueProvider<T>
}
