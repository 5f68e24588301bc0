package unnamed

/** The presenter of the operation trays screen ([OperationTraysView7]). */
interface ViewContract5 : ViewPresenter<OperationTraysView7>
