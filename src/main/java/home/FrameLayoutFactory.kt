/*
 * Builds the FrameLayout for a view factory that takes a Context. Each branch creates a fresh
 * FrameLayout, passes it together with the context and the stored activity to
 * com.bumptech.glide.c.c, and returns that same layout. Because every index, including values
 * outside 0 to 2, runs the same steps, the index never changes the result.
 */
package home

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity

/**
 * Implements Function1<Context, FrameLayout>, so an instance can be passed wherever a (Context) ->
 * FrameLayout is expected.
 */
class FrameLayoutFactory(private val activity: ComponentActivity, private val index: Int) : Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout {
        when (index) {
            0 -> {
                val layout = FrameLayout(context)
                com.bumptech.glide.c.c(context,activity, layout)
                return layout
            }
            1 -> {
                val layout = FrameLayout(context)
                com.bumptech.glide.c.c(context,activity, layout)
                return layout
            }
            2 -> {
                val layout = FrameLayout(context)
                com.bumptech.glide.c.c(context,activity, layout)
                return layout
            }
            else -> {
                val layout = FrameLayout(context)
                com.bumptech.glide.c.c(context,activity, layout)
                return layout
            }
        }
    }
}
