/*
 * Static helpers that turn position strings into RelativeLayout rule verbs or Gravity constants
 * and build new RelativeLayout.LayoutParams from them. Vertical parsers test the string's prefix
 * ("bottom", "top") and horizontal parsers its suffix ("right", "left"), so one string carries
 * both axes. The cross parsers know only two choices per axis, while the view parsers fall back to
 * centering. Every apply method returns a new params object that copies only width and height, so
 * rules on the passed params are dropped.
 */
package com.obrinex.standardbannerbase;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obrinex.utils.info.DeviceInfo;

public class ViewUtils {
    private static final String TAG = "eco-standard-base-view-utils";

    /**
     * The result holds just the two given rules; rules on the incoming params are not carried
     * over.
     */
    public static RelativeLayout.LayoutParams applyCrossPosition(RelativeLayout.LayoutParams params, int PositionHorizontal, int PositionVertical) {

        RelativeLayout.LayoutParams button = new RelativeLayout.LayoutParams(params.width, params.height);
        button.addRule(PositionHorizontal);
        button.addRule(PositionVertical);

        return button;
    }

    /**
     * Example with a 300 x 100 banner and a 40 x 40 cross: the default position gives 340 x 120,
     * otherwise 380 x 100. A MATCH_PARENT width is kept as is instead of being added to. The
     * result is always centered.
     */
    public static RelativeLayout.LayoutParams applyCrossDefaultPosition(RelativeLayout.LayoutParams crossParams, RelativeLayout.LayoutParams layoutParams, boolean isDefaultCrossPosition) {

        crossParams = new RelativeLayout.LayoutParams(crossParams.width, crossParams.height);

        int layoutWidth = layoutParams.width + crossParams.width * 2;
        int layoutHeight = layoutParams.height;

        RelativeLayout.LayoutParams tmpLayoutParams;

        if(isDefaultCrossPosition) {
            if(layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                tmpLayoutParams = new RelativeLayout.LayoutParams(layoutParams.width + crossParams.width, layoutParams.height + crossParams.height / 2);
            } else {
                tmpLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.height + crossParams.height / 2);
            }
        } else {
            tmpLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        }

        tmpLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        return tmpLayoutParams;
    }

    /**
     * Off-center axes are shrunk halfway toward the banner size: a 340 wide area beside a 300 wide
     * banner becomes 340 - 20 = 320; a 120 high area over a 100 high banner becomes 110. Centered
     * axes keep the area's size.
     */
    public static RelativeLayout.LayoutParams applyViewCrossParams(int PositionHorizontal, int PositionVertical, RelativeLayout.LayoutParams bannerParams, RelativeLayout.LayoutParams layoutParams){

        RelativeLayout.LayoutParams tmpLayoutParams = applyViewPositionParams(
                PositionHorizontal, PositionVertical, layoutParams);

        if (PositionHorizontal != RelativeLayout.CENTER_HORIZONTAL) {
            tmpLayoutParams.width =
                    layoutParams.width - (layoutParams.width - bannerParams.width) / 2;
        }

        if (PositionVertical != RelativeLayout.CENTER_VERTICAL) {
            tmpLayoutParams.height =
                    layoutParams.height - (layoutParams.height - bannerParams.height) / 2;
        }

        return tmpLayoutParams;
    }

    /**
     * Accepts any ViewGroup.LayoutParams, so it also converts params from other layout types into
     * RelativeLayout ones.
     */
    public static RelativeLayout.LayoutParams applyViewPositionParams(int PositionHorizontal, int PositionVertical, ViewGroup.LayoutParams layoutParams) {
        RelativeLayout.LayoutParams tmpLayoutParams;

        tmpLayoutParams = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
        tmpLayoutParams.addRule(PositionHorizontal);
        tmpLayoutParams.addRule(PositionVertical);

        return tmpLayoutParams;
    }

    /**
     * INVISIBLE keeps the cross's space in the layout, unlike GONE.
     */
    public static void setCrossInvisibleIfNotFits(Context context, View cross, int viewWidth, boolean areCrossAndViewInOnePartition) {
        if(!isCrossFitsInScreen(context, viewWidth, areCrossAndViewInOnePartition)) {
            cross.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sharing the view's horizontal partition fails regardless of width; otherwise the width must
     * be strictly below the screen width.
     */
    private static boolean isCrossFitsInScreen(Context context, int viewWidth, boolean areCrossAndViewInOnePartition) {
        return !areCrossAndViewInOnePartition && DeviceInfo.getScreenWidth(context) > viewWidth;
    }

    /**
     * Any string not starting with "bottom" maps to the top edge.
     */
    static int parseCrossVerticalPosition(String position){
        int PositionVertical;

        if(position.startsWith("bottom")) {
            PositionVertical = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else {
            PositionVertical = RelativeLayout.ALIGN_PARENT_TOP;
        }

        return PositionVertical;
    }

    /**
     * Any string not ending with "right" maps to the left edge; there is no centered case for the
     * cross.
     */
    static int parseCrossHorizontalPosition(String position){
        int PositionHorizontal;

        if(position.endsWith("right")) {
            PositionHorizontal = RelativeLayout.ALIGN_PARENT_RIGHT;
        } else {
            PositionHorizontal = RelativeLayout.ALIGN_PARENT_LEFT;
        }

        return PositionHorizontal;
    }

    /**
     * Same prefix rule as the cross parser, but unmatched strings center instead of defaulting to
     * top.
     */
    static int parseViewVerticalPosition(String position){
        int PositionVertical;

        if(position.startsWith("bottom")) {
            PositionVertical = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else if(position.startsWith("top")) {
            PositionVertical = RelativeLayout.ALIGN_PARENT_TOP;
        } else {
            PositionVertical = RelativeLayout.CENTER_VERTICAL;
        }

        return PositionVertical;
    }

    static int parseViewHorizontalPosition(String position){

        int PositionHorizontal;

        if(position.endsWith("right")) {
            PositionHorizontal = RelativeLayout.ALIGN_PARENT_RIGHT;
        } else if(position.endsWith("left")) {
            PositionHorizontal = RelativeLayout.ALIGN_PARENT_LEFT;
        } else {
            PositionHorizontal = RelativeLayout.CENTER_HORIZONTAL;
        }

        return PositionHorizontal;
    }

    /**
     * Gravity counterparts of the view parsers, with the same prefix and fallback rules.
     */
    static int parseVerticalGravity(String position){

        int gravity;

        if(position.startsWith("bottom")) {
            gravity = Gravity.BOTTOM;
        } else if(position.startsWith("top")){
            gravity = Gravity.TOP;
        } else {
            gravity = Gravity.CENTER_VERTICAL;
        }

        return gravity;
    }

    static int parseHorizontalGravity(String position){

        int gravity;

        if(position.endsWith("right")){
            gravity = Gravity.RIGHT;
        } else if(position.endsWith("left")) {
            gravity = Gravity.LEFT;
        } else {
            gravity = Gravity.CENTER_HORIZONTAL;
        }

        return gravity;
    }

    /**
     * GONE removes the cross from layout entirely, so it takes no space.
     */
    public static int applyCrossIsActive(final boolean isActive){
        return (isActive?View.VISIBLE:View.GONE);
    }
}
