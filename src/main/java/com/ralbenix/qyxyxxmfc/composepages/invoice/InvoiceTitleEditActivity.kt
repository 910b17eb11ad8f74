package com.ralbenix.qyxyxxmfc.composepages.invoice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.invoice.compose.InvoiceTitleEditContent

/** Adds (extra "id" missing or 0) or edits (the title's id) one invoice title. */
class InvoiceTitleEditActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getLongExtra("id", 0L)
        setContent { InvoiceTitleEditContent(id, this, 1)() }
    }
}
