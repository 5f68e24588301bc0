package unnamed

/** States of the smart-withdrawal home screen's loader. */
enum class HomeState {
    Loading,
    Hide,
    Error
}
