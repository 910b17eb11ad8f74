/*
 * Base for the app's activities; it tracks whether the whole app has gone to the background and
 * decides on return whether to restart from the welcome screen. onStart and onStop move the shared
 * started-activity count in MyApplication, and when it drops to zero onStop sets the static
 * isInBackground flag. onPause stamps backgroundTime. The next onStart compares the clock with
 * that stamp and, if more than 500 ms have passed and adState is zero, clears the task and opens
 * WelcomeLogoActivity. These fields are static, so every subclass reads and writes the same state.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends AppCompatActivity {
    
    public static boolean isInBackground = false;
    public static long backgroundTime;
    public static final ArrayList callbacks = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A freshly created activity starts with the flag cleared, so its first onStart never
        // takes the return-from-background path.
        isInBackground = false;
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        backgroundTime = System.currentTimeMillis();
    }

    // After more than 500 ms in the background the app restarts from the welcome screen.
    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        // Counts started activities; onStop decrements the count and marks the app as
        // backgrounded when it reaches zero.
        MyApplication.startedActivities++;
        if (isInBackground) {
            // A zero stamp means onPause has not run since the class loaded. The stamp is taken
            // now and this start does not restart the app.
            if (backgroundTime == 0) {
                backgroundTime = System.currentTimeMillis();
                return;
            }
            if (System.currentTimeMillis() - backgroundTime > 500) {
                isInBackground = false;
                Iterator it = callbacks.iterator();
                if (it.hasNext()) {
                    it.next().getClass();
                    throw new ClassCastException();
                }
                if (MyApplication.adState != 0) {
                    return;
                }
                Intent intent = new Intent(this, WelcomeLogoActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so the welcome screen
                // becomes its only entry. finishAffinity then closes this activity too.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                com.byazt.ld.s_2 manager = com.bumptech.glide.c.g;
                if (manager != null && manager.getMediationManager() != null) {
                    com.bumptech.glide.c.g.getMediationManager().destroy();
                }
                startActivity(intent);
                finishAffinity();
                return;
            }
            return;
        }
        if (MyApplication.adState != 0) {
            return;
        }
        com.bumptech.glide.c.d(this);
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        MyApplication.startedActivities--;
        if (MyApplication.startedActivities == 0) {
            isInBackground = true;
            Iterator it = callbacks.iterator();
            if (it.hasNext()) {
                it.next().getClass();
                throw new ClassCastException();
            }
        }
    }
}
