package app.crypto

/** Result of an unlock-password prompt: Success2, Failure2, UnlockCancelled or UnlockResultNoDeviceLock. */
abstract class UnlockResult

object UnlockCancelled : UnlockResult()

object UnlockResultNoDeviceLock : UnlockResult()

// The saved password can't be read (none saved, or its entry or key is gone).
object UnlockLocked : UnlockResult()
