package app.hosts

import android.net.nsd.NsdServiceInfo
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NsdDiscoveryTest {
    private fun service(port: Int, vararg txt: Pair<String, String>) = NsdServiceInfo().apply {
        host = InetAddress.getByName("192.168.1.20")
        this.port = port
        for ((key, value) in txt) setAttribute(key, value)
    }

    @Test
    fun txtKeysMakeTheHostAndDuplicatesCollapse() {
        val nsd = NsdDiscovery(RuntimeEnvironment.getApplication())
        NsdDiscovery.publishService(nsd, "svc-a", service(9500, "id" to "123456789", "cp" to "9600", "mp" to "9601", "name" to "Studio Mac", "platform" to "macOS", "ip" to "10.0.0.5"))
        // The same device under another service name replaces the first; a blank id keys by host:cp.
        NsdDiscovery.publishService(nsd, "svc-b", service(9500, "id" to "123-456-789", "cp" to "9600", "name" to "Studio Mac", "ip" to "10.0.0.5"))
        NsdDiscovery.publishService(nsd, "svc-c", service(0, "id" to " ", "name" to "alpha pc"))
        @Suppress("UNCHECKED_CAST")
        val hosts = nsd.stateFlow.value as List<LanDiscoveredHost>
        assertEquals(listOf("alpha pc", "Studio Mac"), hosts.map { it.name })
        val pc = hosts[0]
        assertEquals(listOf("192.168.1.20", 9500, 9501, null, ""), listOf(pc.host, pc.controlPort, pc.mediaPort, pc.deviceId, pc.platform))
        val mac = hosts[1]
        assertEquals(listOf("10.0.0.5", 9600, "123-456-789"), listOf(mac.host, mac.controlPort, mac.deviceId))
    }
}
