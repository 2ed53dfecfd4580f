/*
 * Shows ad banners (SubstrateLayout views) either inside a caller's ViewGroup or in one shared
 * PopupWindow. It positions the content and its close button from an options map, then closes or
 * reloads banners through Rx events. Each presented banner is pushed into substrateLayout. The
 * constructor's chain then starts a stopper for it, which closes the banner on the first of four
 * triggers: activity stop, a refresh timer, a dismiss event or a matching failure. The chain also
 * switches to a new resumer, which publishes reload_standard whenever an activity of the same
 * class resumes. Closing goes through closeBanner, which signals closedSubstrateLayout, detaches
 * the view, dismisses the popup and publishes item_closed.
 */
package com.obrinex.standardbannerbase;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;
import com.obrinex.utils.Views;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Used as a process-wide singleton; its PopupWindow and subjects are shared by every banner it
 * shows.
 */
public class BannerPresenter {

    private static final String TAG =  "eco-standard-base-presenter";

    /**
     * Values mapped from each close trigger in stopper and passed to closeBanner as its reload
     * flag; true makes closeBanner publish reload_standard after item_closed.
     */
    private static final boolean SHOULD_RELOAD = true;
    private static final boolean SHOULD_NOT_RELOAD = false;

    /**
     * Receives every banner as it is presented; the constructor's chain turns each one into a
     * stopper and a resumer.
     */
    private PublishSubject<SubstrateLayout> substrateLayout = PublishSubject.create();
    /**
     * Receives every banner passed to closeBanner; a banner's stopper ends when it sees its own
     * layout here.
     */
    private PublishSubject<SubstrateLayout> closedSubstrateLayout = PublishSubject.create();


    /**
     * Indices into RelativeLayout.LayoutParams.getRules() that areViewsInSamePosition compares;
     * only these two horizontal parent alignments count.
     */
    private static final List<Integer> HORIZONTAL_ALIGN_RULES = new ArrayList<Integer>(){{
        add(RelativeLayout.ALIGN_PARENT_LEFT);
        add(RelativeLayout.ALIGN_PARENT_RIGHT);
    }};

    /**
     * There is a single popup, so at most one banner is shown in popup mode at a time; closeBanner
     * clears and dismisses it for every banner, including banners shown in a container.
     */
    private final PopupWindow popupWindow;

    private static BannerPresenter instance;

    /**
     * Creates the presenter on the first call and returns the same instance afterwards, so the
     * subscription built in the constructor lives as long as the process.
     */
    public static BannerPresenter getInstance(){
        if(instance == null){
            instance = new BannerPresenter();
        }

        return instance;
    }

    private BannerPresenter() {
        popupWindow = new PopupWindow();
        // Pairs each new banner with a fresh shouldReload subject shared by its stopper and
        // resumer. The stopper is started as a side effect. switchMap disposes the previous
        // banner's resumer, whose doFinally then drops its onResumed subscription. The chain is
        // subscribed once and never disposed.
        substrateLayout.map(substrateLayout -> Pair.create(substrateLayout, PublishSubject.<Boolean>create()))
                .doOnNext(pair -> {
                    stopper(pair.first, pair.second);
                })
                .switchMap(pair -> {
                    return resumer(pair.first, pair.second);
                }).subscribe();
    }

    boolean presentBanner(Activity vcActivity, SubstrateLayout mContentView, ViewGroup viewController, Map<String, Object> options) {
        // The container must belong to the given activity; otherwise nothing is closed or shown
        // and false is returned.
        if (!vcActivity.equals(viewController.getContext())) {
            Logger.e(TAG, "View Controller context is not a context of the current activity");
            return  false;
        }

        // instanceof is false here only for null, so a null content view is rejected.
        if(!(mContentView instanceof SubstrateLayout)){
            Logger.e(TAG,"Content View is not valid");
            return false;
        }
        // Banners already in the container are closed without a reload before the new one is
        // announced, so their stoppers end via closedSubstrateLayout before the new stopper
        // starts.
        for (int i = 0; i < viewController.getChildCount(); ++i) {
            if (viewController.getChildAt(i) instanceof  SubstrateLayout) {
                closeBanner((SubstrateLayout)viewController.getChildAt(i), false);
            }
        }
        // Emitted before the view is attached; this starts the banner's stopper and switches the
        // resumer to it.
        substrateLayout.onNext(mContentView);

        applyParams(vcActivity, mContentView, options);

        // Detached from any former parent first, because ViewGroup.addView throws if the child
        // already has a parent.
        Views.removeFromParent(mContentView);

        viewController.addView(mContentView);
        Rx.publish(
                "item_shown",
                TAG,
                "banner_id",
                mContentView.getBannerId(),
                "type",
                mContentView.getType(),
                "ad_kind",
                mContentView.getAdKind(),
                "analytic_data",
                mContentView.getAnalyticData()
        );
        return true;
    }

    /**
     * Popup variant. It returns false without logging when the context is not the given activity;
     * passing this check is also what makes the later cast to Activity hold.
     */
    boolean presentBanner(Activity vcActivity, SubstrateLayout mContentView, Context context, Map<String, Object> options) {
        if (!vcActivity.equals(context)) {
            return  false;
        }

        if(!(mContentView instanceof SubstrateLayout)){
            Logger.e(TAG,"Content View is not valid");
            return false;
        }

        // A banner still showing in the popup is closed without a reload, as in a container.
        if (popupWindow.isShowing()) {
            closeBanner((SubstrateLayout) popupWindow.getContentView(), false);
        }

        substrateLayout.onNext(mContentView);

        // The popup is sized from the close-button area's layout params, read before applyParams
        // may replace them.
        int width = mContentView.getCrossButtonArea().getLayoutParams().width;
        int height = mContentView.getCrossButtonArea().getLayoutParams().height;

        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        popupWindow.setContentView(mContentView);

        applyParams(context, mContentView, options);

        Views.removeFromParent(mContentView);

        // The popup is only shown when options contain view_options; without them the banner
        // becomes the content view but is not displayed.
        applyPopupParams((Activity) context, options);

        Rx.publish(
                "item_shown",
                TAG,
                "banner_id",
                mContentView.getBannerId(),
                "type",
                mContentView.getType(),
                "ad_kind",
                mContentView.getAdKind(),
                "analytic_data",
                mContentView.getAnalyticData()
        );
        return true;
    }

    private void applyPopupParams(Activity activity, Map<String, Object> options) {

        if(!options.containsKey("view_options")) return;

        Map<String, String> viewOptions = (Map<String, String>) options.get("view_options");
        String position = viewOptions.get("position");
        // The vertical and horizontal gravities are OR-ed into one Gravity value and shown at zero
        // offsets, anchored to the activity's root view.
        int horizontalGravity = ViewUtils.parseHorizontalGravity(position);
        int verticalGravity = ViewUtils.parseVerticalGravity(position);
        // Copies the activity window's attribute flags into the popup content's system UI
        // visibility.
        popupWindow.getContentView().setSystemUiVisibility(activity.getWindow().getAttributes().flags);
        popupWindow.showAtLocation(
                activity.getWindow().getDecorView().getRootView(),
                verticalGravity | horizontalGravity, 0, 0);
    }

    /**
     * Order matters: view options set the content's layout params first, so the cross options and
     * the overlap check below see the repositioned content.
     */
    private void applyParams(Context context, SubstrateLayout mContentView, Map<String, Object> options) {

        View vContent = mContentView.getBannerView();
        RelativeLayout mCrossArea = mContentView.getCrossButtonArea();

        applyViewOptions(mContentView, vContent, mCrossArea, options);

        View mCrossButton = mContentView.getCrossButton();

        applyCrossOptions(mCrossButton, mCrossArea, (RelativeLayout.LayoutParams) vContent.getLayoutParams(), options);

        // getRules() returns arrays indexed by rule verb. The cross counts as sharing the
        // content's side when both align to the same horizontal parent edge.
        int[] cRulePositionInParent = ((RelativeLayout.LayoutParams) mCrossButton.getLayoutParams()).getRules();
        int[] vRulePositionInParent = ((RelativeLayout.LayoutParams) vContent.getLayoutParams()).getRules();

        ViewUtils.setCrossInvisibleIfNotFits(
                context,
                mCrossButton,
                mCrossArea.getLayoutParams().width,
                areViewsInSamePosition(cRulePositionInParent, vRulePositionInParent)
        );
    }

    /**
     * Merges four close triggers and reacts only to the first (take(1)). The mapped Boolean
     * decides whether closeBanner requests a reload. A banner closed otherwise ends its stopper.
     */
    private void stopper(SubstrateLayout mContentView, PublishSubject<Boolean> shouldReload) {
        // Only logs. The real consumer of shouldReload is the resumer's takeUntil, so any value
        // emitted into it stops reloads on resume.
        shouldReload.doOnNext(isReload -> {
            Logger.d(TAG, "abortCondition");
        }).subscribe();
        // The stop trigger maps to no reload and leaves shouldReload silent, so the resumer stays
        // active and publishes reload_standard when an activity of the same class resumes again.
        Observable.mergeArray(
                ActivityCallback.onStop
                        .filter(activity -> activity.equals(mContentView.getContext()))
                        .doOnNext(aBoolean -> {
                            Logger.d(TAG, "item closed by stop");
                        }).map(activity -> SHOULD_NOT_RELOAD),
                Observable.just(mContentView.getBannerRefreshInterval())
                        .filter(integer -> mContentView.getType().equals("standard"))
                        .filter(integer -> !mContentView.isAutoRefresh())
                        .filter(integer -> integer > 0)
                        .switchMap(integer -> Observable.timer(integer, TimeUnit.SECONDS))
                        .doOnNext(aLong -> {
                            Logger.d(TAG, "item closed by timer");
                        })
                        .doOnNext(time -> {
                            shouldReload.onNext(true);
                        }).map(it -> SHOULD_RELOAD),
                Rx.subscribe("dismiss_standard")
                        .doOnNext(data -> {
                            Logger.d(TAG, "item closed by event");
                        })
                        .doOnNext(o -> {
                            shouldReload.onNext(SHOULD_RELOAD);
                        }).map(it -> SHOULD_NOT_RELOAD),
                Rx.subscribe("item_failed")
                        .filter(param -> mContentView.getBannerId().equals(param.get("banner_id")))
                        .doOnNext(param -> {
                            Logger.d(TAG, "item closed by error");
                        })
                .doOnNext(param -> {
                    shouldReload.onNext(SHOULD_RELOAD);
                })
                .map(it -> SHOULD_RELOAD))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(closedSubstrateLayout.filter(layout -> layout == mContentView))
                .doOnNext(reload -> {
                    dismissPopup();
                })
                .doOnNext(reload -> {
                    // closeBanner emits closedSubstrateLayout for this layout, which also
                    // completes this chain through takeUntil.
                    closeBanner(mContentView, reload);
                })
                .subscribe(aBoolean -> {
                    Logger.d(TAG, "stopper task has been completed");
                },
                throwable -> {
                    Logger.e(TAG, "error", throwable);
                });
    }

    /**
     * Returns the stream that switchMap subscribes to. The stream ends when shouldReload emits, or
     * is disposed when the next banner is presented.
     */
    private Observable<Activity> resumer(SubstrateLayout mContentView, PublishSubject<Boolean> shouldReload) {
        // Requests a reload whenever the banner's activity is resumed again
        BehaviorSubject<Activity> lastResumed = BehaviorSubject.create();
        // Subscribes to onResumed as soon as resumer is called. The BehaviorSubject keeps the
        // latest resumed activity for the returned stream, and doFinally disposes this
        // subscription.
        Disposable resumed = ActivityCallback.onResumed
                .doOnNext(activity -> {
                    lastResumed.onNext(activity);
                }).subscribe();
        // Activities are matched by class name, not by instance, so a recreated activity of the
        // same class still publishes reload_standard for this banner until shouldReload emits.
        return lastResumed
                .filter(activity -> activity.getClass()
                        .getCanonicalName()
                        .equals(mContentView.getContext().getClass().getCanonicalName()))
                .doOnNext(activity -> {
                    Logger.d(TAG, "lastResumed same");
                })
                .doOnNext(activity -> {
                    Logger.d(TAG, "item resumed");
                })
                .filter(activity -> activity.getClass()
                        .getCanonicalName()
                        .equals(mContentView.getContext().getClass().getCanonicalName()))
                .doOnNext(time -> Rx.publish("reload_standard", TAG, "banner_id", mContentView.getBannerId()))
                .takeUntil(shouldReload)
                .doFinally(resumed::dispose);
    }

    /**
     * The flag is unboxed, so a null value throws. The shared popup is cleared and dismissed even
     * when the banner lives in a container.
     */
    private void closeBanner(SubstrateLayout mContentView, Boolean shouldReload) {
        Logger.d(TAG, "closeBanner");
        closedSubstrateLayout.onNext(mContentView);
        Views.removeFromParent(mContentView);
        popupWindow.setContentView(null);
        popupWindow.dismiss();
        Logger.d(TAG, "close popupWindow");
        Rx.publish(
                "item_closed",
                TAG,
                "banner_id",
                mContentView.getBannerId(),
                "type",
                mContentView.getType(),
                "ad_kind",
                mContentView.getAdKind(),
                "analytic_data",
                mContentView.getAnalyticData()
        );
        // For example, a timer close publishes item_closed then reload_standard, while a stop or
        // dismiss_standard close publishes item_closed only.
        if(shouldReload) {
            Rx.publish("reload_standard", TAG, "banner_id", mContentView.getBannerId());
        }
    }

    private void dismissPopup() {
        popupWindow.setContentView(null);
        popupWindow.dismiss();
    }

    /**
     * Example: both arrays hold TRUE at ALIGN_PARENT_RIGHT, so the result is true. One left and
     * one right gives false, and so does neither aligned (both 0), because the shared value must
     * be TRUE.
     */
    private boolean areViewsInSamePosition(int[] rulePositionInParent1, int[] rulePositionInParent2) {
        for (int pos : HORIZONTAL_ALIGN_RULES) {
            if(rulePositionInParent1[pos] == rulePositionInParent2[pos]
                && rulePositionInParent1[pos] == RelativeLayout.TRUE){
                return true;
            }
        }
        return  false;
    }

    private void applyCrossOptions(View mCrossButton, RelativeLayout mCrossArea, RelativeLayout.LayoutParams layoutParams, Map<String, Object> options) {
        // Every cross setting is an optional key; without cross_options the button and its area
        // are left as they are.
        if(!options.containsKey("cross_options")) return;

        Map<String, Object> optionsCross = (Map<String, Object>) options.get("cross_options");

        if(optionsCross.containsKey("position")) {
            String crossPosition = (String) optionsCross.get("position");
            int horizontalPos = ViewUtils.parseCrossHorizontalPosition(crossPosition);
            int verticalPos = ViewUtils.parseCrossVerticalPosition(crossPosition);
            mCrossButton.setLayoutParams(ViewUtils.applyCrossPosition(
                    (RelativeLayout.LayoutParams) mCrossButton.getLayoutParams(),
                    horizontalPos,
                    verticalPos));
        }
        if(optionsCross.containsKey("is_active")) {
            // is_active must be an Integer: 1 means active and any other number inactive. A value
            // of another type fails the cast.
            int visibility = ViewUtils.applyCrossIsActive((int) optionsCross.get("is_active") == 1);
            mCrossButton.setVisibility(visibility);
        }
        if(optionsCross.containsKey("default_close_button_position")){
            // The cross area's params are rebuilt from the cross button's params and the content's
            // params already positioned by applyViewOptions.
            boolean isCrossInDefaultPosition = (boolean) optionsCross.get("default_close_button_position");
            mCrossArea.setLayoutParams(ViewUtils
                    .applyCrossDefaultPosition(
                            (RelativeLayout.LayoutParams) mCrossButton.getLayoutParams(),
                            layoutParams,
                            isCrossInDefaultPosition));
        }
    }

    private void applyViewOptions(RelativeLayout mContentView, View vContent, RelativeLayout mCrossArea, Map<String, Object> options) {
        if(!options.containsKey("view_options")) return;

        Map<String, String> viewOptions = (Map<String, String>) options.get("view_options");
        String position = viewOptions.get("position");
        // The same horizontal and vertical pair positions the container, the banner view and the
        // cross area.
        int horizontalPosition = ViewUtils.parseViewHorizontalPosition(position);
        int verticalPosition = ViewUtils.parseViewVerticalPosition(position);
        mContentView.setLayoutParams(ViewUtils.applyViewPositionParams(
                horizontalPosition,
                verticalPosition,
                mContentView.getLayoutParams()
        ));
        vContent.setLayoutParams(ViewUtils.applyViewPositionParams(
                horizontalPosition,
                verticalPosition,
                vContent.getLayoutParams()
        ));
        // The cross area is placed relative to the content's just-updated params, so this call
        // must follow the vContent update.
        mCrossArea.setLayoutParams(ViewUtils.applyViewCrossParams(
                horizontalPosition,
                verticalPosition,
                (RelativeLayout.LayoutParams) vContent.getLayoutParams(),
                (RelativeLayout.LayoutParams) mCrossArea.getLayoutParams()
        ));

    }



}
