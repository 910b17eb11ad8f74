/*
 * Packs five unrelated actions into one no-argument function: the constructor stores a kind and
 * three untyped slots, and invoke casts the slots to whatever that kind expects. Kinds 0 to 2 act
 * on Compose state and local stores, kind 3 cleans a TLS certificate chain, and any other kind
 * resolves proxies. Callers must fill each slot with the matching type, or a cast throws
 * ClassCastException.
 */
package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.invoice.compose.InvoiceRecordStore
import app.support.EnterpriseProfileStore
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.HttpUrl
import java.net.Proxy

// Runs one of several small actions on the captured values, selected by kind.
internal class ActionTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Any?> {
    /**
     * Builds a kind 1 task whose slot order differs from its parameters: context goes to first and
     * records to second.
     */
    constructor(
        records: List<InvoiceRecord>,
        context: Context,
        deletingIndex: MutableIntState?,
    ) :
        this(1, context, records, deletingIndex)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val followed = third as MutableState<Boolean>
                // The flag flips first and is read back, so the saved profile holds the value the
                // UI now shows.
                followed.value = !followed.value
                val name = (second as EnterpriseCompanyUi).name
                val newState = followed.value
                val context = first as Context
                val existing = EnterpriseProfileStore.loadProfile(context, name)
                // When no profile is stored for name, a fresh EnterpriseProfile is the base for the
                // copy.
                EnterpriseProfileStore.saveProfile(
                    context,
                    (existing ?: EnterpriseProfile(name)).copy(followed = newState),
                )
                return Unit
            }
            1 -> {
                val records = second as List<InvoiceRecord>
                if (records.isEmpty()) {
                    return Unit
                }
                val listSize = records.size
                val indexState = third as MutableIntState
                // An empty list or an index outside 0 until size, such as -1, ends the action
                // without touching the store.
                if (indexState.intValue !in 0 until listSize) {
                    return Unit
                }
                val record = records.get(indexState.intValue)
                val context = first as Context
                // The store is loaded before removal, and a record goes to the front of
                // deletedRecords only if remove found it; persist runs either way.
                InvoiceRecordStore.load(context)
                if (InvoiceRecordStore.records.remove(record)) {
                    InvoiceRecordStore.deletedRecords.add(0, record)
                }
                InvoiceRecordStore.persist(context)
                // After deleting the last item the selection moves back one: with 3 records and
                // index 2 it becomes 1, and with 1 record the -1 is clamped to 0.
                if (indexState.intValue < records.size - 1) {
                    return Unit
                }
                val index = records.size - 2
                indexState.intValue = if (index >= 0) index else 0
                return Unit
            }
            2 -> {
                val items = first as List<*>
                if (items.isEmpty()) {
                    return Unit
                }
                val listSize = items.size
                val indexState = third as MutableIntState
                // The item at the selected index is passed to the callback held in second.
                if (indexState.intValue !in 0 until listSize) {
                    return Unit
                }
                val item = items.get(indexState.intValue)
                (second as Function1<Any?, *>).invoke(item)
                return Unit
            }
            3 -> {
                @Suppress("INVISIBLE_REFERENCE")
                return (first as CertificatePinner).certificateChainCleaner!!.clean((second as Handshake).peerCertificates, (third as Address).url.host)
            }
            else -> {
                return resolveProxies()
            }
        }
    }

    fun resolveProxies(): List<Proxy> {
        // A proxy in second wins outright; otherwise a URI with no host, or a null or empty
        // selector answer, gives a single NO_PROXY.
        val proxy = second as Proxy?
        if (proxy != null) {
            return listOf(proxy)
        }
        val uri = (third as HttpUrl).toUri()
        if (uri.host == null) {
            return listOf(Proxy.NO_PROXY)
        }
        return (first as Address).proxySelector.select(uri).let {
            if (it != null && it.isNotEmpty()) {
                return@let it.toList()
            }
            return@let null
        } ?: listOf(Proxy.NO_PROXY)
    }
}
