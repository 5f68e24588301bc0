package unnamed

/**
 * A row of the intraday operations list: a category header ([CategoryEntry]), an operation
 * ([OperationEntry]) or the placeholder shown while a category's operations load ([PlaceholderEntry]).
 */
sealed interface ValueObject
