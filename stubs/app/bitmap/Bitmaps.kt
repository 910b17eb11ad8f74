// Stand-ins for Glide's BitmapResource and RecyclableBufferedInputStream (app.bitmap).
package app.bitmap

import android.graphics.Bitmap
import app.load.ExitTask
import app.pool.ArrayPool
import app.pool.BitmapPool
import java.io.BufferedInputStream
import java.io.InputStream

class BitmapResource(private val bitmap: Bitmap) : ExitTask {
    override fun get(): Any = bitmap

    companion object {
        @JvmStatic fun obtain(bitmap: Bitmap, pool: BitmapPool): BitmapResource = BitmapResource(bitmap)
    }
}

/** Rewinds to the start of the stream. */
class RecyclableInputStream(input: InputStream, pool: ArrayPool) : BufferedInputStream(input) {
    init {
        mark(Int.MAX_VALUE)
    }

    @Synchronized override fun reset() = super.reset()
}
