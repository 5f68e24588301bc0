package unnamed

/** One refused operation of the fraud alert operations details screen; the flag shows its date and country line. */
class FraudAlertOperationRow(model: FraudAlertOperationItem, showDateCountry: Boolean) :
    CardFraudAlertOperationItem<FraudAlertOperationItem>(model, showDateCountry)
