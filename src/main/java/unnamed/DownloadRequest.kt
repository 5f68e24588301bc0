package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.PrepareHistoryDownloadCharacteristicsBapi
import java.time.format.DateTimeFormatter

/**
 * The history download the user chose, as the characteristics the prepare call sends: the account's
 * operations (an operation type with no value) or one card's (its value is the card's pan), the
 * period and the file options by their codes.
 */
class DownloadRequest(content: HistoryDownloadContent) {
    val characteristics = PrepareHistoryDownloadCharacteristicsBapi(
        pfmContractId = content.operationsType?.takeIf { it.value == null }?.code?.toIntOrNull(),
        pfmCardId = content.operationsType?.takeIf { it.value != null }?.code?.toIntOrNull(),
        startDate = content.startDate.format(DateTimeFormatter.ISO_DATE),
        endDate = content.endDate.format(DateTimeFormatter.ISO_DATE),
        fileType = ShortTypologyBapi(code = content.fileType.code),
        dateFormatType = ShortTypologyBapi(code = content.dateFormatType.code),
        separateType = ShortTypologyBapi(code = content.separateType.code),
        decimalSeparateType = ShortTypologyBapi(code = content.decimalSeparateType.code),
    )
}
