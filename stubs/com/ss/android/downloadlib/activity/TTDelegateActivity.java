// Stands in for Pangle downloadlib's TTDelegateActivity (the download-dialog host activity).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
