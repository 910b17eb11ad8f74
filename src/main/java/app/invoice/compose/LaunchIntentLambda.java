/*
 * Kotlin coroutine body that hands one intent to an activity-result launcher. create copies the
 * captured launcher and type into a new instance bound to the caller's continuation. invoke builds
 * such an instance and runs its body at once, and invokeSuspend finishes in one step, so the
 * coroutine completes on its first resume.
 */
package app.invoice.compose;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that launches the intent built for type. It has no suspension point.
 */
public final class LaunchIntentLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final ManagedActivityResultLauncher launcher;
   public final String type;

   public LaunchIntentLambda(ManagedActivityResultLauncher launcher, String type, kotlin.coroutines.Continuation $completion) {
      // Arity 2 matches the Function2 shape, which takes a receiver and a continuation.
      super(2, $completion);
      this.launcher = launcher;
      this.type = type;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Each start gets a fresh instance carrying the same launcher and type.
      return new LaunchIntentLambda(launcher, type, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      LaunchIntentLambda lambda = (LaunchIntentLambda) create(p1, (kotlin.coroutines.Continuation) p2);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // The body's return value is discarded, and invoke always reports Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, that exception is rethrown before any intent
      // is built.
      kotlin.ResultKt.throwOnFailure($result);
      
      Intent intent = InvoiceScreensKt.createOpenDocumentIntent(type);
      launcher.launch(intent);
      
      return kotlin.Unit.INSTANCE;
   }
}
