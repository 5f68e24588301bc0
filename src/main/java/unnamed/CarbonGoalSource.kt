package unnamed

/**
 * Where the CO2 goal screen's view model takes the user's carbon goal from. The view model holds
 * one but calls none of its members, so it declares none.
 */
interface CarbonGoalSource
