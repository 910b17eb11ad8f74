package app.mine

/** What a mine-tab row or quick card does; handleMenuAction dispatches on it. */
interface ActionRowKt

object FollowAction : ActionRowKt
object HistoryAction : ActionRowKt
object RevokeAction : ActionRowKt
object UserAgreementAction : ActionRowKt
object PrivacyPolicyAction : ActionRowKt
object AboutAction : ActionRowKt

enum class MineState { Loading, Empty, Error, Success }

/** A list page's state after loading; StateUpdater's last mode names it ProfileTab. */
enum class InvoiceTitleAction { Empty, Content }
typealias ProfileTab = InvoiceTitleAction
