package app.remote

/** How the host answered a v3 authResponse: Accepted, Rejected or RevokedFallbackToAccessCode. */
abstract class AuthParseResult
