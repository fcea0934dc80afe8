package fallback

/**
 * What a failed request falls back to, handed to the network exception handler by its caller.
 */
interface FallbackResult
