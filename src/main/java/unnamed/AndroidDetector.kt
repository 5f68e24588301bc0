/*
 * Detects an Android runtime by whether the android.os.Build class can be loaded.
 */
package unnamed

val androidPresent: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess
