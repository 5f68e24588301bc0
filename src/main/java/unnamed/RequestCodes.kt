/*
 * Holds one top-level atomic integer, initialised to 1008, shared by its readers.
 */
package unnamed

import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.atomic

val requestCode: AtomicInt = atomic(1008)
