package unnamed

import androidx.compose.runtime.Composer

/**
 * Inline wrapper around a [Composer].
 */
public inline class SkippableUpdater<T>(@PublishedApi internal val composer: Composer)
