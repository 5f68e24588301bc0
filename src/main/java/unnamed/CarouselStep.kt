package unnamed

/**
 * Declares nothing itself; all behaviour comes from ProcedureStep.
 */
class CarouselStep : ProcedureStep()
