package app.hosts

import app.common.computeSha256
import app.common.fileKey
import com.quarivan.android.net.FileTransferItem
import java.io.File
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileTransferTest {
    @get:Rule val tmp = TemporaryFolder()

    private val sent = CopyOnWriteArrayList<TransferEvent>()
    private val snapshots = CopyOnWriteArrayList<FileTransferItem>()

    // A FileTransfer whose control messages go straight to the peer's handlers, as the session would route them.
    private fun endpoint(dir: File, peer: () -> FileTransfer): FileTransfer = FileTransfer(
        dir,
        { event: Any? ->
            sent.add(event as TransferEvent)
            when (event) {
                is TransferOffer -> peer().onDownloadOffer(event)
                is Accept -> peer().onAccept(event)
                is Chunk -> peer().onChunk(event)
                is TransferComplete -> peer().onUploadComplete(event)
                is Cancel -> peer().onCancel(event)
            }
            Unit
        },
        { list: Any? -> @Suppress("UNCHECKED_CAST") snapshots.addAll(list as List<FileTransferItem>); Unit },
        { _: Any? -> Unit },
        { _: Any? -> Unit },
        { bytes: Any? -> Base64.getEncoder().encodeToString(bytes as ByteArray) },
        { text: Any? -> Base64.getDecoder().decode(text as String) },
    )

    private lateinit var phone: FileTransfer
    private lateinit var pc: FileTransfer

    private fun pair() {
        phone = endpoint(tmp.newFolder("phone")) { pc }
        pc = endpoint(tmp.newFolder("pc")) { phone }
    }

    private fun awaitDone(ft: FileTransfer, id: String): FileTransferItem {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val item = synchronized(ft.lock) { ft.items[id] as FileTransferItem? }
            if (item != null && !item.status.isActive()) return item
            Thread.sleep(10)
        }
        throw AssertionError("transfer $id did not finish")
    }

    @Test
    fun fileGoesAcrossInChunksAndIsCheckedOnArrival() {
        pair()
        val data = Random(1).nextBytes(200_000)
        val source = tmp.newFile("report.bin").apply { writeBytes(data) }
        val id = phone.startUpload(source, "report.bin", "docs", false)
        assertEquals(TransferStatus.COMPLETED, awaitDone(phone, id).status)
        val received = awaitDone(pc, id)
        assertEquals(TransferStatus.COMPLETED, received.status)
        assertArrayEquals(data, File(received.savedPath!!).readBytes())
        assertEquals(File(pc.storageDir, "docs/report.bin").absolutePath, received.savedPath)
        assertEquals(4, sent.count { it is Chunk })
        // Progress updates carry the speed apart from the size.
        assertTrue(snapshots.all { it.totalBytes == 200_000L })
        assertTrue(snapshots.any { it.status == TransferStatus.TRANSFERRING && it.speedBytesPerSec >= 0 })
    }

    @Test
    fun downloadResumesFromPartFile() {
        pair()
        val data = Random(2).nextBytes(150_000)
        val source = tmp.newFile("movie.mp4").apply { writeBytes(data) }
        val sha = computeSha256(source)
        val key = fileKey(sha, "movie.mp4")
        File(pc.storageDir, ".$key.part").writeBytes(data.copyOf(70_000))
        File(pc.storageDir, ".$key.meta").writeText("$sha\n150000\nmovie.mp4\n")
        val id = phone.startUpload(source, "movie.mp4", null, false)
        val received = awaitDone(pc, id)
        assertEquals(70_000L, sent.filterIsInstance<Accept>().single().resumeOffset)
        assertEquals(70_000L, sent.filterIsInstance<Chunk>().first().offset)
        assertArrayEquals(data, File(received.savedPath!!).readBytes())
        assertFalse(File(pc.storageDir, ".$key.part").exists())
    }

    @Test
    fun wrongChecksumFailsAndRemoteCancelWithoutReasonCancels() {
        pair()
        val bytes = "hello".toByteArray()
        pc.onDownloadOffer(TransferOffer("t1", "a.txt", null, 5, "00".repeat(32), 65536))
        pc.onChunk(Chunk(0, "t1", Base64.getEncoder().encodeToString(bytes), true))
        val complete = sent.filterIsInstance<TransferComplete>().single()
        assertFalse(complete.success)
        assertEquals("SHA-256 verification failed", complete.error)
        assertFalse(File(pc.storageDir, "a.txt").exists())
        assertEquals(TransferStatus.FAILED, (pc.items["t1"] as FileTransferItem).status)
        // The failed completion reached the other side without a cancel coming back.
        assertTrue(sent.none { it is Cancel })

        pc.onDownloadOffer(TransferOffer("t2", "b.txt", null, 5, "", 65536))
        pc.onCancel(Cancel("t2", ""))
        assertEquals(TransferStatus.CANCELLED, (pc.items["t2"] as FileTransferItem).status)
        assertTrue(pc.storageDir.listFiles()!!.none { it.name.endsWith(".part") })
    }
}
