/*
 * Wraps a VideoView and turns its prepare, completion and error callbacks, plus the host
 * activity's resume, pause and destroy signals, into Rx subjects. The constructor wires everything
 * once; setVideo then loads a file, and each prepare reports the duration on onVideoShown and
 * starts a 250 ms position counter on timerVideo. Pauses save the position and resumes seek back
 * to it until playback ends; after that, resumes jump to one second before the end. Completion or
 * error reports the final position on onVideoComplete, and destroy emits on onVideoClose and
 * completes the subjects.
 */
package com.obrinex.crosspromovideo;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * The Disposables returned by the subscribe calls below are not kept, so the lint check for unused
 * results is silenced.
 */
@SuppressLint("CheckResult")
public class CPVideoPlayer {

    private static final String TAG = "eco-cpv-player";

    private VideoView videoView;
    private RxActivity rxActivity;
    /**
     * Saved by the pause handler and restored by the later resume handler.
     */
    private int seekPosition;

    private MediaPlayer mediaPlayer;
    // The volume the setters last asked for; each prepared player gets it.
    private float volume = 1f;

    private int duration;

    /**
     * An AsyncSubject delivers only its last value, and only once completed, so subscribers get
     * the player that finished.
     */
    private AsyncSubject<MediaPlayer> onVideoCompleted = AsyncSubject.create();
    private PublishSubject<MediaPlayer> onVideoPrepared = PublishSubject.create();
    private AsyncSubject<MediaPlayer> onVideoError = AsyncSubject.create();

    /**
     * Receives the finished player once, then completes; that completion ends the resume and pause
     * handlers, and its value arms the after-playback resume handler.
     */
    private PublishSubject<MediaPlayer> onVideoPlayed = PublishSubject.create();

    private PublishSubject<Integer> onVideoShown = PublishSubject.create();
    private PublishSubject<Integer> onVideoComplete = PublishSubject.create();
    private PublishSubject<Integer> onVideoClose = PublishSubject.create();

    private final long UPDATE_COUNTER_TIME = 250;

    /**
     * Starts at 0 so a subscriber sees a position at once, even before the first tick.
     */
    private BehaviorSubject<Integer> timerVideo = BehaviorSubject.createDefault(0);

    private void subscribeToVideo(VideoView videoView, RxActivity rxActivity) {

        // Seed the subjects with the initial player instance
        onVideoCompleted.onNext(mediaPlayer);
        onVideoPrepared.onNext(mediaPlayer);
        onVideoError.onNext(mediaPlayer);

        // Completing right after onNext is what releases the value from the AsyncSubject; without
        // it, nothing downstream fires.
        videoView.setOnCompletionListener(mediaPlayer -> {
            onVideoCompleted.onNext(mediaPlayer);
            onVideoCompleted.onComplete();
        });

        videoView.setOnPreparedListener(mediaPlayer -> onVideoPrepared.onNext(mediaPlayer));
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            onVideoError.onNext(mediaPlayer);
            onVideoError.onComplete();
            // Returning true tells VideoView the error is handled, so it does not go on to its own
            // error handling.
            return true;
        });

        // Whichever of completion or error comes first reports the player's position on
        // onVideoComplete, then passes the player to onVideoPlayed and completes it.
        onVideoCompleted.mergeWith(onVideoError)
                .takeUntil(rxActivity.onDestroyed)
                .doOnNext(v -> onVideoComplete.onNext(v.getCurrentPosition()))
                .doOnNext(onVideoPlayed::onNext)
                .doOnNext(v -> onVideoPlayed.onComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                });

        // On each prepare, releases the placeholder, keeps the player for the volume setters and
        // gives it the volume asked for, records the duration and emits it on onVideoShown. It
        // then pushes the position into timerVideo every 250 ms until completion or pause, and
        // again from a resume with no stop since the pause (after a stop the view prepares a new
        // player). concatMap holds a later prepare's timer until the current one stops.
        onVideoPrepared
                .takeUntil(rxActivity.onDestroyed)

                .doOnNext(v -> { if (mediaPlayer != v) mediaPlayer.release(); })
                .doOnNext(v -> mediaPlayer = v)
                .doOnNext(v -> v.setVolume(volume, volume))

                .doOnNext(v -> duration = v.getDuration())
                .doOnNext(v -> onVideoShown.onNext(v.getDuration()))

                .concatMap(mp -> Observable.interval(UPDATE_COUNTER_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .takeUntil(onVideoCompleted)
                        .map(y -> mp.getCurrentPosition())
                        .takeUntil(rxActivity.onPaused)
                        .repeatWhen(paused -> paused.flatMap(p -> rxActivity.onResumed.take(1)).takeUntil(rxActivity.onStop)))
                .doOnError(t -> Logger.e(TAG, t))
                .onErrorResumeNext(Observable.empty())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> timerVideo.onNext(value));

        // skip(1) ignores the first resume signal. Each later one puts seekPosition on timerVideo,
        // so the counter shows it before the next tick, then seeks and restarts. This stops once
        // playback has ended or errored.
        rxActivity.onResumed
                .skip(1)
                .takeUntil(onVideoPlayed.mergeWith(onVideoError))
                .subscribe(aVoid -> {
                            timerVideo.onNext(seekPosition);
                            videoView.seekTo(seekPosition);
                            videoView.start();
                        }
                );

        // Active only after onVideoPlayed has emitted, so it never overlaps the handler above; for
        // example, with duration 30000 a resume seeks to 29000.
        rxActivity.onResumed
                .withLatestFrom(onVideoPlayed, (aVoid, v) -> v)
                .subscribe(aVoid -> {
                            videoView.seekTo(duration - 1000);
                            videoView.start();
                        }
                );

        // Saves the position so the resume handler can return to it; this stops after playback
        // ends or errors.
        rxActivity.onPaused
                .takeUntil(onVideoPlayed.mergeWith(onVideoError))
                .subscribe(aVoid -> {
                            videoView.pause();
                            seekPosition = videoView.getCurrentPosition();
                        }
                );

        rxActivity.onDestroyed
                .subscribe(aVoid -> {
                            // Completing these subjects ends their subscribers' chains;
                            // onVideoClose emits 0 once before completing.
                            this.videoView = null;

                            onVideoPlayed.onComplete();
                            onVideoPrepared.onComplete();
                            onVideoCompleted.onComplete();
                            onVideoClose.onNext(0);
                            onVideoClose.onComplete();
                            onVideoError.onComplete();

                            mediaPlayer = null;
                        }
                );
    }


    CPVideoPlayer(VideoView videoView, RxActivity rxActivity) {
        this.videoView = videoView;
        this.rxActivity = rxActivity;

        // Stands in until the first prepare replaces it with the player in use and releases it.
        mediaPlayer = new MediaPlayer();

        // The player must already be assigned here, because the seeding calls pass it and the
        // first prepare releases it.
        subscribeToVideo(videoView, rxActivity);
    }

    void setVideo(String videoPath) {
        // Loading is asynchronous; the prepare listener fires later and drives the counter chain.
        videoView.setVideoPath(videoPath);
    }

    void start() {
        videoView.start();
    }

    void setVolumeIsOn() {
        volume = 1f;
        // Before the first prepare this only reaches the placeholder; the stored volume carries
        // the level over to the prepared player.
        mediaPlayer.setVolume(1f, 1f);
    }

    void setVolumeIsOff() {
        volume = 0f;
        mediaPlayer.setVolume(0f, 0f);
    }

    public PublishSubject<Integer> getOnVideoShown() {
        return onVideoShown;
    }

    public PublishSubject<Integer> getOnVideoComplete() {
        return onVideoComplete;
    }

    public PublishSubject<Integer> getOnVideoClose() {
        return onVideoClose;
    }

    public BehaviorSubject<Integer> getTimerVideo() {
        return timerVideo;
    }

    /**
     * Milliseconds from the latest prepared player; 0 until the first prepare.
     */
    int getDuration() {
        return duration;
    }

}
