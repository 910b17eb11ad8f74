// Stand-in for Glide's BitmapDrawableTranscoder role (app.codec.BitmapTranscoder).
package app.codec

import app.bitmap.BitmapResource
import app.decode.DecodeOptions
import app.load.ExitTask

interface BitmapTranscoder {
    fun transcode(resource: BitmapResource, options: DecodeOptions): ExitTask
}
