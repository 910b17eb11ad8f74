package app.mine;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is built once at class load. The numbers are fixed Compose group keys, so changing
 * one changes that lambda's identity.
 */
public abstract class EmptySpacer {
    public static final ComposableLambda spacer = ComposableLambdaKt.composableLambdaInstance(-1919325240, false, SpacerItemLambdaKt.getSpacerItemLambda());

    public static final ComposableLambda padding = ComposableLambdaKt.composableLambdaInstance(1846297344, false, PaddingItemLambdaKt.getPaddingItemLambda());

    public static final ComposableLambda navigationBarSpacer = ComposableLambdaKt.composableLambdaInstance(86937473, false, NavigationBarSpacerLambdaKt.getNavigationBarSpacerLambda());
}
