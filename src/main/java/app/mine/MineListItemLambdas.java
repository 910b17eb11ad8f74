/*
 * Holds three shared composable lambdas. Each is wrapped once when the class loads, with a fixed
 * key and tracking off, so list items reuse the same instance instead of rebuilding it.
 */
package app.mine;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MineListItemLambdas {
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-1919325240, false, HeaderItemLambdaKt.getHeaderItemLambda());

    public static final ComposableLambda adSlot = ComposableLambdaKt.composableLambdaInstance(1846297344, false, AdSlotItemLambdaKt.getAdSlotItemLambda());

    public static final ComposableLambda navigationBarSpacer = ComposableLambdaKt.composableLambdaInstance(86937473, false, NavigationBarSpacerLambdaKt.getNavigationBarSpacerLambda());
}
