package unnamed

/**
 * Every state carries the scanned IBAN; subclasses differ only by type.
 */
sealed class IbanDetectionState(val iban: Iban) {
    class IbanValid(iban: Iban): IbanDetectionState(iban)
    class IbanInvalid(iban: Iban): IbanDetectionState(iban)
    class IbanPending(iban: Iban): IbanDetectionState(iban)
}
