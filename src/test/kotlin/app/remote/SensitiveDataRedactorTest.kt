package app.remote

import org.junit.Assert.assertEquals
import org.junit.Test

class SensitiveDataRedactorTest {
    @Test
    fun secretsInADiagnosticLineAreRedacted() {
        val line = "relay my-relay-key (bXktcmVsYXkta2V5) abc {\"accessCode\":\"123 456 789\",\"pin\":4321} " +
            "Authorization: Bearer eyJhbGci.x, GET /ws?auth=t0k3n&v=7 relaySecret=hunter2 中继密钥：天王盖地虎 fps=60"
        assertEquals(
            "relay [REDACTED] ([REDACTED]) abc {\"accessCode\":\"[REDACTED]\",\"pin\":\"[REDACTED]\"} " +
                "Authorization: Bearer [REDACTED], GET /ws?auth=[REDACTED]&v=7 relaySecret=[REDACTED] 中继密钥：[REDACTED] fps=60",
            SensitiveDataRedactor.redact(line, listOf(" my-relay-key ", "abc")),
        )
        assertEquals("", SensitiveDataRedactor.redact("", listOf("my-relay-key")))
    }
}
