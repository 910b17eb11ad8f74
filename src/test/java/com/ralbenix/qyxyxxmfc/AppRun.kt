package com.ralbenix.qyxyxxmfc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The host's part of "start the app" (README): not a test (no Test suffix), run with
 * `mvn -q test -Dtest=AppRun [-Dactivity=.ui.WelcomeLogoActivity] [-Dextras=key=value,...] [-Dclick=item,...] [-Dseconds=20]`.
 * Starts the stub servers, the launcher (or the named activity), runs the main looper and follows
 * the activities as the system does: a started one goes on top (the one below paused, then
 * stopped), a finished one leaves and the one below restarts, with the result it asked for.
 * Each -Dclick item is done, as a user would, once it can be: TEXT taps the view showing it,
 * `type:TEXT` fills the first empty text field, `type:N:TEXT` replaces the N-th (from 1, top to
 * bottom), `pick:PATH` answers the picker that the app opened with that file, `#name` taps the
 * view with that id (`#name:N` the N-th item of that list or grid) and `back` presses back.
 * Then it prints the screen's texts and the last toast, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppRun {
    /** An activity of the task, with the request that started it; only the top one is resumed. */
    private class Entry(val controller: ActivityController<out Activity>, val request: IntentForResult) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    /** A text field: where it stands in its window, its text, and how to set it. */
    private class Field(val top: Float, val text: String, val set: (String) -> Unit)

    private val app by lazy { ApplicationProvider.getApplicationContext<android.app.Application>() }
    private val stack = mutableListOf<Entry>()
    /** A picker that the app opened outside itself for a result, waiting for a `pick:` item. */
    private var picker: Pair<Activity, Intent>? = null

    @Test
    fun run() {
        if (System.getProperty("server.url") == null) server.StubServer.start(0)
        // A device has an id, which Robolectric's settings leave empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, java.util.UUID.randomUUID().toString().take(16))
        val named = System.getProperty("activity")
        val intent = if (named.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, if (named.startsWith(".")) app.packageName + named else named)
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        open(IntentForResult(intent, -1))
        val items = System.getProperty("click").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableList()
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("seconds") ?: "20").toInt()
        while (System.currentTimeMillis() < end && stack.isNotEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            follow()
            if (stack.isNotEmpty() && items.isNotEmpty() && act(items[0])) items.removeAt(0)
        }
        val top = stack.lastOrNull()?.activity
        println("== ${top?.javaClass?.name ?: "no activity is left"}")
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        (texts(top?.window?.decorView) + texts(dialog)).forEach(::println)
        ShadowToast.getTextOfLatestToast()?.let { println("== toast: $it") }
        val root = dialog ?: top?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote target/screen.png")
    }

    /** Does the system's part for the activities started and finished since the last look. */
    private fun follow() {
        val started = generateSequence { shadowOf(stack.last().activity).nextStartedActivityForResult }.toList().asReversed()
        for (request in started) {
            val intent = request.intent
            if (intent.component?.packageName != app.packageName) {
                println("started outside the app: $intent")
                if (request.requestCode >= 0) picker = stack.last().activity to intent
                continue
            }
            val same = stack.indexOfLast { it.activity.javaClass.name == intent.component!!.className }
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
            else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && same >= 0) {
                stack.drop(same + 1).forEach { it.activity.finish() }
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    stack[same].controller.newIntent(intent)
                    continue
                }
                stack[same].activity.finish()
            }
            open(request)
        }
        for (entry in stack.filter { it.activity.isFinishing }.asReversed()) {
            stack -= entry
            if (entry.resumed) entry.controller.pause().stop()
            entry.controller.destroy()
            if (entry.request.requestCode >= 0) stack.lastOrNull()?.let {
                shadowOf(it.activity).receiveResult(entry.request.intent, shadowOf(entry.activity).resultCode, shadowOf(entry.activity).resultIntent)
            }
        }
        stack.lastOrNull()?.takeIf { !it.resumed }?.run { controller.restart().resume(); resumed = true }
    }

    /** Starts the activity of [request] on top of the stack. */
    private fun open(request: IntentForResult) {
        println("== starting ${request.intent.component?.className}")
        val below = stack.lastOrNull()?.takeIf { it.resumed }
        below?.controller?.pause()
        val cls = Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java)
        stack += Entry(Robolectric.buildActivity(cls, request.intent).setup(), request)
        below?.run { controller.stop(); resumed = false }
    }

    /** Does one -Dclick item in the top window (a showing dialog, then the activity); false while it can't yet. */
    private fun act(item: String): Boolean {
        val top = stack.last().activity
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val windows = listOfNotNull(dialog?.window?.decorView, top.window.decorView)
        when {
            item == "back" -> if (dialog != null) dialog.onBackPressed() else top.onBackPressed()
            item.startsWith("pick:") -> {
                val (caller, intent) = picker ?: return false
                picker = null
                shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(item.removePrefix("pick:")).absoluteFile)))
            }
            item.startsWith("type:") -> return windows.any { type(it, item.removePrefix("type:")) }
            item.startsWith("#") -> return windows.any { tapId(it, item.substring(1)) }
            else -> return windows.any { click(it, item) }
        }
        return true
    }

    /** Taps the view, or the Compose node, showing [text] (or its nearest clickable parent). */
    private fun click(root: View, text: String): Boolean = tree(root).any { element ->
        when {
            element is TextView && element.text.toString() == text -> {
                var target: View = element
                while (!target.isClickable && target.parent is View) target = target.parent as View
                target.performClick()
            }
            element is SemanticsNode && element.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true -> {
                var target: SemanticsNode? = element
                while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
                target?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                target != null
            }
            else -> false
        }
    }

    /** `TEXT` fills the first empty text field, top to bottom; `N:TEXT` replaces the N-th one's text. */
    private fun type(root: View, item: String): Boolean {
        val fields = tree(root).mapNotNull(::field).sortedBy { it.top }.toList()
        val numbered = Regex("(\\d+):(.*)").matchEntire(item)
        val field = if (numbered != null) fields.getOrNull(numbered.groupValues[1].toInt() - 1) else fields.firstOrNull { it.text.isEmpty() }
        field?.set?.invoke(numbered?.groupValues?.get(2) ?: item)
        return field != null
    }

    private fun field(element: Any): Field? = when {
        element is EditText -> Field(IntArray(2).also(element::getLocationInWindow)[1].toFloat(), element.text.toString()) { element.setText(it) }
        element is SemanticsNode && SemanticsActions.SetText in element.config -> Field(element.boundsInWindow.top,
            element.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()) { element.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(it)) }
        else -> null
    }

    /** `name` taps the shown view with that id; `name:N` taps the N-th item (from 0) of that list or grid. */
    private fun tapId(root: View, item: String): Boolean {
        val view = root.findViewById<View>(app.resources.getIdentifier(item.substringBefore(':'), "id", app.packageName))
        if (view == null || !view.isShown) return false
        val position = item.substringAfter(':', "").toIntOrNull() ?: return view.performClick()
        if (view !is AdapterView<*> || position >= view.count) return false
        return view.performItemClick(view.getChildAt(position - view.firstVisiblePosition), position, view.getItemIdAtPosition(position))
    }

    /** The shown views of [root]'s tree in order, each Compose view followed by its semantics nodes. */
    private fun tree(root: View?): Sequence<Any> = sequence {
        if (root == null || root.visibility != View.VISIBLE) return@sequence
        if (root.parent !is View) settle(root)
        yield(root)
        if (root is ViewRootForTest) yieldAll(nodes(root.semanticsOwner.unmergedRootSemanticsNode))
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(tree(root.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    /** Drawing lays Compose out, which Robolectric's frames don't always do before it is read. */
    private fun settle(root: View) = root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

    private fun texts(root: View?): List<String> = tree(root).flatMap { element ->
        when (element) {
            is TextView -> listOf(element.text.toString()).filter { it.isNotEmpty() }
            is SemanticsNode -> element.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(element.config.getOrNull(SemanticsProperties.EditableText)?.text)
            else -> emptyList()
        }
    }.toList()
}
