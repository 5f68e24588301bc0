package unnamed

/**
 * Declares nothing beyond BaseViewModel, so subclasses inherit its behaviour unchanged.
 */
abstract class ScreenBaseViewModel : BaseViewModel()
