// Stand-in for the Mobile Ads SDK's internal ad request (AdRequest.a); a is the max content rating.
package u4;

public final class x1_2 {
    public final String a;

    public x1_2(String maxAdContentRating) {
        a = maxAdContentRating;
    }
}
