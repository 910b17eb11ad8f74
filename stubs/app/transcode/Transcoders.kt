// Stand-ins for Glide's ResourceTranscoder (app.transcode.Transcoder) and the GIF transcoder (AnimatedTranscoder).
package app.transcode

import app.decode.DecodeOptions
import app.load.ExitTask

interface Transcoder {
    fun transcode(toTranscode: ExitTask, options: DecodeOptions): ExitTask?
}

interface AnimatedTranscoder {
    fun transcode(toTranscode: ExitTask, options: DecodeOptions): ExitTask
}
