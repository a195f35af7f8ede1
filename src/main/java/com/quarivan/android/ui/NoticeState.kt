/*
 * Immutable notice value where posting bumps the id, clearing blanks only the text, and expiry
 * compares the elapsed time with a TTL.
 */
package com.quarivan.android.ui

data class NoticeState(
    val id: Long = 0L,
    val text: String = "",
    val postedAtMs: Long = 0L,
) {
    val isVisible: Boolean
        get() = text.isNotEmpty()

    fun post(message: String, nowMs: Long): NoticeState {
        val normalized = message.trim().toString()
        if (normalized.isEmpty()) return clear()
        return NoticeState(id = id + 1L, text = normalized, postedAtMs = nowMs)
    }

    fun clear(): NoticeState {
        return if (text.isEmpty()) this else copy(text = "")
    }

    fun dismissIfMatches(targetId: Long): NoticeState {
        return if (id == targetId) clear() else this
    }

    fun isExpired(nowMs: Long, ttlMs: Long = 3_500L): Boolean {
        // With the default 3,500 ms TTL, a notice posted at 1,000 expires at 4,500; a cleared
        // notice never counts as expired.
        return isVisible && nowMs - postedAtMs >= ttlMs
    }
}
