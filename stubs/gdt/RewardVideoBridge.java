// Stands in for the GroMore GDT adapter's reward-video loader (renamed gdt.RewardVideoBridge).
package gdt;

import android.util.SparseArray;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import java.util.function.Function;

public class RewardVideoBridge extends MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> gmCallback;
    public GdtAdLoader loader;
    public RewardVideoAD rewardVideoAd;
    public RewardInfo rewardInfo;

    public static class RewardInfo {
        public int getRewardAmount() { return 0; }
        public String getRewardName() { return ""; }
    }
}
