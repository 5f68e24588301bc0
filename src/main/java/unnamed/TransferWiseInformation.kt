package unnamed

/**
 * [TransferWiseInformation] 表示 TransferWise 相关信息所需的数据.
 *
 * @property information 信息文本
 */
data class TransferWiseInformation(var information: String? = null)
