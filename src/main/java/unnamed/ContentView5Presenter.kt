package unnamed

/** The presenter of a content list screen ([ContentView5]). */
interface ContentView5Presenter : ViewPresenter<ContentView5>
