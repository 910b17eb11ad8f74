/*
 * Turns the outcome of an enterprise query into Compose state, in one of two modes chosen by kind.
 * In kind 0 the state slots are the loading flag, error text, single result and empty text. In
 * other kinds they are the company list, a progress counter, the list whose size marks completion,
 * and a done flag. Results are merged with any stored profile and saved. The slots are cast when
 * used, so their order must match the kind.
 */
package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState
import app.enterprise.QueryCallback
import app.enterprise.QueryResult
import app.support.EnterpriseProfileStore

// kind 0: query started from the search; other kinds: refresh of one company in a list
class EnterpriseQueryCallback(
    private val kind: Int,
    private val target: Any?,
    private val context: Context,
    private val state1: Any?,
    private val state2: Any?,
    private val state3: Any?,
    private val state4: Any?
) : QueryCallback {
    /**
     * Kind 0 shows the message as an error, or a fixed default text when the message is blank;
     * other kinds set the done flag at once, without advancing the progress counter.
     */
    override fun onWarning(msg: String) {
        when (kind) {
            0 -> {
                setStateValue(state1 as MutableState<Boolean>, false)
                (state2 as MutableState<String>).value = if (msg.isBlank()) "参数错误" else msg
            }
            else -> {
                (state4 as MutableState<Boolean>).value = true
            }
        }
    }

    override fun onResult(result: QueryResult?) {
        when (kind) {
            0 -> {
                setStateValue(state1 as MutableState<Boolean>, false)
                val fallbackName = target as String
                val oldProfile = EnterpriseProfileStore.loadProfile(context, fallbackName)
                // Blank text fields in the response become a dash, and the response name falls
                // back to the keyword; the followed flag and history time carry over from the
                // earlier profile, or are false and 0 when none exists.
                val profile = EnterpriseProfile(
                    if (result!!.name.isBlank()) fallbackName else result.name,
                    if (result.legalPerson.isBlank()) "-" else result.legalPerson,
                    if (result.capital.isBlank()) "-" else result.capital,
                    if (result.regDate.isBlank()) "-" else result.regDate,
                    if (result.scope.isBlank()) "-" else result.scope,
                    result.status,
                    result.creditNo,
                    result.regNo,
                    result.orgNo,
                    result.regAddress,
                    result.regOrgan,
                    result.tel,
                    result.email,
                    oldProfile != null && oldProfile.followed,
                    if (oldProfile == null) 0L else oldProfile.historyAt
                )
                EnterpriseProfileStore.saveProfile(context, profile)
                (state3 as MutableState<EnterpriseCompanyUi?>).value = profile.toSummary()
            }
            else -> {
                val oldItem = target as EnterpriseCompanyUi
                val items = state1 as MutableState<List<EnterpriseCompanyUi>>
                // Each blank response field keeps the row's old value and the row name never
                // changes, so the name still matches for the replacement below.
                val updated = EnterpriseCompanyUi(
                    oldItem.name,
                    if (result!!.legalPerson.isBlank()) oldItem.legal else result.legalPerson,
                    if (result.capital.isBlank()) oldItem.capital else result.capital,
                    if (result.regDate.isBlank()) oldItem.date else result.regDate,
                    if (result.scope.isBlank()) oldItem.scope else "经营范围：" + result.scope
                )
                val current = items.value
                val replaced = ArrayList<EnterpriseCompanyUi>(current.size)
                for (item in current) {
                    // Every row whose name equals the old row's name is replaced, so two rows with
                    // the same name both get the update; a fresh list is assigned so Compose sees
                    // a new value.
                    replaced.add(if (item.name == oldItem.name) updated else item)
                }
                items.value = replaced
                // The earlier profile is read under the row's old name, while the new one is saved
                // under the response name when that is not blank.
                val oldProfile = EnterpriseProfileStore.loadProfile(context, oldItem.name)
                EnterpriseProfileStore.saveProfile(
                    context,
                    EnterpriseProfile(
                        if (result.name.isBlank()) oldItem.name else result.name,
                        updated.legal,
                        updated.capital,
                        updated.date,
                        updated.scope,
                        result.status,
                        result.creditNo,
                        result.regNo,
                        result.orgNo,
                        result.regAddress,
                        result.regOrgan,
                        result.tel,
                        result.email,
                        oldProfile != null && oldProfile.followed,
                        if (oldProfile == null) 0L else oldProfile.historyAt
                    )
                )
                countProgress()
            }
        }
    }

    /**
     * Kind 0 shows an empty-result message, defaulting to a fixed text when blank; other kinds
     * count this company as finished, the same as a result does.
     */
    override fun onInfo(msg: String) {
        when (kind) {
            0 -> {
                setStateValue(state1 as MutableState<Boolean>, false)
                (state4 as MutableState<String>).value = if (msg.isBlank()) "未查询到企业信息" else msg
            }
            else -> countProgress()
        }
    }

    override fun onError(msg: String) {
        when (kind) {
            0 -> {
                setStateValue(state1 as MutableState<Boolean>, false)
                (state2 as MutableState<String>).value = if (msg.isBlank()) "查询失败，请稍后重试" else msg
            }
            else -> {
                (state4 as MutableState<Boolean>).value = true
            }
        }
    }

    // Info and result calls count progress. With 3 items, the third one sets done.
    private fun countProgress() {
        val progress = state2 as MutableState<Int>
        progress.value += 1
        // Because the check is >=, calls past the list size keep done true, and an empty list sets
        // it on the first call.
        if (progress.value >= (state3 as List<*>).size) {
            (state4 as MutableState<Boolean>).value = true
        }
    }
}
