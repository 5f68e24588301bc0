package unnamed

/**
 * SMS consent service that the Google services module binds; nothing reads a member of it yet.
 */
interface SmsConsentServiceWrapper

class GmsSmsConsentServiceWrapper : SmsConsentServiceWrapper
