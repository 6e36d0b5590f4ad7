/*
 * Wraps the IronSource mediation SDK behind n7ad_interface for rewarded video and interstitial
 * ads. The constructor looks up the advertising id on a background thread. When that finishes, it
 * registers both listeners, sets the user id, initializes the SDK and preloads an interstitial.
 * Rewarded video events go to the n7ad_callback in _cb_ and are logged through JLog, while
 * interstitial events are only logged. The show methods check SDK readiness first, and onResume
 * and onPause pass the host activity's lifecycle on to the SDK.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import log.JLog;

import org.cocos2dx.javascript.SDKWrapper;

public class AdIronsrc implements n7ad_interface{

  private static final boolean _TEST_ = false;

  private static final String _APPKEY_ = "YOUR_IRONSOURCE_APP_KEY";
  /**
   * Prefix for every line written through message, so this class's lines can be picked out in the
   * shared SDKWrapper log.
   */
  private static String TAG="AdIronsrc:";

  /**
   * Set from the constructor's context, which must be an Activity or the cast throws
   * ClassCastException; the advertiser id lookup, init and lifecycle calls all use it.
   */
  private Activity _activity_;
  /**
   * Receives rewarded video start, finish, error and click events; interstitial events never reach
   * it.
   */
  private n7ad_callback _cb_;

  public void message(String m){
      SDKWrapper.n7jlog(TAG+m);
  }

  public AdIronsrc(Context context, n7ad_callback cb) {
      _activity_=(Activity)context;
      _cb_=cb;
      message("init:"+_APPKEY_);

      // fetch the advertising id off the main thread, then initialize the SDK with it
      new AsyncTask<Void, Void, String>()
      {

          // Runs on a worker thread because the advertiser id lookup may block; AsyncTask hands
          // its result to onPostExecute on the main thread.
          @Override
          protected String doInBackground(Void... voids) {
              return IronSource.getAdvertiserId(_activity_);
          }

          @Override
          protected void onPostExecute(String result) {
              String userID = result;
              // A null or empty id falls back to the literal "userId", so every install that gets
              // no advertiser id shares that same user id.
              if (TextUtils.isEmpty(userID)) userID = FALLBACK_USER_ID;
              // Listeners and the user id are set before init so the SDK has them in place when it
              // starts reporting load and availability results.
              __initVideo();
              __initInterstitial();
              __initBanner();
              IronSource.setUserId(userID);
              message("onPostExecute:"+userID);

              IronSource.init(_activity_, _APPKEY_);
              // Preloads the first interstitial so showIntersitialAd can usually show at once; the
              // Preloading tag tells this request apart from later Realloading requests.
              IronSource.loadInterstitial();
              JLog.onJavaEvent("adi_request").put("Situation", "Preloading").build();
          }
      }.execute();
  }


  private static final String FALLBACK_USER_ID = "userId";


  public void __initVideo() {
      IronSource.setRewardedVideoListener(new RewardedVideoListener()
      {
          @Override
          public void onRewardedVideoAdOpened()
          {
          }

          @Override
          public void onRewardedVideoAdClosed()
          {
                message("onRewardedVideoAdClosed");
          }

          @Override
          public void onRewardedVideoAvailabilityChanged(boolean canShowVideo)
          {
              // Availability changes are the only load signal for rewarded video here; they are
              // logged as request success or fail, and nothing is sent to _cb_.
              message("onRewardedVideoAvailabilityChanged:"+canShowVideo);
              if (canShowVideo)
                  JLog.onJavaEvent("adv_request_success").build();
              else
                  JLog.onJavaEvent("adv_request_fail").build();
          }

          @Override
          public void onRewardedVideoAdStarted()
          {
               message("onRewardedVideoAdStarted");
              // Start is reported with an empty id because this callback carries no placement.
              _cb_.adsStart("");
              JLog.onJavaEvent("adv_show_call").build();
          }

          @Override
          public void onRewardedVideoAdEnded()
          {
              message("onRewardedVideoAdEnded");
              JLog.onJavaEvent("adv_give").build();
          }

          @Override
          public void onRewardedVideoAdRewarded(Placement placement)
          {
              // Defaults to an empty string so adsFinish still fires when the SDK passes no
              // placement.
              String placementName="";
              if (placement!=null) placementName = placement.getRewardName();
              message("onRewardedVideoAdRewarded");
              _cb_.adsFinish(placementName);
              JLog.onJavaEvent("adv_show_success").build();
          }

          @Override
          public void onRewardedVideoAdShowFailed(IronSourceError error)
          {
              message("onRewardedVideoAdShowFailed:"+error.getErrorMessage());
              _cb_.adsError(error.getErrorMessage());
              JLog.onJavaEvent("adv_showcall_fail").build();
          }

          @Override
          public void onRewardedVideoAdClicked(Placement placement)
          {
                // A click without a placement is dropped entirely, with no callback and no log
                // event.
                if (placement!=null) {
                    message("onRewardedVideoAdClicked:"+placement.getRewardName());
                    _cb_.adsClick(placement.getRewardName());
                    JLog.onJavaEvent("adv_click").build();
                } 
          }
      });
  }

    private void __initInterstitial() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
                message("onInterstitialAdReady");
                JLog.onJavaEvent("adi_request_success").build();
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             *
             * @param ironSourceError - A ironSourceError object which represents the reason of 'loadInterstitial' failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                message("onInterstitialAdLoadFailed:"+ironSourceError.getErrorMessage());
                // No retry starts here; the next interstitial load comes from showIntersitialAd
                // finding nothing ready.
                JLog.onJavaEvent("adi_request_fail").put("fail", ironSourceError.getErrorMessage()).build();
            }

            /**
             * Invoked when the Interstitial Ad Unit is opened
             */
            @Override
            public void onInterstitialAdOpened() {
                message("onInterstitialAdOpened");
            }

            /*
             * Invoked when the ad is about to close
             */
            @Override
            public void onInterstitialAdClosed() {
                message("onInterstitialAdClosed");
            }

            /*
             * Invoked when the ad was opened and shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                message("onInterstitialAdShowSucceeded");
                JLog.onJavaEvent("adi_show_success").build();
            }

            /**
             * Invoked when Interstitial ad failed to show.
             *
             * @param ironSourceError - A ironSourceError object which represents the reason of 'showInterstitial' failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                message("onInterstitialAdShowFailed:"+ironSourceError.getErrorMessage());
            }

            /*
             * Invoked when the end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
                message("onInterstitialAdClicked");
                JLog.onJavaEvent("adi_click").build();
            }
        });

    }

  private void __initBanner(){
  }

  @Override
  public void showIntersitialAd(String msg){
      // When no interstitial is ready, nothing is shown on this call; a reload is requested
      // instead, so a later call can show it.
      if (IronSource.isInterstitialReady()) {
          JLog.onJavaEvent("adinsert_should_show").build();
          IronSource.showInterstitial();
      }
      else {
          JLog.onJavaEvent("adi_request").put("Situation", "Realloading").build();
          IronSource.loadInterstitial();
      }
  }

  @Override
  public boolean showRewardAd(String msg){
        message("showRewardAd");
        JLog.onJavaEvent("adv_buttonclick").build();
        // The result reflects availability before showing, so true means a show was requested, not
        // that it succeeded; show failures arrive later through onRewardedVideoAdShowFailed.
        boolean avail =  IronSource.isRewardedVideoAvailable();
        if (avail) {
            IronSource.showRewardedVideo();
        }
        return avail;
  }

  @Override
  public void onDestroy(){

  }

  @Override
  public void shBanners(boolean yes){

  }

  @Override
  public void testad(String msg){
  }

  @Override
  public int[] canAdVideo(){
      return new int[0];
  }

  @Override
  public void onResume(){
      IronSource.onResume(_activity_);
  }

  @Override
  public void onPause(){
      IronSource.onPause(_activity_);
  }
}
