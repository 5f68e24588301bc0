package unnamed

/**
 * The presenter side of the contract list screen ([ContractView6]).
 */
interface ContractPresenterContract : BaseView<ContractView6>
