/*
 * Activity that passes itself and the constant 1 to InvoiceManageContent and shows the composable
 * it returns.
 */
package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.InvoiceManageContent

class InvoiceManageActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { InvoiceManageContent(this, 1)() }
    }
}
