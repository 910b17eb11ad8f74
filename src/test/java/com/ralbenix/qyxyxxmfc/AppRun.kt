package com.ralbenix.qyxyxxmfc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of "start the app" (README): not a test (no Test suffix), run with
 * `mvn -q test -Dtest=AppRun [-Dactivity=.ui.WelcomeLogoActivity] [-Dextras=key=value,...] [-Dclick=text,...] [-Dseconds=20]`.
 * Starts the stub servers, the launcher (or the named activity), runs the main looper, follows
 * the activities it starts (clicking, as a user would, each view whose text is named by -Dclick once it shows),
 * then prints the screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        if (System.getProperty("server.url") == null) server.StubServer.start(0)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device has an id, which Robolectric's settings leave empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, java.util.UUID.randomUUID().toString().take(16))
        val named = System.getProperty("activity")
        val intent = if (named.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, if (named.startsWith(".")) app.packageName + named else named)
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        var current: Activity = start(intent)
        val clicks = System.getProperty("click").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableList()
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("seconds") ?: "20").toInt()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            clicks.firstOrNull()?.let { text ->
                if (click(dialog?.window?.decorView, text) || click(current.window.decorView, text)) clicks.removeAt(0)
            }
            val next = shadowOf(app).nextStartedActivity ?: continue
            if (next.component?.packageName == app.packageName) current = start(next)
            else println("started outside the app: $next")
        }
        println("== ${current.javaClass.name}")
        val dialog = ShadowDialog.getLatestDialog()
        val root = if (dialog != null && dialog.isShowing) dialog.window!!.decorView else current.window.decorView
        mutableListOf<String>().also { texts(current.window.decorView, it); if (root !== current.window.decorView) texts(root, it) }
            .forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote target/screen.png")
    }

    private fun start(intent: Intent): Activity {
        println("== starting ${intent.component?.className}")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the view, or the Compose node, showing [text] (or its nearest clickable parent). */
    private fun click(view: View?, text: String): Boolean {
        if (view == null || view.visibility != View.VISIBLE) return false
        if (view.parent !is View) settle(view)
        if (view is ViewRootForTest && tap(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        if (view is TextView && view.text.toString() == text) {
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target.performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) }
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            var target: SemanticsNode? = node
            while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
            target?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            return target != null
        }
        return node.children.any { tap(it, text) }
    }

    /** Drawing lays Compose out, which Robolectric's frames don't always do before it is read. */
    private fun settle(root: View) = root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view.parent !is View) settle(view)
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { semantics(it, out) }
    }
}
