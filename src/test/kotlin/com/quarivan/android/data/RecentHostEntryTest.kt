package com.quarivan.android.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecentHostEntryTest {
    @Test
    fun relayHostsShowTheirDeviceIdAndDirectHostsTheirAddress() {
        val relay = RecentHostEntry("a", "Mac", useRelay = true, deviceID = "123456789", directHost = "10.0.0.2", directPort = 9500)
        assertEquals("123-456-789", relay.displayTarget)
        assertEquals("10.0.0.2:9500", relay.copy(useRelay = false).displayTarget)
        assertFalse(relay.hasSavedAccessCode)
        assertTrue(relay.copy(savedAccessCode = "1234").hasSavedAccessCode)
    }
}
