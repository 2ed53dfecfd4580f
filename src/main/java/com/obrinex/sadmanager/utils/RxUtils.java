package com.obrinex.sadmanager.utils;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sources that emit synchronously on subscription, so a caller can read what they set right after
 * subscribing.
 */
public class RxUtils {

    /** Each element of the array, in order; a null array gives nothing. */
    public static Observable<JSONObject> fromJsonArray(JSONArray array) {
        if (array == null) {
            return Observable.empty();
        }
        return Observable.range(0, array.length())
                .map(array::getJSONObject);
    }

    /** The object's top-level keys with their values as they are (nested objects stay JSON). */
    public static Observable<Map<String, Object>> parseMapFromJsonObject(JSONObject object) {
        return Observable.fromCallable(() -> {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
            return map;
        });
    }

    /** The map itself; null gives an empty map. */
    public static Observable<Map<String, Object>> parseMapFromMap(Map<String, Object> map) {
        return Observable.just(map == null ? new HashMap<>() : map);
    }

    /** The bitmap as PNG bytes. */
    public static Observable<byte[]> bitmapToByte(Bitmap bitmap) {
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        });
    }

    /** One number from 0 up to bound; nothing when bound is not above 0. */
    public static Observable<Integer> randomIntObservable(int bound) {
        return Observable.just(bound)
                .filter(size -> size > 0)
                .map(size -> new Random().nextInt(size));
    }

    /** The view on each click. */
    public static Observable<View> viewClickAsObservable(View view) {
        return Observable.create(emitter -> view.setOnClickListener(emitter::onNext));
    }

    /** The view each time a touch starts on it; the touch goes on to the view. */
    public static Observable<View> viewTouchAsObservable(View view) {
        return Observable.create(emitter -> view.setOnTouchListener((touched, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                emitter.onNext(touched);
            }
            return false;
        }));
    }
}
