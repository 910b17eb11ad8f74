/*
 * Renders the toolkit's Compose scaffold under Robolectric. One test checks that the top bar, a
 * section with its body and a visible dialog all reach the semantics tree. The other changes the
 * host width and the visual preset through snapshot state and measures a full-width child to check
 * how much width the scaffold leaves its sections.
 */
package com.example.framework.toolkit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.example.framework.toolkit.page.config.VisualPreset
import com.example.framework.toolkit.page.scaffold.ToolScaffold
import com.example.framework.toolkit.ui.components.ToolDialog
import com.example.framework.toolkit.ui.components.ToolSection
import com.example.framework.toolkit.ui.components.ToolTopBar
import com.example.framework.toolkit.ui.theme.ToolkitTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolkitScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun screenRendersSectionAndDialog() {
        rule.setContent {
            ToolkitTheme {
                ToolScaffold(topBar = { ToolTopBar(title = "Tools") }, sections = {
                    ToolSection(title = "Section A") { Text("Body") }
                    ToolDialog(visible = true, title = "Dialog title", message = "Dialog text", onDismiss = {}, onConfirm = {})
                })
            }
        }
        // "确认" and "取消" are not passed to ToolDialog, so they must be its default button labels.
        listOf("Tools", "Section A", "Body", "Dialog title", "Dialog text", "确认", "取消")
            .forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun contentWidthFollowsWidthClassAndPreset() {
        // Both are snapshot state read inside setContent, so assigning them in the loop recomposes
        // the scaffold, and the rule waits for idle before each width assertion.
        var width by mutableStateOf(841.dp)
        var preset by mutableStateOf(VisualPreset.DEFAULT)
        rule.setContent {
            Box(Modifier.requiredWidth(width)) {
                ToolScaffold(preset = preset, sections = { Box(Modifier.fillMaxWidth().testTag("s")) })
            }
        }
        // Above 840 dp: capped at 840 with xl padding; otherwise md padding, sm for COMPACT.
        listOf(Triple(841, VisualPreset.DEFAULT, 776), Triple(840, VisualPreset.DEFAULT, 808), Triple(500, VisualPreset.COMPACT, 484))
            .forEach { (w, p, expected) ->
                width = w.dp
                preset = p
                // Worked widths: 841 dp is capped to 840, minus 64 dp of xl padding in total gives
                // 776; 840 minus 32 dp of md padding gives 808; 500 minus 16 dp of sm padding for
                // COMPACT gives 484.
                rule.onNodeWithTag("s").assertWidthIsEqualTo(expected.dp)
            }
    }
}
