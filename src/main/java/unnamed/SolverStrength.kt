/*
 * Wraps an Int, with shared instances for 0, 4 and 8.
 */
package unnamed

class SolverStrength(private val solverValue: Int)
{
    companion object Companion
    {
        val ZERO = SolverStrength(0)
        private val FOUR = SolverStrength(4)
        private val EIGHT = SolverStrength(8)
    }
}
