/*
 * A page built from fixed fallback title and message resources.
 */
package unnamed

class FallbackPage : BasePage(ResourceStrings.fallbackTitle, ResourceStrings.fallbackMessage)
