// Stand-in for the ad SDK's (Pangle/CSJ) bykv ValueSet.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    boolean isEmpty();
}
