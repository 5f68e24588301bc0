/*
 * Singleton ActionPlanUiResult with no data, so every use shares one instance.
 */
package unnamed

object TodayHideSlotUiResultSuccessModel : ActionPlanUiResult
