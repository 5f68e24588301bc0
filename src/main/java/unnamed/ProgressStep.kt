/*
 * Progress stages, each carrying its completion percentage, from 0 to 60.
 */
package unnamed

enum class ProgressStep(val percentage: Int) {
    BEGINNING(0),
    PREPARE_FINISHED(11),
    EDE_FINISHED(50),
    VALIDATE_FINISHED(60)
}
