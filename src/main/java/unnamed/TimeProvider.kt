/*
 * Instance wrapper returning System.currentTimeMillis, the epoch time in milliseconds.
 */
package unnamed

class TimeProvider {

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
