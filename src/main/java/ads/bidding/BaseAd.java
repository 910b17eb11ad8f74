/*
 * Marker interface with no members, so implementers need no methods.
 */
package ads.bidding;

public interface BaseAd {
}
