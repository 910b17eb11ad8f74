/*
 * Keeps enterprise profiles in preferences, each as a JSON string under a key made from its
 * trimmed, lowercased name, plus a JSON array of names that serves as the index, most recent first
 * and capped at 100. saveProfile writes the profile and then reorders the index, and
 * loadAllProfiles reads the index and loads each name through loadProfile. Every read or write
 * through PreferencesHelper is preceded by PreferencesHelper.getInstance(context). The object also
 * holds a lazily resolved application context, a log switch, single-element coroutine context
 * helpers, a tolerance check and a reflective system property read.
 */
package app.support

import android.app.Application
import android.content.Context
import android.util.Log

import com.ralbenix.qyxyxxmfc.manage.MyApplication
import enterprise.query.EnterpriseProfile

import storage.PreferencesHelper

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import org.json.JSONArray
import org.json.JSONObject

import java.util.ArrayList

object EnterpriseProfileStore {
    /**
     * Written only inside the synchronized initAppContext, but read without a lock in
     * getAppContext, so it is volatile to make the write visible to other threads.
     */
    @JvmField
    @Volatile
    var appContext: Context? = null
    /**
     * When false, logDebug writes nothing.
     */
    var debugEnabled: Boolean = false

    fun logDebug(s: String) {
        if (debugEnabled) {
            Log.i("GDT_ADN", "Thread name is：${Thread.currentThread().name}\nContent is：$s")
        }
    }

    /**
     * Behaves like fold over a context holding only this element: operation runs exactly once, on
     * initial and element.
     */
    fun foldElement(
        element: CoroutineContext.Element,
        initial: Any?,
        operation: (Any?, CoroutineContext.Element) -> Any?
    ): Any? {
        return operation(initial, element)
    }

  /**
   * Missing legal, capital, date and scope become "-". Other missing strings become the optString
   * default of "", a missing followed becomes false and a missing historyAt becomes 0.
   */
  fun parseProfile(obj: JSONObject): EnterpriseProfile = EnterpriseProfile(
        name = obj.optString("name"),
        legal = obj.optString("legal", "-"),
        capital = obj.optString("capital", "-"),
        date = obj.optString("date", "-"),
        scope = obj.optString("scope", "-"),
        status = obj.optString("status"),
        creditNo = obj.optString("creditNo"),
        regNo = obj.optString("regNo"),
        orgNo = obj.optString("orgNo"),
        regAddress = obj.optString("regAddress"),
        regOrgan = obj.optString("regOrgan"),
        tel = obj.optString("tel"),
        email = obj.optString("email"),
        followed = obj.optBoolean("followed", false),
        historyAt = obj.optLong("historyAt", 0L)
    )

    /**
     * The name is normalised the same way as in saveProfile, so " ABC Ltd " and "abc ltd" both
     * read key "enterprise_profile_abc ltd". Stored JSON that is blank or malformed gives null
     * instead of an exception.
     */
    fun loadProfile(context: Context, name: String): EnterpriseProfile? {
        PreferencesHelper.getInstance(context)
        val json = PreferencesHelper.preferences.getString(
            "enterprise_profile_" + name.trim().lowercase(),
            ""
        )!!
        if (json.isBlank()) return null
        return try {
            parseProfile(JSONObject(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Lookup in a single-element context: it returns the element only when its own key equals key.
     */
    fun getElement(
        element: CoroutineContext.Element,
        key: CoroutineContext.Key<*>
    ): CoroutineContext.Element? {
        if (element.key == key) {
            return element
        }
        return null
    }

    /**
     * A blank name is ignored, so no profile or index entry is ever written for it. The index
     * keeps p.name as given, while the storage key is normalised; loadProfile normalises again, so
     * the lookup still matches.
     */
    fun saveProfile(context: Context, p: EnterpriseProfile) {
        val name = p.name
        if (name.isBlank()) return

        PreferencesHelper.getInstance(context)

        val json = JSONObject().apply {
            put("name", name)
            put("legal", p.legal)
            put("capital", p.capital)
            put("date", p.date)
            put("scope", p.scope)
            put("status", p.status)
            put("creditNo", p.creditNo)
            put("regNo", p.regNo)
            put("orgNo", p.orgNo)
            put("regAddress", p.regAddress)
            put("regOrgan", p.regOrgan)
            put("tel", p.tel)
            put("email", p.email)
            put("followed", p.followed)
            put("historyAt", p.historyAt)
        }

        val key = "enterprise_profile_" + name.trim().lowercase()
        PreferencesHelper.putString(json.toString(), key)

        // Most recent name first, at most 100 kept
        val names = loadProfileKeys(context).toMutableList()
        // remove drops the earlier occurrence, so the name moves to the front instead of appearing
        // twice.
        names.remove(name)
        names.add(0, name)

        // With 101 names after the insert, index 100, the oldest, is cleared and 100 remain.
        if (names.size > 100) {
            names.subList(100, names.size).clear()
        }
        PreferencesHelper.getInstance(context)
        PreferencesHelper.putString(JSONArray(names).toString(), "enterprise_profile_keys")
    }

    /**
     * The result follows index order, most recent first. Names whose stored JSON is missing or
     * unparsable are skipped rather than returned as null.
     */
    fun loadAllProfiles(context: Context): ArrayList<EnterpriseProfile> {
        val keys = loadProfileKeys(context)
        val items = ArrayList<EnterpriseProfile>()

        for (key in keys) {
            val profile = loadProfile(context, key)
            if (profile != null) {
                items.add(profile)
            }
        }

        return items
    }

    fun getAppContext(): Context? {
        // Falls back to MyApplication.instance, so this can still return null.
        if (appContext == null) {
            initAppContext(null)
        }
        return appContext
    }

    /**
     * A missing index reads as "[]", and a malformed one yields an empty list. Blank entries are
     * filtered out, so callers never see an empty name.
     */
    fun loadProfileKeys(context: Context): List<String> {
        PreferencesHelper.getInstance(context)
        val json = PreferencesHelper.preferences.getString("enterprise_profile_keys", "[]")!!

        val list = try {
            val array = JSONArray(json)
            buildList {
                for (i in 0 until array.length()) {
                    add(array.optString(i))
                }
            }
        } catch (e: Throwable) {
            emptyList()
        }

        return list.filter { it.isNotBlank() }
    }

    /**
     * Each axis is checked on its own and the bounds are inclusive, so this is a square, not a
     * distance: (0,0) against (3,4) with tolerance 4 is true even though the distance is 5.
     */
    fun isWithinTolerance(x1: Float, y1: Float, x2: Float, y2: Float, tolerance: Float): Boolean {
        return Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance
    }

    /**
     * Removing a key from a single-element context leaves either nothing or the element unchanged.
     */
    fun minusElementKey(
        element: CoroutineContext.Element,
        key: CoroutineContext.Key<*>
    ): CoroutineContext {
        return if (element.key == key) EmptyCoroutineContext else element
    }

    /**
     * Folding adds context's elements on top of element with +, so an element in context with the
     * same key replaces this one.
     */
    fun plusContext(
        element: CoroutineContext.Element,
        context: CoroutineContext
    ): CoroutineContext {
        if (context === EmptyCoroutineContext) {
            return element
        }
        // Adds every element of context on top of this element
        return context.fold<CoroutineContext>(element) { acc, item -> acc + item }
    }

    /**
     * The first non-null value wins and later calls do nothing. A given context is reduced to its
     * applicationContext; with null it falls back to MyApplication.instance and leaves appContext
     * null if that is null too.
     */
    @Synchronized
    fun initAppContext(context: Context?) {
        if (appContext != null) return

        if (context != null) {
            appContext = context.applicationContext
            return
        }

        val application: Application = MyApplication.instance ?: return

        appContext = application
    }

    /**
     * SystemProperties.get(key, default) is a static method reached by reflection, so the receiver
     * passed to invoke is ignored. Any exception, or a null result, makes this return "" rather
     * than default.
     */
    fun getSystemProperty(key: String, default: String): String {
        val value = try {
            val cls = Class.forName("android.os.SystemProperties")
            val method = cls.getMethod("get", String::class.java, String::class.java)
            method.invoke(cls, key, default) as String?
        } catch (e: Exception) {
            e.toString()
            null
        }
        return value ?: ""
    }
}
