// Stands in for OkHttp's internal Exchange (okhttp3.internal.connection.Exchange), which Response exposes only as an
// internal member: c = newWebSocketStreams, a = bodyComplete. Response.exchange here has none.
package k3

import java.io.IOException
import okhttp3.Response

class Exchange {
    fun c(): a3.l_2 = a3.l_2()
    fun a(bytesRead: Long, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? = e
}

val Response.exchange: Exchange? get() = null
