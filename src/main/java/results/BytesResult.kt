package results

/** Result of a keystore encrypt or decrypt: app.crypto.Success (bytes) or Failure (reason). */
abstract class BytesResult
