package app.hosts

/** Where RelayManifestClient keeps the verified manifest (a SharedPrefsSource). */
interface CacheStore
