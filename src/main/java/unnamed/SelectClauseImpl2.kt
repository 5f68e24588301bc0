/*
 * Holds the four SelectClause values exactly as passed to the constructor.
 */
package unnamed

class SelectClauseImpl2<Q>(
    override val clauseObject: Any,
    override val regFunc: RegistrationFunction,
    override val processResFunc: ProcessResultFunction,
    override val onCancellationConstructor: OnCancellationConstructor?
) : SelectClause<Q>
