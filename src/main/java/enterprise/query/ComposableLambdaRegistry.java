/*
 * Holds one shared composable lambda for the hot-enterprise header, created once when the class
 * loads, with a fixed key and tracking off.
 */
package enterprise.query;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaRegistry {
    public static final ComposableLambda hotEnterpriseHeader = ComposableLambdaKt.composableLambdaInstance(1612528237, false, HotEnterpriseHeaderItemKt.getHotEnterpriseHeaderItem());
}
