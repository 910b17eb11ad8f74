/*
 * Activity that sets its Compose content to the lambda built by EnterpriseQueryScreenLambda,
 * passing itself as the host.
 */
package com.ralbenix.qyxyxxmfc.composepages.enterprise

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import enterprise.query.EnterpriseQueryScreenLambda

class EnterpriseQueryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { EnterpriseQueryScreenLambda(this).invoke() }
    }
}
