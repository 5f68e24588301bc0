package unnamed

/**
 * The page under each tab of the upcoming operations tutorial: the sample account synthesis.
 */
class UpcomingTabFragment : AccountSynthesisFragment()
