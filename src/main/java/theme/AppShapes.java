/*
 * Material 3 shape set. Its five sizes, from extra small to extra large, take ShapeTokens small,
 * small, medium, large and large in that order.
 */
package theme;

import androidx.compose.material3.Shapes;

import com.example.framework.toolkit.ui.tokens.ShapeTokens;

public abstract class AppShapes {
    public static final Shapes APP_SHAPES = new Shapes(ShapeTokens.INSTANCE.getSmall(), ShapeTokens.INSTANCE.getSmall(), ShapeTokens.INSTANCE.getMedium(), ShapeTokens.INSTANCE.getLarge(), ShapeTokens.INSTANCE.getLarge());
}
