package app.remote

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinyinMatcherTest {
    private val matcher = PinyinMatcher()

    @Test
    fun chineseAppNamesMatchByFullPinyinOrInitials() {
        assertTrue(matcher.matches("备忘录", "bwl"))
        assertTrue(matcher.matches("备忘录", "Bei Wang"))
        assertTrue(matcher.matches("备忘录", "wanglu"))
        assertTrue(matcher.matches("Visual Studio Code", "studio"))
        // Initials match only from the start; blank queries match nothing.
        assertFalse(matcher.matches("备忘录", "wl"))
        assertFalse(matcher.matches("备忘录", "  "))
    }
}
