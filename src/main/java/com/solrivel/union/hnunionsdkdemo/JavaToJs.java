/*
 * Bridges a WebView page and the native ad calls. The page calls onMessage with an
 * ampersand-separated command, which is dispatched to static GameMainActivity methods. Results go
 * back by loading javascript: URLs into GameMainActivity.webview. The first field names the action
 * (banner, inter, full, reward, feed, config, exit, or an empty field for preloading), and later
 * fields pick a variant or an on/off flag.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

public class JavaToJs {
    /**
     * WebView calls this on one of its own threads, not the main thread; unlike send, it does not
     * switch threads before calling GameMainActivity.
     */
    @JavascriptInterface
    public void onMessage(String str) {
        Log.d("[AdManager]", str);
        // Example: "inter&2" splits to ["inter","2"] and calls showInterstitialAd2, and "feed&1&1"
        // turns the first feed on. No branch checks the array length, so the page must send as
        // many fields as the chosen branch reads.
        String[] arr = str.split("&");
        if (arr[0].equals("banner")) {
            // Any value other than "1" hides the banner.
            if (arr[1].equals("1")) {
                GameMainActivity.setBannerShow(true);
            } else {
                GameMainActivity.setBannerShow(false);
            }
        } else if (arr[0].equals("inter")) {
            // Interstitial commands are ignored while GameMainActivity.isFull is set; variants
            // outside 1 to 4 do nothing.
            if (GameMainActivity.isFull)
                return;
            if (arr[1].equals("1")) {
                GameMainActivity.showInterstitialAd();
            } else if (arr[1].equals("2")) {
                GameMainActivity.showInterstitialAd2();
            } else if (arr[1].equals("3")) {
                GameMainActivity.showInterstitialAd3();
            } else if (arr[1].equals("4")) {
                GameMainActivity.showInterstitialAd4();
            }
    
        } else if (arr[0].equals("full")) {
            // Any value other than "1" selects the second variant; the reward branch below follows
            // the same rule.
            if (arr[1].equals("1")) {
                GameMainActivity.showFullVideoAd();
            } else {
                GameMainActivity.showFullVideoAd2();
            }
        } else if (arr[0].equals("reward")) {
            if (arr[1].equals("1")) {
                GameMainActivity.showRewardVideoAd();
            } else {
                GameMainActivity.showRewardVideoAd2();
            }
        } else if (arr[0].equals("feed")) {
            if (arr[1].equals("1")) {
                // A third field of "1" shows the feed and anything else hides it; feed variant 3
                // has no action.
                GameMainActivity.setFeedShow1(arr[2].equals("1") ? true : false);
            } else if (arr[1].equals("2")) {
                GameMainActivity.setFeedShow2(arr[2].equals("1") ? true : false);
            } else if (arr[1].equals("3")) {

            }
        } else if (arr[0].equals("config")) {
            requestCustomData();
        }else if (arr[0].equals("")){
            // Reached when the message is empty or starts with "&", since split then yields an
            // empty first field.
            yujiazai();
        }else if(arr[0].equals("exit")){
            GameMainActivity.mGameMainActivity.onExit();
        }
    }

    @JavascriptInterface
    public void send(int x) {
        // Posts to the UI thread because the WebView must be driven from it. x is an int, so it
        // needs no escaping in the script.
        GameMainActivity.mGameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String cmd = "javascript:onMessage(" + x + ")";
                GameMainActivity.webview.loadUrl(cmd);
            }
        });
    }

    public void requestCustomData() {
        Log.d("AdManager", "requestCustomData");
        HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity, new IHNCustomListener(){

            @Override
            public void onSuccess(String json) {
                Log.d("[AdManager]", json);
                // The JSON text becomes an escaped JS string literal that the page parses. Success
                // and failure both reach the same Listener function.
                String cmd = "javascript:Listener(JSON.parse(" + toJsString(json) + "))";
                GameMainActivity.webview.loadUrl(cmd);
                
            }

            @Override
            public void onFail(String json) {
                Log.d("[AdManager]", json);
                String cmd = "javascript:Listener(JSON.parse(" + toJsString(json) + "))";
                GameMainActivity.webview.loadUrl(cmd);
            }
        });
    }
    
    private static String toJsString(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads to four digits; a char never exceeds 0xffff, so the hex text is never
                // longer than four.
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Starts a load for only the first of the four interstitials that is not ready, one per call,
     * and does nothing when all are ready. Example: with the first ready and the second not, it
     * loads the second and returns; later calls reach the third only once the second reports
     * ready.
     */
    public  void yujiazai(){
        if(!GameMainActivity.mGameMainActivity.interstitialAd.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd.loadAd("");
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd2.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd2.loadAd("");
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd3.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd3.loadAd("");
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd4.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd4.loadAd("");
            return;
        }
    }

}
