package app.hosts

/** Route of a saved host: OnlineLan (with its address), OnlineRelay, Offline or Unprobed. */
abstract class DeviceRowState

object OnlineRelay : DeviceRowState()

object Offline : DeviceRowState()

object Unprobed : DeviceRowState()
