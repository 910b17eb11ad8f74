/*
 * Supplies OkHttp clients with 20-second connect, read and write timeouts. Every invoke builds a
 * fresh client, while INSTANCE shares one provider.
 */
package app.invoice.compose

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientProvider : () -> OkHttpClient {
    companion object {
        @JvmField val INSTANCE = HttpClientProvider()
    }

    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }
}
