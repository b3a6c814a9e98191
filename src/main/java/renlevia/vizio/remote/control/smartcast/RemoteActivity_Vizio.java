/*
 * Shows a remote-control screen that sends commands to a TV over HTTPS on port 7345 at the IP
 * chosen in MainActivity_Vizio. onCreate builds the static baseUrl, loads any saved auth token,
 * requests a native ad unless ads are removed, and wires each button to either sendKeyCommand (a
 * codeset, a code and KEYPRESS) or launchApp. Both commands start a worker thread only when
 * authToken is set; otherwise they call submitPairingCode. submitPairingCode sends the code typed
 * into codeInput together with the pairingReqToken that PairingStartTask stored. A successful pair
 * saves AUTH_TOKEN to the static field and to preferences, so later launches skip pairing.
 */
package renlevia.vizio.remote.control.smartcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.remote.InterstitialHolder;
import app.remote.NativeAdLoadedListener;
import app.remote.PairingDialogThread;
import app.remote.RemoteNativeAdLoader;
import app.remote.ReviewFailureListener;
import app.remote.ReviewFlowListener;
import app.remote.SendKeyCommandTask;
import app.remote.LaunchAppTask;
import app.remote.TrustAllManager;
import app.remote.VideoLifecycleCallback;

import c4.bp;
import c4.bs;
import c4.co;
import c4.cs;
import c4.ep;
import c4.gp;
import c4.h50;
import c4.i50;
import c4.jv;
import c4.ko;
import c4.ns;
import c4.p20;
import c4.qr;
import c4.rr;
import c4.xp;
import c4.zr;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import e6.o_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import v2.r_2;
import v2.s_2;

public class RemoteActivity_Vizio extends Activity
implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Button powerOffButton;
    public CheckBox muteCheckBox;
    public Button volumeUpButton;
    public Button volumeDownButton;
    public Button channelUpButton;
    public Button channelDownButton;
    public Button okUpButton;
    public Button okDownButton;
    public Button okLeftButton;
    public Button okRightButton;
    public Button okButton;
    public Button backButton;
    public Button sourceButton;
    public Button infoButton;
    public Button menuButton;
    public Button homeButton;
    /**
     * The play button's own record of the play state. It is reset to false in onCreate and flipped
     * on each play press; nothing here reads the state back from the TV.
     */
    public boolean paused;

    /**
     * Never assigned in this class. submitPairingCode shows a toast instead of sending a request
     * while it is null.
     */
    public EditText codeInput;
    public Dialog dialog;
    public Button playButton;
    public Button fastForwardButton;
    public Button rewindButton;
    /**
     * Set by PairingStartTask from the TV's reply. The pair request inserts it into the JSON body
     * without quotes.
     */
    public static String pairingReqToken;
    /**
     * Null means not paired, and key and app buttons then call submitPairingCode instead of
     * sending. It is loaded from preferences in onCreate and set after a successful pair.
     */
    public static String authToken;
    /**
     * Static, and rebuilt in every onCreate, so it holds the address from the latest launch. The
     * hostname verifier and both pairing requests read it.
     */
    public static String baseUrl = "https://";
    /**
     * Default shared preferences, assigned in onCreate. saveStringPreference passes it to the
     * change listener.
     */
    public static SharedPreferences preferences;
    public String pairingStartPath = "/pairing/start";
    public String pairPath = "/pairing/pair";
    public String keyCommandPath = "/key_command/";
    public String appLaunchPath = "/app/launch";
    /**
     * Copied from codeInput at the start of each pair attempt.
     */
    public String pairingCode;
    /**
     * Rebuilt from deviceNamePrefix and Build.MODEL before each pairing request.
     */
    public String deviceId = "";
    public String deviceNamePrefix = "VizMaticsMote";
    public Button xumoButton;
    public Button youtubeButton;
    public Button netflixButton;
    public Button primeVideoButton;
    public Button huluButton;
    public Button vuduButton;
    public Button watchFreeButton;
    public Button redboxButton;
    // Accepts only hosts that are part of the TV's base URL.
    public final HostnameVerifier hostnameVerifier = new HostnameVerifier(){

        public boolean verify(String hostname, SSLSession session) {
            if (!RemoteActivity_Vizio.baseUrl.contains(hostname)) return false;
            return true;
        }
    };

    /**
     * Does nothing when _LogoScreen_Vizio.reviewFlow is null. Otherwise it hands a
     * ReviewFlowListener to the task through a, and a ReviewFailureListener with e6.e.a through b.
     */
    public static void showReviewFlow(RemoteActivity_Vizio remoteActivity_Vizio) {
        Objects.requireNonNull(remoteActivity_Vizio);
        o_2 task = _LogoScreen_Vizio.reviewFlow;
        if (task == null) {
            return;
        }
        task.a(new ReviewFlowListener(remoteActivity_Vizio));
        ReviewFailureListener failureListener = new ReviewFailureListener(remoteActivity_Vizio);
        task.b(e6.e.a, failureListener);
    }

    /**
     * Registers the layout's slots with the ad view first, so that getHeadlineView and the other
     * getters return them. It then fills each slot and hides any slot with no content, and calls
     * setNativeAd only after the assets are set. The cast to h50 means any other ad type throws
     * ClassCastException.
     */
    public static void populateNativeAd(RemoteActivity_Vizio remoteActivity_Vizio, i3.b_2 nativeAd, NativeAdView nativeAdView) {
        Objects.requireNonNull(remoteActivity_Vizio);
        nativeAdView.setMediaView((MediaView)nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        TextView textView = (TextView)nativeAdView.getHeadlineView();
        h50 nativeAdImpl = (h50)nativeAd;
        Objects.requireNonNull(nativeAdImpl);
        String headline;
        try {
            // A RemoteException here is logged and leaves the headline text null, so the rest of
            // the binding still runs.
            headline = nativeAdImpl.a.t();
        }
        catch (RemoteException remoteException) {
            Log.e("Ads", "", remoteException);
            headline = null;
        }
        textView.setText(headline);
        // A missing body or call-to-action is made INVISIBLE, not GONE, so the layout keeps its
        // space.
        if (nativeAd.a() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)nativeAdView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.b() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)nativeAdView.getCallToActionView()).setText(nativeAd.b());
        }
        // With no icon the media view is shown, and with an icon the media view is GONE, so
        // exactly one of the two is visible.
        if (((h50)nativeAd).c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
            nativeAdView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView)nativeAdView.getIconView()).setImageDrawable(((h50)nativeAd).c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
            nativeAdView.getMediaView().setVisibility(View.GONE);
        }
        nativeAdView.setNativeAd(nativeAd);
        r_2 videoController = ((zr)nativeAd.c()).a();
        // The video callback is attached only when the controller's a() returns true.
        if (!videoController.a()) return;
        videoController.b(new VideoLifecycleCallback(remoteActivity_Vizio));
    }

    /**
     * Each press starts its own thread, so rapid presses can reach the TV in any order. Without an
     * auth token the press is dropped and a pair attempt starts with whatever codeInput holds.
     */
    public static void sendKeyCommand(RemoteActivity_Vizio remoteActivity_Vizio, int keyCodeset, int keyCode, String action) {
        Objects.requireNonNull(remoteActivity_Vizio);
        if (authToken != null) {
            new Thread(new SendKeyCommandTask(remoteActivity_Vizio, keyCodeset, keyCode, action)).start();
            return;
        }
        remoteActivity_Vizio.submitPairingCode();
    }

    /**
     * Uses the same token gate as sendKeyCommand. The message is passed through as given, for
     * example the literal string "null" that most app buttons send.
     */
    public static void launchApp(RemoteActivity_Vizio remoteActivity_Vizio, String message, int namespace, String appId) {
        Objects.requireNonNull(remoteActivity_Vizio);
        if (authToken != null) {
            new Thread(new LaunchAppTask(remoteActivity_Vizio, message, namespace, appId)).start();
            return;
        }
        remoteActivity_Vizio.submitPairingCode();
    }

    /**
     * Replaces the default SSL socket factory for every HttpsURLConnection in the process with one
     * built on TrustAllManager. It builds a new context on every call, and it is called before
     * each TV request. On failure the stack trace is printed and the previous default stays in
     * place.
     */
    public static void trustAllCertificates() {
        TrustManager[] trustManagerArray = new TrustManager[]{new TrustAllManager()};
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerArray, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * apply writes in the background, so the value may not be on disk when this returns. The
     * change listener is called by hand only for a null value.
     */
    public static void saveStringPreference(RemoteActivity_Vizio remoteActivity_Vizio, String key, String value) {
        Objects.requireNonNull(remoteActivity_Vizio);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(remoteActivity_Vizio).edit();
        editor.putString(key, value);
        editor.apply();
        if (value != null) return;
        remoteActivity_Vizio.onSharedPreferenceChanged(preferences, null);
    }

    /**
     * Each call starts a new PairingDialogThread; repeated calls are not merged.
     */
    public static void restartPairing(RemoteActivity_Vizio remoteActivity_Vizio) {
        Objects.requireNonNull(remoteActivity_Vizio);
        new PairingDialogThread(remoteActivity_Vizio).start();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then an interstitial is shown unless interstitial
        // ads are removed.
        super.onBackPressed();
        if (_LogoScreen_Vizio.interstitialAdsRemoved) {
            return;
        }
        // Show the first interstitial that is loaded.
        e3.a_2 interstitial = _LogoScreen_Vizio.interstitialAd;
        // The order tried is the logo-screen ad, then primary, secondary and tertiary. If all four
        // are null, nothing is shown.
        if (interstitial == null) {
            interstitial = InterstitialHolder.primaryAd;
            if (interstitial == null) {
                interstitial = InterstitialHolder.secondaryAd;
                if (interstitial == null) {
                    interstitial = InterstitialHolder.tertiaryAd;
                    if (interstitial == null) {
                        return;
                    }
                }
            }
        }
        interstitial.d(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.vizio_remote);
        // baseUrl is static, so an earlier onCreate left its IP and port on it. Resetting it here
        // keeps the URL from growing on every launch.
        baseUrl = "https://";
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A token saved by a past pair lets the buttons send commands at once and skips the
        // pairing start at the end of onCreate.
        authToken = preferences.getString("AUTH_TOKEN", null);
        // Logs hellotrue or hellofalse, so only whether a token exists is logged, never the token
        // itself.
        StringBuilder stringBuilder = new StringBuilder("hello");
        stringBuilder.append(authToken != null);
        Log.d("AUTH_TOKEN", stringBuilder.toString());
        baseUrl = baseUrl + MainActivity_Vizio.selectedIp + ":7345";
        Log.d("CONNECTIONPATH", baseUrl);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.adsContainer_vizio);
        // When native ads are removed, the container is hidden and the whole ad request below is
        // skipped.
        if (_LogoScreen_Vizio.nativeAdsRemoved) {
            linearLayout.setVisibility(View.GONE);
        }

        if (!_LogoScreen_Vizio.nativeAdsRemoved) {
            // Each builder step catches and logs its own RemoteException, so one failed step does
            // not stop the others or the screen setup.
            String adUnitId = this.getString(R.string.native_vizioAndroid_Remote_High);
            ep clientFactory = gp.f.b;
            p20 adapterCreator = new p20();
            Objects.requireNonNull(clientFactory);
            xp adLoaderBuilder = (xp) new bp(clientFactory, this, adUnitId, adapterCreator).d(this, false);

            try {
                adLoaderBuilder.m1(new i50(new NativeAdLoadedListener(this)));
            }
            catch (RemoteException remoteException) {
                Log.w("Ads", "Failed to add google native ad listener", remoteException);
            }

            // The video options builder has its a flag set before it is wrapped into the native ad
            // options passed to h3.
            s_2.a_2 videoOptionsBuilder = new s_2.a_2();
            videoOptionsBuilder.a = true;
            try {
                adLoaderBuilder.h3(new jv(4, false, -1, true, 1, new ns(new s_2(videoOptionsBuilder)), false, 2));
            }
            catch (RemoteException remoteException) {
                Log.w("Ads", "Failed to specify native ad options", remoteException);
            }

            try {
                RemoteNativeAdLoader remoteNativeAdLoader = new RemoteNativeAdLoader(this);
                adLoaderBuilder.w1(new co(remoteNativeAdLoader));
            }
            catch (RemoteException remoteException) {
                Log.w("Ads", "Failed to set AdListener.", remoteException);
            }

            v2.e adLoader;
            try {
                // If building the loader fails, a loader is made around a fresh cs instead, so the
                // load call below still has a target.
                adLoader = new v2.e(this, adLoaderBuilder.b(), ko.a);
            }
            catch (RemoteException remoteException) {
                Log.e("Ads", "Failed to build AdLoader.", remoteException);
                cs fallbackLoader = new cs();
                adLoader = new v2.e(this, new bs(fallbackLoader), ko.a);
            }

            qr adBuilder = new qr();
            adBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            rr adActualRequest = new rr(adBuilder);
            try {
                // A failed load is only logged, and the screen works without an ad.
                adLoader.c.P0(adLoader.a.a(adLoader.b, adActualRequest));
            }
            catch (RemoteException remoteException) {
                Log.e("Ads", "Failed to load ad.", remoteException);
            }
        }
        // Every lookup below must match an id in vizio_remote. A missing id returns null, and the
        // matching setOnClickListener then throws NullPointerException.
        this.paused = false;
        this.powerOffButton = (Button)this.findViewById(R.id.power_off_vizio);
        this.muteCheckBox = (CheckBox)this.findViewById(R.id.mute_vizio);
        this.volumeUpButton = (Button)this.findViewById(R.id.volume_up);
        this.volumeDownButton = (Button)this.findViewById(R.id.volume_down);
        this.channelUpButton = (Button)this.findViewById(R.id.channel_up);
        this.channelDownButton = (Button)this.findViewById(R.id.channel_down);
        this.okUpButton = (Button)this.findViewById(R.id.ok_up);
        this.okDownButton = (Button)this.findViewById(R.id.ok_down);
        this.okLeftButton = (Button)this.findViewById(R.id.ok_left);
        this.okRightButton = (Button)this.findViewById(R.id.ok_right);
        this.okButton = (Button)this.findViewById(R.id.ok_button);
        this.backButton = (Button)this.findViewById(R.id.back_button);
        this.sourceButton = (Button)this.findViewById(R.id.button_source);
        this.infoButton = (Button)this.findViewById(R.id.info_button);
        this.menuButton = (Button)this.findViewById(R.id.button_menu);
        this.homeButton = (Button)this.findViewById(R.id.buttonhome);
        this.playButton = (Button)this.findViewById(R.id.play_button);
        this.rewindButton = (Button)this.findViewById(R.id.freverse);
        this.fastForwardButton = (Button)this.findViewById(R.id.fforward);
        this.youtubeButton = (Button)this.findViewById(R.id.youtube_vizio);
        this.vuduButton = (Button)this.findViewById(R.id.vudu_vizio);
        this.netflixButton = (Button)this.findViewById(R.id.netflix_vizio);
        this.primeVideoButton = (Button)this.findViewById(R.id.primevideo_vizio);
        this.xumoButton = (Button)this.findViewById(R.id.xumo_vizio);
        this.huluButton = (Button)this.findViewById(R.id.hulu_vizio);
        this.redboxButton = (Button)this.findViewById(R.id.redbox_vizio);
        this.watchFreeButton = (Button)this.findViewById(R.id.watchfree_vizio);
        // Each key button sends a fixed codeset and code with KEYPRESS. For example, volume uses
        // codeset 5 with 1 for up, 0 for down and 4 for mute.
        this.powerOffButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 11, 2, "KEYPRESS");
            }
        });
        this.volumeUpButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 5, 1, "KEYPRESS");
            }
        });
        this.volumeDownButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 5, 0, "KEYPRESS");
            }
        });
        // Only the key is sent. The checkbox's checked state changes locally and is never read or
        // synced here.
        this.muteCheckBox.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 5, 4, "KEYPRESS");
            }
        });
        this.channelUpButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 8, 1, "KEYPRESS");
            }
        });
        this.channelDownButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 8, 0, "KEYPRESS");
            }
        });
        // Navigation uses codeset 3: up 8, down 0, left 1, right 7 and OK 2.
        this.okUpButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 3, 8, "KEYPRESS");
            }
        });
        this.okDownButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 3, 0, "KEYPRESS");
            }
        });
        this.okLeftButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 3, 1, "KEYPRESS");
            }
        });
        this.okRightButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 3, 7, "KEYPRESS");
            }
        });
        this.okButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 3, 2, "KEYPRESS");
            }
        });
        // Back, info, menu and home share codeset 4, with codes 0, 6, 8 and 3.
        this.backButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 4, 0, "KEYPRESS");
            }
        });
        this.sourceButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 7, 1, "KEYPRESS");
            }
        });
        this.infoButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 4, 6, "KEYPRESS");
            }
        });
        this.menuButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 4, 8, "KEYPRESS");
            }
        });
        this.homeButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 4, 3, "KEYPRESS");
            }
        });
        // App buttons pass a message, a namespace number and an app id to launchApp, and most send
        // the literal string "null" as the message.
        this.youtubeButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 5, "1");
            }
        });
        this.vuduButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // This message is a quoted URL string, sent with namespace 2 and app id 31.
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "\"https://my.vudu.com/castReceiver/index.html?launch-source=app-icon\"", 2, "31");
            }
        });
        this.netflixButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 3, "1");
            }
        });
        this.primeVideoButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 2, "4");
            }
        });
        this.xumoButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // This message is a JSON object sent as a string, with namespace 0.
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "{\"CAST_NAMESPACE\":\"urn:x-cast:com.google.cast.media\",\"CAST_MESSAGE\":{\"type\":\"LOAD\",\"media\":{},\"autoplay\":true,\"currentTime\":0,\"customData\":{}}}", 0, "36E1EA1F");
            }
        });
        this.huluButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 2, "3");
            }
        });
        this.redboxButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 2, "41");
            }
        });
        this.watchFreeButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.launchApp(RemoteActivity_Vizio.this, "null", 2, "22");
            }
        });
        this.playButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // Sends code 3 when paused and 2 otherwise, then flips the flag. For example, the
                // first press after onCreate sends 2 and sets paused to true, and the next press
                // sends 3.
                if (RemoteActivity_Vizio.this.paused) {
                    RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 2, 3, "KEYPRESS");
                    RemoteActivity_Vizio.this.paused = false;
                } else {
                    RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 2, 2, "KEYPRESS");
                    RemoteActivity_Vizio.this.paused = true;
                }
            }
        });
        // Fast forward and rewind use codes 0 and 1 in codeset 2, the same codeset as play.
        this.fastForwardButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 2, 0, "KEYPRESS");
            }
        });
        this.rewindButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                RemoteActivity_Vizio.sendKeyCommand(RemoteActivity_Vizio.this, 2, 1, "KEYPRESS");
            }
        });
        // Pairing starts only when no token was loaded. The listeners are already set by now, so
        // presses made before a token exists go to submitPairingCode.
        if (authToken == null) {
            new Thread(new PairingStartTask(this)).start();
        }
    }

    /**
     * Empty, so the call made by saveStringPreference for a null value has no effect.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    /**
     * Starts a new PairingStartTask. submitPairingCode calls this when the TV's reply contains
     * Invalid parameter.
     */
    public void requestPairingToken() {
        new Thread(new PairingStartTask(this)).start();
    }

    /**
     * Sends the pair request on a worker thread and reads codeInput from there. The reply decides
     * the next step: an AUTH_TOKEN is saved, a denial restarts the dialog, and an
     * invalid-parameter reply fetches a new pairing token.
     */
    public void submitPairingCode() {
        new Thread(new Runnable(){

            public void run() {
                try {
                    if (RemoteActivity_Vizio.this.codeInput != null) {
                        RemoteActivity_Vizio remoteActivity_Vizio = RemoteActivity_Vizio.this;
                        remoteActivity_Vizio.pairingCode = remoteActivity_Vizio.codeInput.getText().toString();
                        String pairUrl = String.format("%s%s", RemoteActivity_Vizio.baseUrl, RemoteActivity_Vizio.this.pairPath);
                        RemoteActivity_Vizio.this.deviceId = RemoteActivity_Vizio.this.deviceNamePrefix + "(" + Build.MODEL + ")";
                        // The code is escaped with JSONObject.quote, but pairingReqToken is
                        // inserted bare, and a null token becomes the JSON literal null. For
                        // example, code 1234 and token 56789 give "RESPONSE_VALUE":
                        // "1234","PAIRING_REQ_TOKEN":56789.
                        String requestBody = "{\"DEVICE_ID\": \"" + RemoteActivity_Vizio.this.deviceId
                                + "111\",\"CHALLENGE_TYPE\": 1,\"RESPONSE_VALUE\": " + JSONObject.quote(RemoteActivity_Vizio.this.pairingCode)
                                + ",\"PAIRING_REQ_TOKEN\":" + pairingReqToken + "}";
                        URL url = new URL(pairUrl);
                        RemoteActivity_Vizio.trustAllCertificates();
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection)url.openConnection();
                        httpsURLConnection.setHostnameVerifier(RemoteActivity_Vizio.this.hostnameVerifier);
                        httpsURLConnection.setRequestMethod("PUT");
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.addRequestProperty("Content-Type", "application/json");
                        httpsURLConnection.setRequestProperty("Accept", "application/json");
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpsURLConnection.getOutputStream());
                        outputStreamWriter.write(requestBody);
                        outputStreamWriter.flush();
                        outputStreamWriter.close();
                        // A 403 reply restarts the pairing dialog without reading a body. Any
                        // other error code makes getInputStream throw, and that is only printed.
                        if (httpsURLConnection.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            httpsURLConnection.disconnect();
                            RemoteActivity_Vizio.restartPairing(RemoteActivity_Vizio.this);
                        } else {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream()));
                            do {
                                String line;
                                if ((line = bufferedReader.readLine()) == null) {
                                    httpsURLConnection.disconnect();
                                    return;
                                }
                                // Each reply line must be one complete JSON object, or
                                // JSONException ends the attempt.
                                JSONObject response = new JSONObject(line);
                                if (line.contains("AUTH_TOKEN")) {
                                    String token;
                                    // The token is nested under ITEM. Once the static field is
                                    // set, key and app buttons send commands instead of pairing.
                                    RemoteActivity_Vizio.authToken = token = response.getJSONObject("ITEM").getString("AUTH_TOKEN");
                                    RemoteActivity_Vizio.saveStringPreference(RemoteActivity_Vizio.this, "AUTH_TOKEN", token);
                                    // Posted to the main looper to run after 60000 ms, one minute,
                                    // and skipped if the activity has been destroyed by then.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){

                                        public void run() {
                                            if (RemoteActivity_Vizio.this.isDestroyed()) return;
                                            RemoteActivity_Vizio.showReviewFlow(RemoteActivity_Vizio.this);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("content_type", "ReviewShownRemoteScreen_Vizio");
                                            MainActivity_Vizio.analytics.a("select_content", bundle);
                                        }
                                    }, 60000L);
                                    // Writes 5 to the separate vizio_rate_us preferences file, not
                                    // to the default preferences that hold the tokens.
                                    SharedPreferences.Editor editor = RemoteActivity_Vizio.this.getSharedPreferences("vizio_rate_us", MODE_PRIVATE).edit();
                                    editor.putInt("vizio_rate_us_id", 5);
                                    editor.apply();
                                    MainActivity_Vizio.analytics.a.a(null, "Vizio_TV_Connected", "Vizio_TV_Connected", false);
                                }
                                // These checks are independent of the AUTH_TOKEN check, so one
                                // line can trigger more than one branch.
                                if (line.contains("Pairing request denied")) {
                                    RemoteActivity_Vizio.restartPairing(RemoteActivity_Vizio.this);
                                }
                                if (line.contains("Invalid parameter")) {
                                    RemoteActivity_Vizio.this.requestPairingToken();
                                }
                            } while (true);
                        }
                    } else {
                        // A Toast must be shown on the UI thread, so this worker posts it through
                        // runOnUiThread.
                        RemoteActivity_Vizio.this.runOnUiThread(new Runnable(){

                            public void run() {
                                Toast toast = Toast.makeText(RemoteActivity_Vizio.this.getApplicationContext(), "Please enter the Correct Code", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                }
                catch (ProtocolException protocolException) {
                    protocolException.printStackTrace();
                    return;
                }
                catch (MalformedURLException malformedURLException) {
                    malformedURLException.printStackTrace();
                    return;
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                    return;
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    return;
                }
            }
        }).start();
    }
}
