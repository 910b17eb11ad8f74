package com.ralbenix.qyxyxxmfc.composepages.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import news.ui.NewsDetailScreenLambda

/** One news article; the body is looked up by the "title" extra, which both launch forms set. */
class NewsDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title").orEmpty()
        setContent { NewsDetailScreenLambda(title, this).Themed() }
    }

    companion object {
        fun newIntent(context: Context, newsDate: String, newsTitle: String, newsDetail: String): Intent =
            Intent(context, NewsDetailActivity::class.java).putExtra("title", newsTitle)
    }
}
