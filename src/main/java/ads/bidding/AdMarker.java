/*
 * Adds no members of its own; it only tags a BaseAd type.
 */
package ads.bidding;

public interface AdMarker extends BaseAd {
}
