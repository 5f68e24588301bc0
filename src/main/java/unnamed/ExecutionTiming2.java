/*
 * Three timing choices: immediate, at a boundary, or at the end.
 */
package unnamed;

public enum ExecutionTiming2 {
    IMMEDIATE,

    BOUNDARY,

    END;

}
