/*
 * Activity that hands its launch mode and itself to FileRecognitionContent and renders the
 * composable it returns.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.FileRecognitionContent

class FileRecognitionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without a "mode" extra falls back to "file".
        val mode = intent.getStringExtra("mode") ?: "file"
        setContent { FileRecognitionContent(mode, this, 1)() }
    }
}
