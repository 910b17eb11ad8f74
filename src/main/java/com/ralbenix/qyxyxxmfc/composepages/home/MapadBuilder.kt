package com.ralbenix.qyxyxxmfc.composepages.home

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import home.FrameLayoutFactory

/** The home ad slot's view: slot 0 of FrameLayoutFactory. */
class MapadBuilder {
    fun createAd(context: Context, activity: ComponentActivity): View = FrameLayoutFactory(activity, 0)(context)
}
