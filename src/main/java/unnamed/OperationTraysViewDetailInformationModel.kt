/*
 * Groups four deposit sections, each for one validation status, with a list of detail sections for
 * one operation trays view.
 */
package unnamed

data class OperationTraysViewDetailInformationModel(
        val depositsToBeValidated: DepositSection2,
        val depositsInError: DepositSection2,
        val depositsValidated: DepositSection2,
        val depositsCanceled: DepositSection2,
        val sections: List<OrderDetailInformationSectionModel>) {
    /**
     * Lists every constructor property in declaration order, in the same format as the default
     * data-class toString.
     */
    override fun toString(): String {
        return "OperationTraysViewDetailInformationModel(depositsToBeValidated=" + this.depositsToBeValidated + ", depositsInError=" + this.depositsInError + ", depositsValidated=" + this.depositsValidated + ", depositsCanceled=" + this.depositsCanceled + ", sections=" + this.sections + ")"
    }
}
