/*
 * Activity that reads a company name from its launch intent and renders EnterpriseDetailContent
 * for it.
 */
package com.ralbenix.qyxyxxmfc.composepages.enterprise

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import enterprise.query.EnterpriseDetailContent

class EnterpriseDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the fixed Chinese title string is passed instead.
        val companyName = intent.getStringExtra("company_name") ?: "企业详情"
        setContent { EnterpriseDetailContent(1, companyName, this).invoke() }
    }
}
