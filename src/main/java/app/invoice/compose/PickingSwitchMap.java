package app.invoice.compose;

public abstract class PickingSwitchMap {
   // PickingState 的 switch 映射表
   public static final int[] $SwitchMap$invoice$PickingState;

   static {
      // Only Picking maps to 1. Other constants stay 0, and the catch lets loading survive a
      // removed constant.
      int[] ordinals = new int[RecognitionState.values().length];
      try {
         ordinals[RecognitionState.Picking.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$invoice$PickingState = ordinals;
   }
}
