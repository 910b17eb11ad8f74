// Stand-ins for Glide's Resource (app.load.ExitTask), DecodeJob (LoadEngine) and a load step (ModeErrorTask).
package app.load

interface ExitTask {
    fun get(): Any
}

class LoadEngine

class ModeErrorTask
