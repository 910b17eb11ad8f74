package com.ralbenix.qyxyxxmfc.composepages.mine

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.mine.ScreenContentLambda

/** 我的关注 / 查看历史: extra "mode" is "follow" for followed companies, anything else the history. */
class FollowAndHistoryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ScreenContentLambda(intent.getStringExtra("mode") ?: "history", this).invoke() }
    }
}
