package app.invoice.compose;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that launches the intent built for imagePath. It has no suspension point.
 */
public final class LaunchIntentLambda extends y2.i_2 implements Function2 {
   public final ManagedActivityResultLauncher invoiceImageLauncher;
   public final String imagePath;

   public LaunchIntentLambda(ManagedActivityResultLauncher invoiceImageLauncher, String imagePath, w2.d $completion) {
      super(2, $completion);
      this.invoiceImageLauncher = invoiceImageLauncher;
      this.imagePath = imagePath;
   }

   @Override
   public final w2.d create(Object value, w2.d completion) {
      // Each start gets a fresh instance carrying the same launcher and path.
      return new LaunchIntentLambda(invoiceImageLauncher, imagePath, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      LaunchIntentLambda lambda = (LaunchIntentLambda) create((N2.A_2) p1, (w2.d) p2);
      s2.o_2 unit = s2.o_2.a;
      // Runs the body straight through, drops its result and returns the unit value.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      x2.a_2 suspended = x2.a_2.COROUTINE_SUSPENDED;
      N0.a_2.m($result);
      
      Intent intent = InvoiceScreensKt.createOpenDocumentIntent(imagePath);
      invoiceImageLauncher.launch(intent);
      
      return s2.o_2.a;
   }
}
