package unnamed

/**
 * The page under each tab of the EPI tutorial: the sample account synthesis.
 */
class EpiStepTabFragment : AccountSynthesisFragment()
