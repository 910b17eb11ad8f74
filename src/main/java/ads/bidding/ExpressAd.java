/*
 * A BaseAd that also reports express mode and whether it supports dislike.
 */
package ads.bidding;

public interface ExpressAd extends BaseAd {
    boolean isExpress();

    boolean hasDislike();
}
