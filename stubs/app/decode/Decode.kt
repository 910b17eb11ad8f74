// Stand-ins for Glide's Options (app.decode.DecodeOptions) and ImageHeaderParser (HeaderParser).
package app.decode

import com.bumptech.glide.load.`ImageHeaderParser$ImageType`
import java.io.InputStream

class DecodeOptions

interface HeaderParser {
    fun getType(input: InputStream): `ImageHeaderParser$ImageType`
}
