package unnamed

/** The change-PIN screen's presenter: it walks the view through the PIN steps. */
interface ChangePinPresenterContract : ViewPresenter<ChangePinView>
