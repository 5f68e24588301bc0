/*
 * Three IBAN detection outcomes, valid, invalid and pending, each carrying its IbanScore.
 */
package unnamed

sealed class IbanDetectionState(val iban: IbanScore) {
    class IbanValid(iban: IbanScore): IbanDetectionState(iban)
    class IbanInvalid(iban: IbanScore): IbanDetectionState(iban)
    class IbanPending(iban: IbanScore): IbanDetectionState(iban)
}
