/*
 * Creates three composable lambdas once, at class initialization, so every caller shares the same
 * instances for the enterprise title, confirm-button label and business-scope label.
 */
package enterprise.query;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * Arguments are a fixed key, the tracked flag (false) and the composable body.
     */
    public static final ComposableLambda enterpriseTitle = ComposableLambdaKt.composableLambdaInstance(1748196427, false, EnterpriseTitleComposableKt.getEnterpriseTitleComposable());
    public static final ComposableLambda confirmButtonLabel = ComposableLambdaKt.composableLambdaInstance(616679196, false, ConfirmButtonLabelKt.getConfirmButtonLabel());
    public static final ComposableLambda businessScopeLabel = ComposableLambdaKt.composableLambdaInstance(264944520, false, BusinessScopeLabelKt.getBusinessScopeLabel());
}
