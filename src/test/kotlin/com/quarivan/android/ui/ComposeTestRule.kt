package com.quarivan.android.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

// The compose test rule, with ComponentActivity registered first: the app's manifest doesn't declare it.
fun composeTestRule(): Pair<TestRule, androidx.compose.ui.test.junit4.ComposeContentTestRule> {
    val compose = createComposeRule()
    val register = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<android.app.Application>()
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }
    return RuleChain.outerRule(register).around(compose) to compose
}
