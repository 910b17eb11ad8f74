package app.mine

/** The value StateUpdater's last mode sets (enterprise/query/StateUpdater.kt); nothing else names it. */
enum class ProfileTab { Content }
