package app.mine

/** What a mine-tab row or quick card does; handleMenuAction dispatches on it. */
interface MineAction

object FollowAction : MineAction
object HistoryAction : MineAction
object RevokeAction : MineAction
object UserAgreementAction : MineAction
object PrivacyPolicyAction : MineAction
object AboutAction : MineAction

enum class MineState { Loading, Empty, Error, Success }

/** A list page's state after loading. */
enum class ListContentState { Empty, Content }
