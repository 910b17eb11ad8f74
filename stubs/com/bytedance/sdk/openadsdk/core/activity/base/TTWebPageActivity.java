// Stand-in for the ad SDK's (Pangle/CSJ) TTWebPageActivity.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTWebPageActivity extends android.app.Activity {
}
