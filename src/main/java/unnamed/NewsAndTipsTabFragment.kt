package unnamed

/**
 * The page under each tab of the news and tips tutorial: the sample account synthesis.
 */
class NewsAndTipsTabFragment : AccountSynthesisFragment()
