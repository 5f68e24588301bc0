package unnamed

/**
 * What a mocked request is answered with: a response ([ResponseDescriptor2]) or an error ([NetworkError2]).
 */
abstract class Descriptor
