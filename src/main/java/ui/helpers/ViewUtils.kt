/*
 * Stateless helpers that create Android views with ids, build RelativeLayout and LinearLayout
 * params, assemble strings, fill SparseArrays and read or write Compose composer slots. No method
 * keeps state between calls; each works only on its arguments, and several mutate the builder they
 * are given. The file-level suppressions let this file reference declarations that Kotlin
 * visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package ui.helpers

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

import com.byazt.ap.gv
import com.byazt.fe.r_2
import com.byazt.icg.za
import com.byazt.ja.wy
import com.byazt.qdf.u_2

import org.json.JSONObject

import java.io.File
import java.util.HashMap

object ViewUtils {

    /**
     * If key1 equals key2, second overwrites first.
     */
    fun putPairIntoSparseArray(
        first: Int,
        sparse: SparseArray<Any?>,
        key1: Int,
        second: Int,
        key2: Int
    ) {
        sparse.put(key1, first)
        sparse.put(key2, second)
    }

    /**
     * A null message is appended as the text "null". The whole builder content, not just the
     * message, is then passed to za.u.
     */
    fun appendErrorAndLog(
        exception: Throwable,
        sb: StringBuilder,
        tag: String
    ) {
        sb.append(exception.message)
        za.u(tag, sb.toString())
    }

    /**
     * TextUtils.equals also returns true when both sides are null.
     */
    fun hasMatchingType(target: gv, type: String): Boolean {
        return TextUtils.equals(target.s().type, type)
    }

    fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * Callers must pass 1 to 5: 1 to 3 give false, 4 and 5 give true, and any other value throws
     * NullPointerException.
     */
    fun isSpecialCode(type: Int): Boolean {
        return when (type) {
            1, 2, 3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Maps value linearly: value 5, start 1, multiplier 2 and offset 10 give (4 × 2) + 10 = 18.
     */
    fun lerp(value: Float, start: Float, multiplier: Float, offset: Float): Float {
        return ((value - start) * multiplier) + offset
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparsable string, so wy.ja is not
     * reached in that case.
     */
    fun applyColorAndGetPx(
        colorString: String,
        drawable: GradientDrawable,
        context: Context,
        dpValue: Float
    ): Int {
        drawable.setColor(Color.parseColor(colorString))
        return wy.ja(context, dpValue)
    }

    /**
     * defaultValue is parsed before the lookup, so a non-numeric default throws
     * NumberFormatException even when key is present.
     */
    fun optIntOrParse(
        defaultValue: String,
        json: JSONObject,
        key: String
    ): Int {
        return json.optInt(key, defaultValue.toInt())
    }

    /**
     * Runs the same u_2 chain as newBuilderFor and then finishes it with dh.
     */
    fun buildSparseArray(
        key1: Int,
        value1: Class<*>
    ): SparseArray<Any?> {
        return u_2.yn()
            .yn(key1)
            .yn(value1)
            .dh()
    }

    fun createImageView(
        context: Context,
        id: Int
    ): ImageView {
        val imageView = ImageView(context)
        imageView.setId(id)
        return imageView
    }

    /**
     * Setting the id on textView is only a side effect; the returned params do not depend on
     * textView.
     */
    fun makeLinearLayoutParams(
        textView: TextView,
        id: Int,
        width: Int,
        height: Int
    ): LinearLayout.LayoutParams {
        textView.setId(id)
        return LinearLayout.LayoutParams(width, height)
    }

    fun createLinearLayout(
        context: Context,
        id: Int
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.setId(id)
        return linearLayout
    }

    /**
     * The single-argument addRule takes a rule verb such as RelativeLayout.CENTER_IN_PARENT,
     * whatever the parameter name suggests.
     */
    fun createRelativeLayoutParams(
        width: Int,
        height: Int,
        gravity: Int
    ): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(gravity)
        return params
    }

    /**
     * The two-argument form uses anchor as the verb and rule as its subject, for example a sibling
     * view id.
     */
    fun createRelativeLayoutParamsWithRules(
        width: Int,
        height: Int,
        anchor: Int,
        rule: Int
    ): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(anchor, rule)
        return params
    }

    fun createRelativeLayout(
        context: Context,
        id: Int
    ): RelativeLayout {
        val layout = RelativeLayout(context)
        layout.setId(id)
        return layout
    }

    fun createTextView(
        context: Context,
        id: Int
    ): TextView {
        val textView = TextView(context)
        textView.setId(id)
        return textView
    }

    /**
     * The canceller is written into the composer's current slot, so this must run at the slot
     * position where the value is meant to be remembered.
     */
    fun rememberScopeCanceller(
        scope: CoroutineScope,
        composer: Composer
    ): CompositionScopedCoroutineScopeCanceller {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    fun newBuilderFor(
        key: Int,
        type: Class<*>
    ): u_2 {
        return u_2.yn()
            .yn(key)
            .yn(type)
    }

    /**
     * The current replace group is closed before a new one is opened with key, so the caller must
     * already be inside a replace group. The value read comes from the new group.
     */
    fun getReplaceGroupValue(
        composer: Composer,
        key: Int
    ): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /**
     * index 1 returns the last element. Index 0, or an index greater than the size, throws
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(list: List<Any?>, index: Int): Any? {
        return list[list.size - index]
    }

    // expressionName is part of the signature but not used here
    fun appendChar(
        char: Char,
        expressionName: String,
        sb: StringBuilder
    ): String {
        sb.append(char)
        return sb.toString()
    }

    fun concatIntToString(
        value: Int,
        prefix: String
    ): String {
        return StringBuilder(prefix)
            .append(value)
            .toString()
    }

    /**
     * The file is appended through its toString, which is its path.
     */
    fun concatFileToString(
        prefix: String,
        file: File,
        suffix: String
    ): String {
        return StringBuilder(prefix)
            .append(file)
            .append(suffix)
            .toString()
    }

    /**
     * sb is modified in place, and the returned string is a snapshot taken after both appends.
     */
    fun appendIntAndChar(
        sb: StringBuilder,
        value: Int,
        char: Char
    ): String {
        sb.append(value)
        sb.append(char)
        return sb.toString()
    }

    fun buildStringBuilder(
        value: Int,
        prefix: String,
        suffix: String
    ): StringBuilder {
        return StringBuilder(prefix)
            .append(value)
            .append(suffix)
    }

    // Only content is appended; prefix and isValid just have to be non-null
    fun appendContent(
        prefix: CharSequence,
        prefixName: String,
        isValid: Function2<CharSequence?, CharSequence, Boolean>,
        isValidName: String,
        content: CharSequence
    ): StringBuilder {
        val builder = StringBuilder()
        builder.append(content)
        return builder
    }

    fun concatThreeStrings(
        part1: String,
        part2: String,
        part3: String
    ): StringBuilder {
        return StringBuilder(part1)
            .append(part2)
            .append(part3)
    }

    /**
     * sb is extended and logged through r_2.ja. The builder returned is a new one holding only
     * message, not sb.
     */
    fun appendAndLog(
        sb: StringBuilder,
        value: String,
        tag: String,
        message: String
    ): StringBuilder {
        sb.append(value)
        r_2.ja(tag, sb.toString())
        return StringBuilder(message)
    }

    fun createMapOf(
        first: String,
        second: String
    ): HashMap<String, String> {
        return hashMapOf(first to second)
    }

    /**
     * The sum wraps on overflow: Int.MAX_VALUE and 1 pass Int.MIN_VALUE to block.
     */
    fun invokeWithSum(
        a: Int,
        b: Int,
        block: Function1<Int, Unit>
    ) {
        block(a + b)
    }
}
