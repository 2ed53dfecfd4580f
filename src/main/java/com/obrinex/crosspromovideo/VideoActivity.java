/*
 * Plays a full-screen cross-promotion video from options stored in the static cpvOptions field,
 * with overlays for a close cross, a countdown timer, a mute toggle and an app-info panel.
 * onCreate styles those overlays, starts playback through CPVideoPlayer and wires RxJava streams
 * to lifecycle and view events. Once the video is shown, a one-second tick drives crossEvent and
 * presenterEvent, which swap the counter for the close cross and the first panel for the second. A
 * tap on the panel, the video or the root opens the market URL and finishes the activity once it
 * stops. Shown, clicked, rewarded and closed events go out through Rx.publish, and on destroy the
 * static options are cleared, so each launch needs a fresh setCpvOptions call.
 */
package com.obrinex.crosspromovideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrinex.crosspromovideo.options.CPVAdOptions;
import com.obrinex.crosspromovideo.options.CPVCrossOptions;
import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVTimerOptions;
import com.obrinex.crosspromovideo.options.CPVTouchOptions;
import com.obrinex.crosspromovideo.options.CPVVideoOptions;
import com.obrinex.crosspromovideo.options.CPVVolumeOptions;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoActivity extends RxActivity {
    private static final String TAG = "promo";
    private ImageView close;
    private VideoView videoView;
    private ImageButton soundButton;
    private Button counter;
    private RelativeLayout interstitial;
    private ImageView icon;
    private ImageView[] stars;
    private TextView votes;
    private TextView gameTitle;
    private Button downloadButton;
    private LinearLayout starsContainer;
    /**
     * Holds the current mute state. It is seeded in onCreate from the inverted isVolumeOn option,
     * so getValue is non-null by the time the sound button can toggle it.
     */
    private BehaviorSubject<Boolean> mute = BehaviorSubject.create();
    /**
     * The back handler finishes only while this is false. Video completion sets it to false.
     */
    private boolean isPromoVideoPlayed;
    /**
     * Becomes true on completion and is reported as item_completed when the activity is destroyed.
     */
    private boolean isVideoCompleted;

    /**
     * Holds promo_id, ad_type and ad_net, and is attached to the shown, clicked and closed events.
     */
    private Map<String, String> analyticData = new HashMap<>();

    /**
     * Both subjects may emit on every tick past their threshold. Subscribers take only the first
     * emission, so each switch happens once.
     */
    private PublishSubject<Boolean> crossEvent = PublishSubject.create();
    private PublishSubject<Boolean> presenterEvent = PublishSubject.create();
    /**
     * Thresholds in seconds, later capped at the video length so they are reached before the tick
     * stream ends.
     */
    private long crossDurationTime;
    private long presenterDuration;

    private CPVideoPlayer cpVideoPlayer;
    /**
     * Static so the caller of setCpvOptions can hand options to the instance Android creates. Null
     * makes onCreate finish at once, and destroy resets it to null.
     */
    static CPVOptions cpvOptions;
    CPVAdOptions cpvAdOptions;
    CPVCrossOptions crossOptions;
    CPVFirstStaticViewOptions firstStaticViewOptions;
    CPVSecondStaticViewOptions secondStaticViewOptions;
    CPVTimerOptions timerOptions;
    CPVVideoOptions videoOptions;
    CPVVolumeOptions volumeOptions;
    CPVTouchOptions touchOptions;

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ssd_activity_player);
        bindViews();

        // Views are already bound, but without options nothing else is set up and no stream is
        // subscribed.
        if (cpvOptions == null) {
            finish();
            return;
        }
        cpvAdOptions = cpvOptions.getCpvAdOptions();
        crossOptions = cpvOptions.getCpvCrossOptions();
        firstStaticViewOptions = cpvOptions.getCpvFirstStaticViewOptions();
        secondStaticViewOptions = cpvOptions.getCpvSecondStaticViewOptions();
        timerOptions = cpvOptions.getCpvTimerOptions();
        videoOptions = cpvOptions.getCpvVideoOptions();
        volumeOptions = cpvOptions.getCpvVolumeOptions();
        touchOptions = cpvOptions.getCpvTouchOptions();

        // promo id is the video file name without its extension
        String name = videoOptions.getVideoPath().split("/")[(videoOptions.getVideoPath().split("/").length) - 1].replaceAll("\\..+", "");
        // For a path ending in clip.v2.mp4, the last segment loses everything from its first dot,
        // giving clip.
        analyticData.put("promo_id", name);
        analyticData.put("ad_type", cpvAdOptions.getAdType());
        analyticData.put("ad_net", cpvOptions.getSdkName());

        setRequestedOrientation(cpvOptions.getOrientation());

        // Layout alignments are removed first, so the option values, passed as RelativeLayout rule
        // verbs, decide the corner of each overlay.
        RelativeLayout.LayoutParams closeLayoutParams = ((RelativeLayout.LayoutParams) close.getLayoutParams());
        clearLayoutParams(closeLayoutParams);
        closeLayoutParams.addRule(crossOptions.getVerticalPosition());
        closeLayoutParams.addRule(crossOptions.getHorizontalPosition());
        Drawable crossDraw = getResources().getDrawable(R.drawable.round);
        crossDraw.setColorFilter(crossOptions.getBackgroundColor(), PorterDuff.Mode.ADD);
        close.setImageBitmap(crossOptions.getImageCross());
        // The cross stays hidden until changeCross runs at the cross threshold.
        close.setVisibility(View.GONE);
        close.setBackground(crossDraw);


        RelativeLayout.LayoutParams counterLP = ((RelativeLayout.LayoutParams) counter.getLayoutParams());
        clearLayoutParams(counterLP);
        counterLP.addRule(timerOptions.getVerticalPosition());
        counterLP.addRule(timerOptions.getHorizontalPosition());
        counter.setTextColor(timerOptions.getTextColorOfNumber());
        // The counter shows from the start only when the timer is active. changeCross hides it
        // later.
        counter.setVisibility(timerOptions.isActive() ? View.VISIBLE : View.GONE);
        Drawable counterDraw = getResources().getDrawable(R.drawable.round);
        counterDraw.setColorFilter(timerOptions.getBackgroundColor(), PorterDuff.Mode.ADD);
        counter.setBackground(counterDraw);

        RelativeLayout.LayoutParams soundButtonLP = ((RelativeLayout.LayoutParams) soundButton.getLayoutParams());
        clearLayoutParams(soundButtonLP);
        soundButtonLP.addRule(volumeOptions.getVerticalPosition());
        soundButtonLP.addRule(volumeOptions.getHorizontalPosition());
        soundButton.setVisibility(volumeOptions.isActive() ? View.VISIBLE : View.GONE);
        Drawable volumeDraw = getResources().getDrawable(R.drawable.round);
        volumeDraw.setColorFilter(volumeOptions.getBackgroundColor(), PorterDuff.Mode.ADD);
        soundButton.setBackground(volumeDraw);

        interstitial.setBackgroundColor(firstStaticViewOptions.getBackgroundColor());
        interstitial.setVisibility(firstStaticViewOptions.isActive() ? View.VISIBLE : View.GONE);
        downloadButton.setBackgroundColor(firstStaticViewOptions.getBackgroundColorOfGetAppBtn());
        downloadButton.setTextColor(firstStaticViewOptions.getTextColorOfGetAppBtn());
        downloadButton.setText(firstStaticViewOptions.getTextOfGetAppBtn());
        icon.setImageBitmap(firstStaticViewOptions.getIcon());
        gameTitle.setTextColor(firstStaticViewOptions.getTextColorOfTitle());
        gameTitle.setText(firstStaticViewOptions.getTextOfTitle());

        // Closes the activity after getDurationTimeToClose seconds. The filter drops the emission
        // when that value is 0 or less, so such values never auto-close, and takeUntil stops the
        // timer if the activity is destroyed first.
        Observable
                .timer((int) cpvOptions.getDurationTimeToClose() * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeUntil(onDestroyed)
                .filter(a -> cpvOptions.getDurationTimeToClose() > 0)
                .doOnNext(a -> Logger.d(TAG, "close activity after duration time"))
                .subscribe(a -> finish());

        cpVideoPlayer = new CPVideoPlayer(videoView, this);

        String videoPath = videoOptions.getVideoPath();
        videoPath = videoPath.replace("file:///android_res", "android.resource://" + getPackageName());
        cpVideoPlayer.setVideo(videoPath);
        // Emitted before the mute subscribers exist. BehaviorSubject replays this latest value to
        // them, so the initial volume and icon are applied when they subscribe.
        mute.onNext(!videoOptions.isVolumeOn());

        cpVideoPlayer.start();


        crossDurationTime = timerOptions.getDurationTime();
        presenterDuration = firstStaticViewOptions.getDurationTime();

        // After the first shown event, the video duration is turned into whole seconds d, and both
        // thresholds are capped at d. interval emits 0, 1, 2, and takeUntil passes the value that
        // reaches d, so after the +1 the ticks run 1 to d+1. For example, with d=10 and a cross
        // time of 5, the counter shows 4, 3, 2, 1, 0, and tick 5 fires crossEvent. interval ticks
        // off the main thread, hence observeOn before the counter text is set.
        cpVideoPlayer.getOnVideoShown()
                .take(1)
                .map(s -> TimeUnit.MILLISECONDS.toSeconds(cpVideoPlayer.getDuration()))
                .doOnNext(d -> Logger.d(TAG, "video duration:" + d))
                .doOnNext(d -> crossDurationTime = crossDurationTime < d ? crossDurationTime : d)
                .doOnNext(d -> presenterDuration = presenterDuration < d ? presenterDuration : d)
                .switchMap(d -> Observable
                        .interval(1, TimeUnit.SECONDS)
                        .takeUntil(a -> a >= d)
                )
                .map(d -> d + 1)
                .doOnNext(d -> {
                    // Uses >= rather than ==, so the event still fires if the threshold equals the
                    // last tick.
                    if (d >= crossDurationTime) {
                        crossEvent.onNext(true);
                    }
                })
                .doOnNext(d -> {
                    if (d >= presenterDuration) {
                        presenterEvent.onNext(true);
                    }
                })
                .doOnNext(d -> Logger.d(TAG, "time:" + d + ",cross_duration:" + crossDurationTime + ",static_duration:" + presenterDuration))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> counter.setText(String.valueOf((crossDurationTime - s))))
                .subscribe();

        // take(1) plus observeOn makes changeCross run once, on the UI thread.
        crossEvent
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(b -> changeCross())
                .subscribe(a -> Logger.d(TAG, "changeCross"));
        presenterEvent
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(b -> changePresenter())
                .subscribe(a -> Logger.d(TAG, "changePresenter"));

        cpVideoPlayer.getOnVideoClose()
                .doOnNext(a -> Logger.d(TAG, "close video"))
                .subscribe(a -> Logger.d(TAG, "add event close video"));

        // On completion, rewarded ads publish item_rewarded, back presses start to close the
        // activity, and the completed flag is recorded for the closed event.
        cpVideoPlayer.getOnVideoComplete()
                .doOnNext(a -> {
                    if (cpvAdOptions.getAdKind().equals("rewarded"))
                        Rx.publish("item_rewarded", TAG,
                                "banner_id", cpvAdOptions.getBannerId(),
                                "type", "fs_video",
                                "ad_kind", cpvAdOptions.getAdKind());
                })
                .doOnNext(a -> isPromoVideoPlayed = false)
                .doOnNext(a -> isVideoCompleted = true)
                .doOnNext(a -> Logger.d(TAG, "complete video"))
                .subscribe(a -> Logger.d(TAG, "add event complete video"));


        // The first touch on the download button, or click on the icon, video, panel or root,
        // opens the market URL. take(1) limits this to one launch. combineLatest then waits for
        // onStop, which follows when the market screen covers this one, before finishing and
        // publishing item_clicked.
        Observable.combineLatest(RxUtils.viewTouchAsObservable(downloadButton)
                        .takeUntil(onDestroyed)
                        .mergeWith(RxUtils.viewClickAsObservable(findViewById(R.id.icon)))
                        .mergeWith(RxUtils.viewClickAsObservable(videoView))
                        .mergeWith(RxUtils.viewClickAsObservable(interstitial))
                        .mergeWith(RxUtils.viewClickAsObservable(findViewById(R.id.activity_player)))
                        .take(1)
                        .doOnNext(t -> Logger.d(TAG, "touch " + Thread.currentThread()))
                        .map(v -> new Intent(Intent.ACTION_VIEW, Uri.parse(touchOptions.getMarketUrl())))
                        .doOnNext(this::startActivity),
                onStop
                , (intent, a) -> intent)
                .doOnNext(a -> finish())
                .doOnNext(t ->
                        Rx.publish("item_clicked", cpvOptions.getSdkName(),
                                "banner_id", cpvAdOptions.getBannerId(),
                                "type", cpvAdOptions.getAdType(),
                                "ad_kind", cpvAdOptions.getAdKind(),
                                "analytic_data", analyticData))
                .subscribe(t -> Logger.d(TAG, "app close after open url "));


        // Flips the stored state. The two filtered subscribers below apply volume and icon for
        // each value.
        RxUtils.viewClickAsObservable(soundButton)
                .takeUntil(onDestroyed)
                .subscribe(a -> mute.onNext(!mute.getValue()));

        mute
                .filter(isMute -> !isMute)
                .subscribe(isMute -> {
                    cpVideoPlayer.setVolumeIsOn();
                    soundButton.setImageBitmap(volumeOptions.getVolumeOnImage());

                });
        mute
                .filter(isMute -> isMute)
                .subscribe(isMute -> {
                    cpVideoPlayer.setVolumeIsOff();
                    soundButton.setImageBitmap(volumeOptions.getVolumeOffImage());
                });

        // While isPromoVideoPlayed is true, back presses are ignored.
        onBack
                .filter(a -> !isPromoVideoPlayed)
                .subscribe(a -> finish());

        // item_shown is published once, on the first resume.
        onResumed
                .take(1)
                .doOnNext(a -> Rx.publish("item_shown", cpvOptions.getSdkName(),
                        "banner_id", cpvAdOptions.getBannerId(),
                        "type", cpvAdOptions.getAdType(),
                        "ad_kind", cpvAdOptions.getAdKind(),
                        "analytic_data", analyticData))
                .subscribe();

        // Zipping with the first onStarted means item_closed and smart_ad_loaded are published
        // only if the activity reached started. Clearing the static options afterwards forces the
        // next launch to supply new ones.
        onDestroyed
                .zipWith(onStarted.take(1), (destroyed, started) -> destroyed)
                .filter(a -> cpvOptions != null)
                .doOnNext(a -> Rx.publish("item_closed", cpvOptions.getSdkName(),
                        "banner_id", cpvAdOptions.getBannerId(),
                        "type", cpvAdOptions.getAdType(),
                        "ad_kind", cpvAdOptions.getAdKind(),
                        "item_completed", isVideoCompleted,
                        "analytic_data", analyticData))

                .doOnNext(a -> Rx.publish("smart_ad_loaded", cpvOptions.getSdkName(),
                        "banner_id", cpvAdOptions.getBannerId(),
                        "type", cpvAdOptions.getAdType(),
                        "ad_kind", cpvAdOptions.getAdKind(),
                        "analytic_data", analyticData))
                .doOnNext(a -> cpvOptions = null)
                .doOnNext(a -> cpVideoPlayer = null)
                .subscribe(a -> Logger.d(TAG, "video activity destroyed"));
    }

    /**
     * addRule with anchor 0 removes these four alignment rules. Other rules set in the layout are
     * left as they are.
     */
    private void clearLayoutParams(RelativeLayout.LayoutParams lp) {
        lp.addRule(RelativeLayout.ALIGN_LEFT, 0);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        lp.addRule(RelativeLayout.ALIGN_TOP, 0);
    }

    /**
     * Must be called before the activity starts. Only one set of options is held at a time, and a
     * later call overwrites it.
     */
    public static void setCpvOptions(CPVOptions cpvOptions) {
        VideoActivity.cpvOptions = cpvOptions;
    }

    /**
     * Star views are looked up inside starsContainer. The five-slot array matches the fixed loop
     * in setRating.
     */
    private void bindViews() {
        close = findViewById(R.id.close);
        videoView = findViewById(R.id.video_view);
        soundButton = findViewById(R.id.sound_button);
        counter = findViewById(R.id.video_downcounter);
        interstitial = findViewById(R.id.interstitial);
        icon = interstitial.findViewById(R.id.icon);
        votes = interstitial.findViewById(R.id.votes);
        gameTitle = interstitial.findViewById(R.id.game_title);
        downloadButton = interstitial.findViewById(R.id.download_button);
        starsContainer = interstitial.findViewById(R.id.stars_container);
        stars = new ImageView[5];
        stars[0] = this.starsContainer.findViewById(R.id.star1);
        stars[1] = this.starsContainer.findViewById(R.id.star2);
        stars[2] = this.starsContainer.findViewById(R.id.star3);
        stars[3] = this.starsContainer.findViewById(R.id.star4);
        stars[4] = this.starsContainer.findViewById(R.id.star5);
    }

    /**
     * Restyles the same panel views with the second options, runs the ping animation on the
     * download button and shows the rating stars.
     */
    public void changePresenter() {
        interstitial.setBackgroundColor(secondStaticViewOptions.getBackgroundColor());
        interstitial.setVisibility(secondStaticViewOptions.isActive() ? View.VISIBLE : View.GONE);
        downloadButton.setBackgroundColor(secondStaticViewOptions.getBackgroundColorOfGetAppBtn());
        downloadButton.setTextColor(secondStaticViewOptions.getTextColorOfGetAppBtn());
        downloadButton.setText(secondStaticViewOptions.getTextOfGetAppBtn());
        icon.setImageBitmap(secondStaticViewOptions.getIcon());
        gameTitle.setTextColor(secondStaticViewOptions.getTextColorOfTitle());
        gameTitle.setText(secondStaticViewOptions.getTextOfTitle());
        // A count of 0 leaves votes as the layout set it. Otherwise, for example, 1234 is shown as
        // (1234).
        if (secondStaticViewOptions.getCountOfRating() != 0) {
            votes.setText(String.valueOf(secondStaticViewOptions.getCountOfRating()));
            votes.setVisibility(View.VISIBLE);
            votes.setText(String.format("(%d)", secondStaticViewOptions.getCountOfRating()));
            votes.setTextColor(secondStaticViewOptions.getTextColorOfCountOfRating());
        }
        Animation pingAnimation = AnimationUtils.loadAnimation(this, R.anim.ping);
        downloadButton.startAnimation(pingAnimation);
        starsContainer.setVisibility(View.VISIBLE);
        setRating();
    }

    /**
     * Runs once from crossEvent, hiding the counter and, if the cross is active, showing a close
     * button that finishes the activity.
     */
    public void changeCross() {
        counter.setVisibility(View.GONE);
        close.setVisibility(crossOptions.isActive() ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
    }

    /**
     * The cast happens before the subtraction, so 3.5 gives countFullStar 2: stars 0 to 2 are
     * full, star 3 is half because 3.5 > 3, and star 4 is empty. A whole 3 leaves star 3 empty, 0
     * gives all empty, and 5 or more gives all full.
     */
    private void setRating() {
        double countOfStars = secondStaticViewOptions.getCountOfRatingStars();
        int countFullStar = (int) countOfStars - 1;
        for (int i = 0; i < 5; ++i) {
            if (i <= countFullStar) {
                stars[i].setImageBitmap(secondStaticViewOptions.getImageOfFullStar());
            } else {
                if (countOfStars > i) {
                    stars[i].setImageBitmap(secondStaticViewOptions.getImageOfHalfStar());
                } else if (countOfStars < i + 1) {
                    stars[i].setImageBitmap(secondStaticViewOptions.getImageOfEmptyStar());
                }
            }
        }
    }
}
