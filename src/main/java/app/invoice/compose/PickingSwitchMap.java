/*
 * Maps each RecognitionState ordinal to a switch case number: Picking gets 1, and every other
 * state keeps 0.
 */
package app.invoice.compose;

public abstract class PickingSwitchMap {
   // RecognitionState 的 switch 映射表
   public static final int[] $SwitchMap$app$invoice$compose$RecognitionState;

   static {
      int[] ordinals = new int[RecognitionState.values().length];
      try {
         ordinals[RecognitionState.Picking.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$invoice$compose$RecognitionState = ordinals;
   }
}
