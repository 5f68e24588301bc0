package unnamed

/**
 * The page under each tab of the green coach tutorial: the sample account synthesis.
 */
class GreenCoachTabFragment : AccountSynthesisFragment()
