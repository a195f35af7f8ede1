package app.hosts

/** Result of a manifest refresh: Updated, Skipped or KeptFallback. */
abstract class ManifestResult
