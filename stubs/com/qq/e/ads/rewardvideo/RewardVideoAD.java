// Stands in for Tencent GDT's reward-video ad (com.qq.e.ads.rewardvideo.RewardVideoAD): only its price getters.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
    public int getECPM() { return -1; }
    public String getECPMLevel() { return ""; }
}
