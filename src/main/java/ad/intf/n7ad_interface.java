package ad.intf;

/*ads Interface*/

public interface n7ad_interface{

    // show interstitial
    void showIntersitialAd(String adId);

    // show reward
    boolean showRewardAd(String adId);

    // destroy
    void onDestroy();

    // show banner
    void shBanners(boolean show);

    // for test
    void testad(String adId);

    // only check can show ad
    int[] canAdVideo();

    // life cycle
    void onResume();

    /**
     * Counterpart of onResume; N7Ad forwards both only once an implementation exists.
     */
    void onPause();
}
