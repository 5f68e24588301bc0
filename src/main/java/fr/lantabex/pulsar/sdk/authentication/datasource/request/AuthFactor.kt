package fr.lantabex.pulsar.sdk.authentication.datasource.request

/**
 * A validation unit of an authentication transaction: what the server asks for (AuthenticationFactor)
 * and each answer sent back under its id (Password, OtpSms, OtpEmail, ...), serialized as they are.
 */
interface AuthFactor
