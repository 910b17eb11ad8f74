/*
 * Gives one object many callback roles, chosen by kind and by what the two untyped slots target
 * and extra hold. Most methods cast those slots to the types their role needs, so calling a method
 * on a holder built for another role fails with ClassCastException. The kind-only constructor
 * fills the slots for the keyed registry (1), the grouped ring map (13) and the counted lock table
 * (14). The OkHttp callbacks branch on kind: 4 parses an enterprise query response and posts
 * results through ApiClient.dispatch, and any other kind runs a WebSocket handshake.
 */
package app.core

import A.e
import app.ads.AdCallbackHandler
import app.enterprise.CallbackTask
import app.enterprise.QueryResult
import app.enterprise.QueryCallback
import app.enterprise.ResultDispatcher
import app.enterprise.TextDispatcher
import app.events.EventReporter
import app.helpers.ActivityHelper
import app.support.EnterpriseProfileStore
import app.support.ModeErrorTask
import enterprise.query.EnterpriseProfile
import network.ApiClient
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.downloadlib.activity.TTDelegateActivity
import j.h_2
import j.k_2
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import k3.exchange
import k3.g_2
import l.E_2
import l.I
import m.i_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import s.n_2
import s.v

/**
 * kind is fixed at construction and picks the branch in onFailure, onResponse and toString. target
 * and extra are var because the kind-only constructor first passes nulls here and then replaces
 * them with its own containers.
 */
class DispatchHolder(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var extra: Any?
) : QueryCallback, ModeErrorTask, Callback, N0.b, OnApplyWindowInsetsListener,
    com.bumptech.glide.load.data.d, k_2, n_2 {
    /**
     * Takes extra before target and hands them to the primary constructor in its order; flag is
     * not read here.
     */
    constructor(kind: Int, extra: Any?, flag: Boolean, target: Any?) : this(kind, target, extra)

    override fun onWarning(msg: String) {
    }

    override fun onResult(info: QueryResult) {
        // Unchecked cast: extra must be a MutableState holding the current EnterpriseProfile, and
        // target must be a Context for the save below. The merged copy is written to state.value
        // in one assignment.
        val state = extra as MutableState<EnterpriseProfile>
        val cur = state.value
        // Blank fields of the new result keep the current value
        val merged = cur.copy(
            name = if (!info.name.isBlank()) info.name else state.value.name,
            legal = if (!info.legalPerson.isBlank()) info.legalPerson else state.value.legal,
            capital = if (!info.capital.isBlank()) info.capital else state.value.capital,
            date = if (!info.regDate.isBlank()) info.regDate else state.value.date,
            scope = if (!info.scope.isBlank()) info.scope else state.value.scope,
            status = if (!info.status.isBlank()) info.status else state.value.status,
            creditNo = if (!info.creditNo.isBlank()) info.creditNo else state.value.creditNo,
            regNo = if (!info.regNo.isBlank()) info.regNo else state.value.regNo,
            orgNo = if (!info.orgNo.isBlank()) info.orgNo else state.value.orgNo,
            regAddress = if (!info.regAddress.isBlank()) info.regAddress else state.value.regAddress,
            regOrgan = if (!info.regOrgan.isBlank()) info.regOrgan else state.value.regOrgan,
            tel = if (!info.tel.isBlank()) info.tel else state.value.tel,
            email = if (!info.email.isBlank()) info.email else state.value.email
        )
        // For a stored name "A1" and an incoming name of "  ", isBlank keeps "A1", while an
        // incoming "B2" replaces it. The state changes and the profile is saved only after the
        // whole copy is built.
        state.value = merged
        val context = target as Context
        EnterpriseProfileStore.saveProfile(context, merged)
    }

    override fun onError(msg: String) {
    }

    /**
     * target is the list of keys in first-insertion order and extra maps each key to its list; a
     * repeated key is not added twice. The returned list is the one stored in the map, so adding
     * to it changes what findAssignableTypes reads later. Both methods synchronize on this holder.
     */
    @Synchronized
    fun addKeyAndGetList(key: String): List<Any> {
        val keys = target as ArrayList<String>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val map = extra as HashMap<String, MutableList<Any>>
        var items = map[key]
        if (items == null) {
            items = ArrayList()
            map[key] = items
        }
        return items
    }

    /**
     * Looks up or creates the entry for key and moves it next to head via makeHead. It then pops
     * the last item of the entry's list, or returns null when the list is empty or absent. A new
     * entry is created and linked even when nothing is returned. For an existing entry, a() is
     * called on the passed key, not the stored one.
     */
    fun getNextItem(key: i_2): Any? {
        val map = extra as HashMap<i_2, m.d>
        var entry = map[key]
        if (entry == null) {
            entry = m.d(key)
            map[key] = entry
        } else {
            key.a()
        }
        makeHead(entry)
        val items = entry.b
        val size = items?.size ?: 0
        // Items come off the end of the list, so the value putItemForKey added last for this key
        // is returned first.
        if (size > 0) {
            return entry.b.removeAt(size - 1)
        }
        return null
    }

    /**
     * A new entry is linked at the head.d end by makeTail, while an existing entry keeps its
     * place; only getNextItem moves entries. The list is created on first use, so every entry
     * reached here ends with at least one item.
     */
    fun putItemForKey(key: i_2, value: Any) {
        val map = extra as HashMap<i_2, m.d>
        var entry = map[key]
        if (entry == null) {
            entry = m.d(key)
            makeTail(entry)
            map[key] = entry
        } else {
            key.a()
        }
        val items = entry!!.b
        if (items == null) {
            entry.b = ArrayList()
        }
        entry.b.add(value)
    }

    /**
     * Unlinks node by joining its d and c neighbours, then splices it in right after head so that
     * head.c is node. The first two lines read both of node's links, so they must already be set.
     */
    private fun makeHead(node: m.d) {
        node.d.c = node.c
        node.c.d = node.d
        val head = target as m.d
        node.d = head
        node.c = head.c
        node.c.d = node
        node.d.c = node
    }

    /**
     * Splices node in right before head, so head.d is node and node.c is head; removeLeastRecent
     * starts from this end.
     */
    private fun makeTail(node: m.d) {
        node.d = node
        val head = target as m.d
        node.d = head.d
        node.c = head
        head.d = node
        node.d.c = node
    }

    /**
     * Walks from head.d back along the d links and returns the last item of the first entry that
     * has one. Empty entries met on the way are unlinked, removed from the map and get a() called
     * on their key, so one call can drop several groups. Returns null once the walk reaches head
     * again, including on an empty map.
     */
    fun removeLeastRecent(): Any? {
        val head = target as m.d
        var node = head.d
        while (node != head) {
            val items = node.b
            val item = if (items != null && items.size > 0) node.b.removeAt(items.size - 1) else null
            if (item != null) {
                return item
            }
            // Reached only for an entry with no items. The unlink leaves node.d unchanged, so the
            // walk continues from its old neighbour.
            node!!.d.c = node.c
            node.c.d = node.d
            val map = extra as HashMap<i_2, m.d>
            val key = node.a
            map.remove(key)
            key!!.a()
            node = node.d
        }
        return null
    }

    /**
     * extra is the md5 string from the TTDelegateActivity constructor. The report is sent first,
     * and the activity passed on is null once it has been collected.
     */
    override fun onAction() {
        EventReporter.report(extra as String)
        val act = (target as WeakReference<*>).get() as Activity?
        ActivityHelper.handle(act)
    }

    override fun onAction(text: String) {
        EventReporter.report(extra as String, text)
        val act = (target as WeakReference<*>).get() as Activity?
        ActivityHelper.handle(act)
    }

    override fun onInfo(msg: String) {
    }

    /**
     * Scans the lists in key-insertion order and collects each reg.b for which reg.a is clazz or a
     * supertype of it, and reg.b is superClazz or a subtype of it. A linear contains check skips
     * duplicates, so the result keeps first-seen order. Keys without a list are passed over.
     */
    @Synchronized
    fun findAssignableTypes(clazz: Class<*>, superClazz: Class<*>): ArrayList<Any> {
        val result = ArrayList<Any>()
        val keys = target as ArrayList<String>
        for (key in keys) {
            val list = (extra as HashMap<String, List<e>>)[key] ?: continue
            for (reg in list) {
                if (reg.a.isAssignableFrom(clazz) &&
                    superClazz.isAssignableFrom(reg.b) &&
                    !result.contains(reg.b)
                ) {
                    result.add(reg.b)
                }
            }
        }
        return result
    }

    /**
     * Drops the error when engineJob.f no longer refers to this generator, compared by identity,
     * so a reply from a replaced generator never reaches engineJob.b.
     */
    override fun c(e: Exception) {
        val engineJob = extra as I
        val generator = target as p.p_2
        val isCurrent = engineJob.f != null && engineJob.f === generator
        if (!isCurrent) {
            return
        }
        engineJob.b.b(
            engineJob.g,
            e,
            generator.c,
            generator.c.dataSource
        )
    }

    /**
     * Uses the same identity check as c(). A non-null result whose data source passes
     * engineJob.a.p.a is kept in engineJob.e, and engineJob.b.l() is called. A null result, or one
     * whose source fails that check, goes straight to engineJob.b.a.
     */
    override fun h(result: Any?) {
        val engineJob = extra as I
        val generator = target as p.p_2
        val isCurrent = engineJob.f != null && engineJob.f === generator
        if (!isCurrent) {
            return
        }
        val diskCacheStrategy: l.n_2 = engineJob.a.p
        if (result != null && diskCacheStrategy.a(generator.c.dataSource)) {
            engineJob.e = result
            engineJob.b.l()
        } else {
            engineJob.b.a(
                generator.a,
                result,
                generator.c,
                generator.c.dataSource,
                engineJob.g
            )
        }
    }

    /**
     * Each lock's b field counts interested threads, and its a field is unlocked at the end. The
     * count and the map change under this holder's monitor, and the unlock runs after that block,
     * so the monitor is not held during it.
     */
    fun releaseLock(safeKey: String) {
        val locks = target as HashMap<String, n.b>
        var lock: n.b?
        synchronized(this) {
            lock = locks[safeKey]
            F.h_2.c(lock, "Argument must not be null")
            // A count below one means release was called more often than the lock was taken for
            // this key; this throws with the count in the message.
            if (lock!!.b < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock!!.b
                )
            }
            lock!!.b--
            if (lock!!.b == 0) {
                val removed = locks.remove(safeKey)
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = extra as n.c
                synchronized(pool.a) {
                    // The pool keeps at most 10 released locks, and later ones are left to garbage
                    // collection. Offers synchronize on pool.a itself, separately from this
                    // holder.
                    if (pool.a.size < 10) {
                        pool.a.offer(removed)
                    }
                }
            }
        }
        // lock was read under the monitor and is still the object whose count was lowered, even if
        // it has since been removed and pooled.
        lock!!.a.unlock()
    }

    /**
     * Copies the current size of bridge.a into bridge.c while holding bridge's own lock.
     */
    override fun i() {
        val bridge = target as v
        synchronized(bridge) {
            bridge.c = bridge.a.size
        }
    }

    /**
     * When extra's b field holds an exception, the bitmap is handed to pool.b first and the
     * exception is rethrown. Without one, the call does nothing.
     */
    override fun d(bitmap: Bitmap?, pool: m.b) {
        val exception = (extra as F.f_2).b
        if (exception != null) {
            if (bitmap != null) {
                pool.b(bitmap)
            }
            throw exception
        }
    }

    /**
     * Kind 4 wraps the IOException in a ResultDispatcher with code 2; other kinds pass it to
     * target's b with no response.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            4 -> {
                ApiClient.dispatch(ResultDispatcher(extra as QueryCallback, e, 2))
            }
            else -> {
                val callback = target as k3.f_2
                callback.b(e, null)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            4 -> {
                // The body is read once; a missing body becomes "", which makes JSONObject throw
                // for a successful response and ends in the code 1 branch.
                val body = if (response.body == null) "" else response.body!!.string()
                val successful = response.isSuccessful
                val callback = extra as QueryCallback
                // isSuccessful is false outside 200..299. Such a response goes to CallbackTask
                // with code 0 and its raw body, without JSON parsing.
                if (!successful) {
                    ApiClient.dispatch(CallbackTask(0, callback, response, body))
                } else {
                    try {
                        val json = JSONObject(body)
                        val statusValue: Any? = json.opt("status")
                        // opt returns the raw value, so a numeric 0 and the string "0" both become
                        // "0". A missing status becomes "null" through Kotlin's nullable toString
                        // and falls to the last branch.
                        val status = statusValue.toString()
                        val msg = json.optString("msg")
                        if ("0" == status) {
                            val result = json.optJSONObject("result")
                            val basic = result?.optJSONObject("basic")
                            val info = QueryResult()
                            // With status "0" but no result or basic object, an empty QueryResult
                            // is still dispatched with code 0.
                            if (basic != null) {
                                info.name = basic.optString("name")
                                info.legalPerson = basic.optString("legalperson")
                                // regcapitalcn is used when non-empty, otherwise regcapital; for
                                // regcapitalcn "" and regcapital "100", capital is "100".
                                info.capital = basic.optString(
                                    if (TextUtils.isEmpty(basic.optString("regcapitalcn"))) "regcapital" else "regcapitalcn"
                                )
                                info.status = basic.optString("status")
                                info.regDate = basic.optString("regdate")
                                info.scope = basic.optString("scope")
                                info.creditNo = basic.optString("creditno")
                                info.regNo = basic.optString("regno")
                                info.orgNo = basic.optString("orgno")
                                info.regAddress = basic.optString("regaddress")
                                info.regOrgan = basic.optString("regorgan")
                                info.tel = basic.optString("tel")
                                info.email = basic.optString("email")
                            }
                            // ResultDispatcher code 0 carries a parsed result, code 1 a parse
                            // exception and code 2 a network failure.
                            ApiClient.dispatch(ResultDispatcher(callback, info, 0))
                        } else if ("210" == status) {
                            ApiClient.dispatch(TextDispatcher(callback, msg, 0))
                        } else if ("201" == status) {
                            ApiClient.dispatch(TextDispatcher(callback, msg, 1))
                        } else {
                            ApiClient.dispatch(CallbackTask(callback, status, msg))
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or from building the result, such as
                        // malformed JSON, is posted with code 1.
                        ApiClient.dispatch(ResultDispatcher(callback, e, 1))
                    }
                }
            }
            else -> {
                // target's a(response, exchange) runs first, then exchange.c() yields the streams.
                // If either throws IOException, exchange.a(-1, true, true, null) is called when an
                // exchange exists. The error then goes to target's b, and the method returns
                // before any header is read.
                val exchange = response.exchange
                val streams: a3.l_2
                try {
                    val wsListener = target as k3.f_2
                    wsListener.a(response, exchange)
                    streams = exchange!!.c()
                } catch (ioe: IOException) {
                    if (exchange != null) {
                        exchange.a(-1L, true, true, null)
                    }
                    val ws = target as k3.f_2
                    ws.b(ioe, response)
                    W2.b.c(response)
                    return
                }
                val headers = response.headers
                var perMessageDeflate = false
                var serverMaxWindowBits: Int? = null
                var clientMaxWindowBits: Int? = null
                var serverNoContextTakeover = false
                var clientNoContextTakeover = false
                var unknownValues = false
                // Only Sec-WebSocket-Extensions headers are read, matched case-insensitively. All
                // such headers feed the same flags, so a second permessage-deflate in any of them
                // counts as a duplicate.
                for (i in 0 until headers.size) {
                    if (headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                        val header = headers.value(i)
                        var pos = 0
                        while (pos < header.length) {
                            val end = W2.b.g(header, ',', pos, 0, 4)
                            val tokenEnd = W2.b.f(header, pos, end, ';')
                            val parameterName = W2.b.A(header, pos, tokenEnd)
                            pos = tokenEnd + 1
                            // Any extension name other than permessage-deflate only sets
                            // unknownValues. Its parameters are not examined.
                            if (parameterName.equals("permessage-deflate", ignoreCase = true)) {
                                if (perMessageDeflate) unknownValues = true
                                perMessageDeflate = true
                                while (pos < end) {
                                    val parameterEnd = W2.b.f(header, pos, end, ';')
                                    val parameterValueEnd = W2.b.f(header, pos, parameterEnd, '=')
                                    val name = W2.b.A(header, pos, parameterValueEnd)
                                    var value: String?
                                    if (parameterValueEnd < parameterEnd) {
                                        val valueBegin = parameterValueEnd + 1
                                        value = W2.b.A(header, valueBegin, parameterEnd)
                                        // One pair of surrounding double quotes is stripped, so
                                        // server_max_window_bits="10" reads as 10.
                                        if (value.length >= 2
                                            && value.startsWith("\"")
                                            && value.endsWith("\"")
                                        ) {
                                            value = value.substring(1, value.length - 1)
                                        }
                                    } else {
                                        value = null
                                    }
                                    pos = parameterEnd + 1
                                    when {
                                        name.equals("client_max_window_bits", ignoreCase = true) -> {
                                            if (clientMaxWindowBits != null) unknownValues = true
                                            // Repeating a parameter, or giving a value that is
                                            // absent or not an integer, sets unknownValues;
                                            // client_max_window_bits=abc yields null.
                                            clientMaxWindowBits = if (value != null) value.toIntOrNull() else null
                                            if (clientMaxWindowBits == null) unknownValues = true
                                        }
                                        name.equals("client_no_context_takeover", ignoreCase = true) -> {
                                            if (clientNoContextTakeover) unknownValues = true
                                            // The no_context_takeover parameters take no value.
                                            // Any value, even an empty one after '=', counts as
                                            // unknown.
                                            if (value != null) unknownValues = true
                                            clientNoContextTakeover = true
                                        }
                                        name.equals("server_max_window_bits", ignoreCase = true) -> {
                                            if (serverMaxWindowBits != null) unknownValues = true
                                            serverMaxWindowBits = if (value != null) value.toIntOrNull() else null
                                            if (serverMaxWindowBits == null) unknownValues = true
                                        }
                                        name.equals("server_no_context_takeover", ignoreCase = true) -> {
                                            if (serverNoContextTakeover) unknownValues = true
                                            if (value != null) unknownValues = true
                                            serverNoContextTakeover = true
                                        }
                                        else -> unknownValues = true
                                    }
                                }
                            } else {
                                unknownValues = true
                            }
                        }
                    }
                }
                val result = g_2(
                    perMessageDeflate,
                    clientMaxWindowBits,
                    clientNoContextTakeover,
                    serverMaxWindowBits,
                    serverNoContextTakeover,
                    unknownValues
                )
                val ws = target as k3.f_2
                // The parsed result is stored on target before the accept check, so it is kept
                // even for a rejected header.
                ws.v = result
                // The header is rejected when anything was unknown, when client_max_window_bits
                // appears at all, or when server_max_window_bits lies outside 8..15.
                // "permessage-deflate; server_max_window_bits=10" is accepted, while "=16" or a
                // client_max_window_bits=15 leads to close code 1010.
                val rejected = unknownValues ||
                    !(clientMaxWindowBits == null && (serverMaxWindowBits == null || serverMaxWindowBits in 8..15))
                if (rejected) {
                    val ws2 = target as k3.f_2
                    // The queue in ws2.j is cleared before close, both under ws2's lock. Execution
                    // then continues to the startup steps below rather than returning.
                    synchronized(ws2) {
                        ws2.j.clear()
                        ws2.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
                    }
                }
                try {
                    // extra must be the Request here, and its redacted URL goes into the thread
                    // name. onOpen runs between c() and d(), and any exception in these steps goes
                    // to target's b with no response.
                    val threadName = W2.b.h + " WebSocket " + (extra as Request).url.redact()
                    (target as k3.f_2).c(threadName, streams)
                    val socket = target as k3.f_2
                    socket.s.onOpen(socket, response)
                    (target as k3.f_2).d()
                } catch (loopError: Exception) {
                    (target as k3.f_2).b(loopError, null)
                }
            }
        }
    }

    /**
     * Returns true only when target is a Context, extra is a KeyguardManager, and its hidden
     * isSupported method exists and returns true. A missing method, a failed invoke or a null
     * return all give false through the catch.
     */
    override fun e(): Boolean {
        if (target as Context? == null) {
            return false
        }
        val keyguardManager = extra as KeyguardManager? ?: return false
        return try {
            val method = keyguardManager.javaClass.getDeclaredMethod("isSupported")
            method.invoke(keyguardManager)!! as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /**
     * callback.d() receives the value only when the call returns non-null. A missing
     * KeyguardManager, a missing or failing method or a null OAID calls callback.e().
     */
    override fun k(callback: S1.b) {
        // With a null Context the method returns without calling callback.d or callback.e.
        if (target as Context? != null) {
            val keyguardManager = extra as KeyguardManager? ?: run {
                N0.c("KeyguardManager not found")
                callback.e()
                return
            }
            try {
                // The OAID is read through a hidden KeyguardManager method
                val method = keyguardManager.javaClass.getDeclaredMethod("obtainOaid")
                val oaid = method.invoke(keyguardManager)
                    ?: throw N0.c("OAID obtain failed")
                callback.d(oaid.toString())
            } catch (e: Exception) {
                callback.e()
            }
        }
    }

    /**
     * Takes the Bitmap from the BitmapDrawable in data and wraps it with s.c using the pool in
     * target. The encoder in extra then writes it to file, and its result is returned unchanged.
     */
    override fun g(data: Any, file: File, options: h_2): Boolean {
        val bd = ((data as E_2).get() as BitmapDrawable).bitmap
        val buffer = s.c(bd, target as m.b)
        val encoder = extra as s.b
        return encoder.g(buffer, file, options)
    }

    /**
     * options is not read; every call returns 2.
     */
    override fun l(options: h_2): Int {
        return 2
    }

    /**
     * Fills the slots per role: 1 for addKeyAndGetList and findAssignableTypes, 13 for the ring
     * methods and toString, and 14 for releaseLock. Kind 10 keeps both slots null, and any other
     * kind gets an AtomicReference and an ArrayMap.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            1 -> {
                target = ArrayList<String>()
                extra = HashMap<String, MutableList<Any>>()
            }
            10 -> {
                target = null
                extra = null
            }
            13 -> {
                // The head node has a null key and is never put in the map; every ring walk stops
                // when it returns to it.
                target = m.d(null)
                extra = HashMap<i_2, m.d>()
            }
            14 -> {
                target = HashMap<String, n.b>()
                extra = n.c(0)
            }
            else -> {
                target = AtomicReference<Any>()
                extra = ArrayMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 5 serves e() and k(). extra is null when the keyguard service is unavailable, and both
     * methods check for that.
     */
    constructor(context: Context) : this(5, context, context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)

    /**
     * Kind 8 serves the onAction methods. The WeakReference lets the activity be collected while
     * this holder is still referenced.
     */
    constructor(activity: TTDelegateActivity, md5: String) : this(8, WeakReference(activity), md5)

    /**
     * extra supplies stored left, right and bottom values in a, b and c, and target supplies a
     * flag in a and the BottomSheetBehavior in b. The behavior's flags decide which paddings and
     * margins follow the insets.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val paddingParams = extra as d1.m_2
        val left = paddingParams.a
        val right = paddingParams.b
        val bce = target as U0.d
        val sysInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gesInsets = windowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val initParam = bce.b
        // The top system-bar inset is stored on every call, before any flag is checked.
        initParam.w = sysInsets.top

        val isRtl = d1.n_2.a(view)
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight
        // With o set, bottom padding is the system window bottom inset plus the stored bottom,
        // e.g. 48 + 16 = 64.
        if (initParam.o) {
            initParam.v = windowInsets.systemWindowInsetBottom
            bottomPadding = initParam.v + paddingParams.c
        }
        // When d1.n_2.a(view) is true, the stored sides swap. With stored left 16, right 8 and a
        // system left inset of 24, left padding is 8 + 24 = 32 when true and 16 + 24 = 40 when
        // false.
        if (initParam.p) {
            leftPadding = (if (isRtl) right else left) + sysInsets.left
        }
        if (initParam.q) {
            rightPadding = (if (isRtl) left else right) + sysInsets.right
        }
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // layoutParams is reassigned only when a margin changed, since each assignment requests a
        // new layout pass.
        val isPaddingChanged = getIsPaddingChanged(initParam, lp, sysInsets)
        if (isPaddingChanged) {
            view.layoutParams = lp
        }
        // Top padding keeps its value; only the sides and bottom follow the insets.
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)

        val scrimInsets = bce.a
        // With target's a flag set, the mandatory gesture bottom inset is stored in initParam.m.
        // r() runs when either that flag or o is set, after padding has been applied.
        if (scrimInsets) {
            initParam.m = gesInsets.bottom
        }
        if (initParam.o || scrimInsets) {
            initParam.r()
        }
        return windowInsets
    }

    /**
     * Changes margins in lp, not padding. Each of left, right and top takes the matching
     * system-bar inset when its flag s, t or u is set and the value differs. For example, flag s
     * with leftMargin 0 and inset 24 sets 24 and returns true, and a repeat call then returns
     * false.
     */
    private fun getIsPaddingChanged(
        initParam: BottomSheetBehavior<*>,
        lp: ViewGroup.MarginLayoutParams,
        sysInsets: Insets
    ): Boolean {
        var isPaddingChanged = false
        if (initParam.s && lp.leftMargin != sysInsets.left) {
            lp.leftMargin = sysInsets.left
            isPaddingChanged = true
        }
        if (initParam.t && lp.rightMargin != sysInsets.right) {
            lp.rightMargin = sysInsets.right
            isPaddingChanged = true
        }
        if (initParam.u && lp.topMargin != sysInsets.top) {
            lp.topMargin = sysInsets.top
            isPaddingChanged = true
        }
        return isPaddingChanged
    }

    /**
     * Kind 13 lists each group from head.c forward as {key:count}, where count is 0 for a group
     * without a list. Two groups give "GroupedLinkedMap( {k1:2}, {k2:0} )".
     */
    override fun toString(): String {
        return if (kind == 13) {
            val sb = StringBuilder("GroupedLinkedMap( ")
            var hasItems = false
            val head = target as m.d
            var current = head.c
            while (current != head) {
                hasItems = true
                sb.append('{').append(current.a).append(':')
                sb.append(if (current.b != null) current.b.size else 0)
                sb.append("}, ")
                current = current.c
            }
            if (hasItems) {
                // Drops the ", " after the last group; skipped for an empty map, which prints the
                // prefix and suffix with two spaces between.
                sb.delete(sb.length - 2, sb.length)
            }
            sb.append(" )").toString()
        } else {
            super.toString()
        }
    }
}
