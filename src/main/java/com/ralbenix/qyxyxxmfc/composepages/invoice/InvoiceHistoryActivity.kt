/*
 * Activity that passes itself and the constant 1 to InvoiceHistoryContent and sets the returned
 * composable as its content.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.InvoiceHistoryContent

class InvoiceHistoryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { InvoiceHistoryContent(this, 1)() }
    }
}
