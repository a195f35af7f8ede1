package app.crypto

/** Result of an unlock-password prompt: Success2, Failure2, UnlockCancelled or UnlockResultNoDeviceLock. */
abstract class UnlockResult

object UnlockCancelled : UnlockResult()

object UnlockResultNoDeviceLock : UnlockResult()
