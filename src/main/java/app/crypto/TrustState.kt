package app.crypto

/** Result of reading the trust store: Found (a snapshot or a value), NotFound or StorageError. */
abstract class TrustState

object NotFound : TrustState()
