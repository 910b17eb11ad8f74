/*
 * Gathers unrelated helpers in one object: adding suppressed throwables, building and intercepting
 * coroutine continuations, rounding with NaN checks, reading theme attributes, and turning motion
 * easing values into interpolators. Only the easing code calls other members: resolveMotionEasing
 * uses isFunctionCall to pick a format and parseControlPoint to check each bezier value. The
 * file-level Suppress lets the code name members that the compiler would otherwise reject as not
 * visible. No method reads or writes shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package motion

import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import com.ralbenix.qyxyxxmfc.composepages.enterprise.EnterpriseDetailActivity
import coroutine.ContextContinuation
import coroutine.ContextCoroutine
import coroutine.EmptyContextContinuation
import coroutine.EmptyContextCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import platform.VersionInfo
import support.reflect.ThrowableReflection
import shared.Holder
import theme.ThemeAttributes

object MotionUtils {

    @JvmField
    var holder: Holder? = null

    /**
     * Throwable.addSuppressed rejects a throwable suppressing itself, so that case is skipped.
     * When sdkInt is known and below 19, the reflected method is used, and nothing happens if that
     * method is null. A null sdkInt falls through to the direct call.
     */
    fun addSuppressedCompat(
        throwable: Throwable, exception: Throwable
    ) {
        if (throwable !== exception) {
            val sdkVersion: Int? = VersionInfo.sdkInt
            if (sdkVersion != null && sdkVersion < 19) {
                val addSuppressedMethod = ThrowableReflection.addSuppressedMethod
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(throwable, exception)
                }
            } else {
                throwable.addSuppressed(exception)
            }
        }
    }

    /**
     * If function is already a BaseContinuationImpl, its create builds the continuation bound to
     * receiver and completion. Otherwise function is wrapped. Only the EmptyCoroutineContext
     * singleton, matched by identity, selects EmptyContextCoroutine, and any other context goes to
     * ContextCoroutine. The result is not passed through intercepted.
     */
    public fun <R, T> createCoroutineUnintercepted(
        function: Function2<R, Continuation<T?>, Any?>, receiver: R, completion: Continuation<T?>
    ): Continuation<Unit> {
        if (function is BaseContinuationImpl) {
            return function.create(receiver, completion)
        }
        val context: CoroutineContext = completion.context
        if (context === EmptyCoroutineContext) {
            return EmptyContextCoroutine(function, completion, receiver)
        }
        return ContextCoroutine(completion, context, function, receiver)
    }

    /**
     * Parses values[index] as a float and accepts it only within 0 to 1 inclusive. For example,
     * "0.4" gives 0.4f and "1.2" throws. A non-numeric string fails in toFloat with
     * NumberFormatException.
     */
    fun parseControlPoint(
        values: Array<String>, index: Int
    ): Float {
        val controlPoint = values[index].toFloat()
        if (controlPoint < 0.0f || controlPoint > 1.0f) {
            val sb = StringBuilder()
            sb.append("Motion easing control point value must be between 0 and 1; instead got: ")
            sb.append(controlPoint)
            throw IllegalArgumentException(sb.toString())
        }
        return controlPoint
    }

    /**
     * Returns -1, 0 or 1 by sign: -7 gives -1, 0 gives 0 and 42 gives 1.
     */
    fun signum(i: Int): Int {
        if (i < 0) {
            return -1
        }
        return if (i > 0) 1 else 0
    }

    /**
     * Only a ContinuationImpl is intercepted. Its intercepted result is used, falling back to the
     * same continuation if that is null, and any other continuation comes back unchanged.
     */
    public fun <T> intercepted(continuation: Continuation<T?>): Continuation<T?> {
        val impl = continuation as? ContinuationImpl
        return if (impl != null) {
            impl.intercepted() ?: continuation
        } else continuation
    }

    fun isFunctionCall(
        value: String, functionName: String
    ): Boolean {
        val sb = StringBuilder()
        sb.append(functionName)
        sb.append("(")
        val prefix: String = sb.toString()
        // "path(M0,0)" with functionName "path" gives true. Only the prefix and the final ")" are
        // checked, not what lies between.
        return (value.startsWith(prefix)
            && value.endsWith(")"))
    }

    /**
     * The company name travels to EnterpriseDetailActivity under the extra key company_name.
     */
    fun openCompanyDetail(
        context: Context, companyName: String
    ) {
        context.startActivity(
            Intent(
                context, EnterpriseDetailActivity::class.java
            ).putExtra(
                "company_name", companyName
            )
        )
    }

    /**
     * Returns the raw integer data of the attribute; no dimension unit conversion is applied.
     */
    fun resolveDimensionOrDefault(
        context: Context, attr: Int, defaultValue: Int
    ): Int {
        val typedValue: TypedValue? = ThemeAttributes.resolve(context, attr)
        // Only a decimal integer attribute yields its data. An unresolved attribute or any other
        // type returns defaultValue.
        return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            typedValue.data
        } else {
            defaultValue
        }
    }

    /**
     * Maps a theme attribute to an interpolator. An attribute that does not resolve gives
     * defaultInterpolator, and a non-string value throws. A cubic-bezier(...) or path(...) string
     * is parsed, and any other string is loaded as an interpolator resource through its
     * resourceId.
     */
    fun resolveMotionEasing(
        context: Context, attr: Int, defaultInterpolator: Interpolator
    ): TimeInterpolator {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(attr, typedValue, true)) {
            // With references resolved, an @interpolator resource also arrives as a string, so
            // both forms pass this check.
            if (typedValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            } else {
                // valueOf turns a null string into the text null, which matches neither function
                // form and so takes the resource branch.
                val motionEasingPath = java.lang.String.valueOf(typedValue.string)
                if (isFunctionCall(motionEasingPath, "cubic-bezier")
                    || isFunctionCall(motionEasingPath, "path")
                ) {
                    if (isFunctionCall(motionEasingPath, "cubic-bezier")) {
                        // Cuts away the 13 characters of "cubic-bezier(" and the final ")". For
                        // example, "cubic-bezier(0.4,0,0.2,1,)" leaves "0.4,0,0.2,1,", which
                        // splits into five parts. dropLastWhile then removes the trailing empty
                        // part, leaving four.
                        val split = motionEasingPath.substring(13, motionEasingPath.length - 1)
                            .split(",")
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (split.size != 4) {
                            val sb = StringBuilder()
                            sb.append("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ")
                            sb.append(split.size)
                            throw IllegalArgumentException(sb.toString())
                        } else {
                            // The four values are passed as x1, y1, x2, y2 in that order, and each
                            // must lie in 0 to 1.
                            return PathInterpolatorCompat.create(
                                parseControlPoint(
                                    split, 0
                                ), parseControlPoint(
                                    split, 1
                                ), parseControlPoint(
                                    split, 2
                                ), parseControlPoint(
                                    split, 3
                                )
                            )
                        }
                    } else if (isFunctionCall(motionEasingPath, "path")) {
                        // Drops the 5 characters of "path(" and the closing ")". For example,
                        // "path(M0,0 L1,1)" hands "M0,0 L1,1" to PathParser as path data.
                        return PathInterpolatorCompat.create(
                            PathParser.createPathFromPathData(
                                motionEasingPath.substring(5, motionEasingPath.length - 1)
                            )
                        )
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: ".plus(motionEasingPath))
                    }
                } else {
                    // A string in neither function form is treated as coming from an @interpolator
                    // resource and loaded through the resolved resourceId.
                    return AnimationUtils.loadInterpolator(
                        context, typedValue.resourceId
                    )
                }
            }
        } else {
            return defaultInterpolator
        }
    }

    /**
     * NaN throws. Values outside the Int range clamp to its bounds, so 3.0e9 gives Int.MAX_VALUE.
     * Otherwise Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. The clamp keeps the
     * Long from Math.round within Int before toInt.
     */
    fun roundDoubleToInt(d: Double): Int {
        if (java.lang.Double.isNaN(d)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else if (d > 2147483647.0) {
            return Int.MAX_VALUE
        } else {
            return if (d < -2147483648.0) {
                Int.MIN_VALUE
            } else Math.round(d).toInt()
        }
    }

    /**
     * Math.round on a float already returns an Int and saturates, so only NaN needs a check.
     * Positive infinity gives Int.MAX_VALUE.
     */
    fun roundFloatToInt(f: Float): Int {
        if (java.lang.Float.isNaN(f)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(f)
    }

    /**
     * Works like roundFloatToInt at Long width: NaN throws, and large or infinite values saturate
     * to the Long bounds.
     */
    fun roundDoubleToLong(d: Double): Long {
        if (java.lang.Double.isNaN(d)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(d)
    }

    /**
     * Invokes [function] with [value] and a continuation wrapping [continuation];
     * which wrapper is used depends on whether the continuation's context is empty.
     */
    public fun <R, T> runSuspendingBlock(
        function: Function2<R, Continuation<T?>, Any?>,
        value: R,
        continuation: Continuation<T?>,
    ): Any? {
        val rawContext: CoroutineContext = continuation.context
        val wrapper: BaseContinuationImpl = if (rawContext === EmptyCoroutineContext) {
            // empty context
            EmptyContextContinuation(continuation)
        } else {
            // non-empty context, handed to the wrapper
            ContextContinuation(rawContext, continuation)
        }

        // function is called at once with the wrapper, and its return value is passed back
        // untouched. By contrast, createCoroutineUnintercepted returns a continuation without
        // calling function itself.
        return function.invoke(value, wrapper)
    }

}
