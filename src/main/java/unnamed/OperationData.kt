package unnamed

/**
 * An entry of an intraday operations category: an operation ([IntradayOperationData]) or the
 * placeholder shown while the operations load ([DefaultInstance]).
 */
sealed interface OperationData
