package app.remote

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// A frame in three data chunks plus Reed–Solomon parity, as the host would send it.
class MediaRecoveryTest {
    private val data = arrayOf(byteArrayOf(1, 2, 3, 4), byteArrayOf(5, 6, 7, 8), byteArrayOf(9, 10, 11, 12))

    // Parity j = Σ data[col] · 1/(col xor (k + j)) over GF(256).
    private fun parity(j: Int): ByteArray = ByteArray(4) { b ->
        data.indices.fold(0) { acc, col ->
            val inv = ReedSolomon.expTable[255 - ReedSolomon.logTable[col xor (data.size + j)]]
            acc xor ReedSolomon.multiply(data[col][b].toInt() and 0xff, inv)
        }.toByte()
    }

    @Test
    fun aLostChunkIsRebuiltFromParityAndTheFrameAssembles() {
        val present = arrayOf(data[0], null, data[2])
        val shards = ReedSolomon.reconstructShards(present, hashMapOf(0 to parity(0)), 4)!!
        val buffer = FragmentBuffer(7, true, 1000, 3, 2000)
        shards.copyInto(buffer.chunks)
        buffer.lastTime = 5000

        val reassembler = FragmentReassembler()
        reassembler.pending[6L] = FragmentBuffer(6, false, 0, 3, 0)
        val packet = reassembler.assemble(buffer, true)
        assertArrayEquals(data.reduce { a, b -> a + b }, packet.payload)
        assertTrue(packet.recoveredByFec)
        assertEquals(3.0, packet.assemblyMs, 0.0)
        // The older frame still pending is dropped once a newer one completes.
        assertEquals(1L, reassembler.droppedCount)
        assertTrue(reassembler.pending.isEmpty())
    }

    @Test
    fun twoLostChunksNeedTwoParityShards() {
        val present = arrayOf(null, null, data[2])
        assertNull(ReedSolomon.reconstructShards(present, hashMapOf(1 to parity(1)), 4))
        val shards = ReedSolomon.reconstructShards(present, hashMapOf(1 to parity(1), 0 to parity(0)), 4)!!
        assertArrayEquals(data[0], shards[0])
        assertArrayEquals(data[1], shards[1])
    }
}
