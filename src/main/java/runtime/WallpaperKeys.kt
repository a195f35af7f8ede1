@file:JvmName("RuntimeHelpers")

package runtime

import com.quarivan.android.protocol.QuariVanConstants
import java.util.Locale

/**
 * File-name key of a host wallpaper: by device ID when given, else by LAN host; null when both are
 * blank. (MainActivity calls it wallpaperCacheKey.)
 */
fun cacheKey(deviceId: String?, host: String?): String? {
    val id = deviceId?.let { QuariVanConstants.normalizeDeviceID(it) }?.takeIf { it.isNotBlank() }
    val raw = if (id != null) "device_$id" else host?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let { "host_$it" }
    return raw?.replace(Regex("[^A-Za-z0-9._-]"), "_")
}
