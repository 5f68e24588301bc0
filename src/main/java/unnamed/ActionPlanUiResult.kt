package unnamed

/** A state of the action plan screen. */
interface ActionPlanUiResult : UiResult
