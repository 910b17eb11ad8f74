// Stand-in for the ad SDK's (Pangle/CSJ) TTVideoWebPageActivity.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoWebPageActivity extends android.app.Activity {
}
