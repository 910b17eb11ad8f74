package enterprise.query

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.DispatchHolder
import app.enterprise.EnterpriseQuery
import app.support.EnterpriseProfileStore

class LoadCompanyStateAction(
    private val appContext: Context,
    private val companyName: String,
    private val infoState: MutableState<EnterpriseProfile>,
    private val followedState: MutableState<Boolean>
) {
    fun invoke() {
        infoState.value = EnterpriseProfileStore.loadProfile(appContext, companyName)
                ?: EnterpriseProfile(companyName)
        followedState.value = infoState.value.followed
        // Re-reads the store instead of using infoState. This writes a record even when none
        // existed, and it stamps historyAt on the stored copy.
        EnterpriseProfileStore.saveProfile(
                appContext,
                (EnterpriseProfileStore.loadProfile(appContext, companyName)
                        ?: EnterpriseProfile(companyName))
                        .copy(historyAt = System.currentTimeMillis())
        )
        // The refresh below saves infoState, so infoState carries the stamp too.
        infoState.value = infoState.value.copy(historyAt = System.currentTimeMillis())
        // The remote query runs only when scope is blank or "-"; infoState is passed along for the
        // result.
        if (infoState.value.scope.isBlank() || infoState.value.scope == "-") {
            EnterpriseQuery.query(
                    DispatchHolder(2, appContext, infoState),
                    companyName,
                    ""
            )
        }
    }
}
