// Stand-in for Glide's ImageHeaderParserUtils.getType, which R8 merged into app.oaid.InvoiceNavigator.
package app.oaid

import app.decode.HeaderParser
import app.pool.ArrayPool
import com.bumptech.glide.load.`ImageHeaderParser$ImageType`
import java.io.InputStream

object InvoiceNavigator {
    /** The first parser that knows the type wins. */
    @JvmStatic fun getImageType(input: InputStream, parsers: java.util.ArrayList<*>, pool: ArrayPool): `ImageHeaderParser$ImageType` {
        for (parser in parsers) {
            input.reset()
            val type = (parser as HeaderParser).getType(input)
            if (type != `ImageHeaderParser$ImageType`.UNKNOWN) return type
        }
        return `ImageHeaderParser$ImageType`.UNKNOWN
    }
}
