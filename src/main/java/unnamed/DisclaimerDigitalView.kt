package unnamed

/**
 * The digital card disclaimer shown during a blocking; the presenter only receives the validation.
 */
interface DisclaimerDigitalView : PresenterHolder<DisclaimerDigitalPresenter>
