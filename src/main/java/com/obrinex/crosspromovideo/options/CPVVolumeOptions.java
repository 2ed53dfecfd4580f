/*
 * Builds volume-button settings from a loosely typed key/value map, filling in built-in defaults
 * for any key that is absent. The constructor runs five independent Rx chains over the observable
 * returned by RxUtils.parseMapFromMap. They cover background colour, muted icon, unmuted icon,
 * active flag and placement, and each writes its result into a field as a side effect. Any chain
 * that fails stores a wrapped exception in a shared field, which the constructor throws after all
 * five chains have been subscribed. Getters then expose the stored values, turning the image bytes
 * back into bitmaps on demand.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.crosspromovideo.R;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so every non-transient field must be serializable as well; this is why the icons
 * are held as byte arrays rather than Bitmap objects.
 */
public class CPVVolumeOptions implements Serializable {

    private final static transient String TAG = "eco-cpv-volume";

    /**
     * Packed ARGB int as produced by android.graphics.Color, either parsed from the map or taken
     * from the default in the first chain.
     */
    private int backgroundColor;

    /**
     * Bytes produced by RxUtils.bitmapToByte, decoded back into a Bitmap by the getters.
     */
    private byte[] volumeOnImage;
    private byte[] volumeOffImage;

    private boolean isActive;

    private int position;
    private int horizontalPosition;
    private int verticalPosition;

    /**
     * Shared by every error consumer in the constructor, and transient so that it is never
     * serialized. Each failing chain overwrites it, so when several keys are malformed only one of
     * the errors survives.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPVVolumeOptions(final Map<String, Object> map,
                            final Activity activity) {
        // The same observable is subscribed to five times, once per setting, so every chain sees
        // the map independently.
        Observable<Map<String, Object>> mapObservable = RxUtils.parseMapFromMap(map);

        // When "background_color" is missing, the filter lets nothing through and defaultIfEmpty
        // supplies the colour. When it is present, the value must be a String, or the cast fails
        // and the chain takes its error path.
        mapObservable
                .filter(new Predicate<Map<String, Object>>() {
                    @Override
                    public boolean test(Map<String, Object> stringObjectMap) throws Exception {
                        return stringObjectMap.containsKey("background_color");
                    }
                }).map(new Function<Map<String, Object>, String>() {
            @Override
            public String apply(Map<String, Object> stringObjectMap) throws Exception {
                return (String) stringObjectMap.get("background_color");
            }
        }).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // The string is rewritten by rgbaToArgb before Color.parseColor sees it.
                // parseColor throws IllegalArgumentException on a format it does not know, which
                // ends up in the error path below.
                return com.obrinex.utils.Color.rgbaToArgb(s);
            }
        }).map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
                return Color.parseColor(s);
            }
        }).defaultIfEmpty(Color.argb((int) (255 * 0.5), 233, 0, 0))
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        // The field is assigned here rather than in the subscriber, so the default
                        // value reaches the field too.
                        backgroundColor = integer;
                        return backgroundColor;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> apply(Throwable throwable) throws Exception {
                // Every failure is wrapped in OnErrorNotImplementedException, naming the key
                // involved and keeping the original cause. The error consumer relies on this,
                // because it casts whatever throwable it receives to that type.
                return Observable.error(
                        new OnErrorNotImplementedException(
                                "\nCPVVolumeOptions: background_color parse error", throwable));
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Logger.d(TAG, String.format("background_color: %d", integer));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
            }
        });

        // Muted icon: the map value must already be a Bitmap, and a value of any other type fails
        // the cast and goes to the error path.
        mapObservable.filter(new Predicate<Map<String, Object>>() {
            @Override
            public boolean test(Map<String, Object> stringObjectMap) throws Exception {
                return stringObjectMap.containsKey("image_volume_off");
            }
        }).map(new Function<Map<String, Object>, Bitmap>() {
            @Override
            public Bitmap apply(Map<String, Object> stringObjectMap) throws Exception {
                return (Bitmap) stringObjectMap.get("image_volume_off");
            }
        }).defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sound_off_btn))
                .flatMap(new Function<Bitmap, ObservableSource<byte[]>>() {
                    // flatMap is used because RxUtils.bitmapToByte returns an observable. The byte
                    // array is stored only when that observable emits.
                    @Override
                    public ObservableSource<byte[]> apply(Bitmap bitmap) throws Exception {
                        return RxUtils.bitmapToByte(bitmap);
                    }
                })
                .map(new Function<byte[], byte[]>() {
                    @Override
                    public byte[] apply(byte[] bytes) throws Exception {
                        volumeOffImage = bytes;
                        return volumeOffImage;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends byte[]>>() {
            @Override
            public ObservableSource<? extends byte[]> apply(Throwable throwable) throws Exception {
                return Observable.error(
                        new OnErrorNotImplementedException(
                                "\nCPVVolumeOptions: image_volume_off parse error", throwable));
            }
        }).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                Logger.d(TAG, String.format("image_volume_off find"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
            }
        });

        // Unmuted icon, handled in the same way as the muted one but falling back to
        // R.drawable.sound_on_btn.
        mapObservable.filter(new Predicate<Map<String, Object>>() {
            @Override
            public boolean test(Map<String, Object> stringObjectMap) throws Exception {
                return stringObjectMap.containsKey("image_volume_on");
            }
        }).map(new Function<Map<String, Object>, Bitmap>() {
            @Override
            public Bitmap apply(Map<String, Object> stringObjectMap) throws Exception {
                return (Bitmap) stringObjectMap.get("image_volume_on");
            }
        }).defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sound_on_btn))
                .flatMap(new Function<Bitmap, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Bitmap bitmap) throws Exception {
                        return RxUtils.bitmapToByte(bitmap);
                    }
                })
                .map(new Function<byte[], byte[]>() {
                    @Override
                    public byte[] apply(byte[] bytes) throws Exception {
                        volumeOnImage = bytes;
                        return volumeOnImage;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends byte[]>>() {
            @Override
            public ObservableSource<? extends byte[]> apply(Throwable throwable) throws Exception {
                return Observable.error(
                        new OnErrorNotImplementedException(
                                "\nCPVVolumeOptions: image_volume_on parse error", throwable));
            }
        }).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                Logger.d(TAG, String.format("image_volume_on find"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
            }
        });

        mapObservable.filter(new Predicate<Map<String, Object>>() {
            @Override
            public boolean test(Map<String, Object> stringObjectMap) throws Exception {
                return stringObjectMap.containsKey("is_active");
            }
        }).map(new Function<Map<String, Object>, Boolean>() {
            @Override
            public Boolean apply(Map<String, Object> stringObjectMap) throws Exception {
                // Accepts either a Boolean or an int-like value. For example, 0 gives false, while
                // 1 or 5 gives true. A value of any other type, such as a String, throws
                // ClassCastException, which is wrapped below.
                Object object = stringObjectMap.get("is_active");
                if (object instanceof Boolean)
                    return (boolean) stringObjectMap.get("is_active");
                else {
                    return (int) stringObjectMap.get("is_active") != 0;
                }
            }

        }).defaultIfEmpty(true)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        isActive = aBoolean;
                        return aBoolean;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                return Observable.error(
                        new OnErrorNotImplementedException(
                                "\nCPVVolumeOptions: is_active parse error", throwable));
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                Logger.d(TAG, String.format("is_active: %s", b));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
            }
        });

        // Placement: the pair from parsePosition is split, with its first element going to
        // verticalPosition and its second to horizontalPosition. These fields are set in doOnNext
        // before the subscriber logs the pair.
        mapObservable.filter(new Predicate<Map<String, Object>>() {
            @Override
            public boolean test(Map<String, Object> stringObjectMap) throws Exception {
                return stringObjectMap.containsKey("position");
            }
        }).map(new Function<Map<String, Object>, String>() {
            @Override
            public String apply(Map<String, Object> stringObjectMap) throws Exception {
                return (String) stringObjectMap.get("position");
            }
        }).defaultIfEmpty("top_left")
                .map(new Function<String, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> apply(String s) throws Exception {
                        return parsePosition(s);
                    }
                }).doOnNext(new Consumer<Pair<Integer, Integer>>() {
            @Override
            public void accept(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                // The stored numbers are RelativeLayout rule constants, meant for a call such as
                // addRule, not pixel offsets.
                verticalPosition = integerIntegerPair.first;
            }
        }).doOnNext(new Consumer<Pair<Integer, Integer>>() {
            @Override
            public void accept(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                horizontalPosition = integerIntegerPair.second;
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Pair<Integer, Integer>>>() {
            @Override
            public ObservableSource<? extends Pair<Integer, Integer>> apply(Throwable throwable) throws Exception {
                return Observable.error(
                        new OnErrorNotImplementedException(
                                "\nCPVVolumeOptions: position parse error", throwable));
            }
        }).subscribe(new Consumer<Pair<Integer, Integer>>() {
            @Override
            public void accept(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                Logger.d(TAG, String.format("position: %d:%d", integerIntegerPair.first, integerIntegerPair.second));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
            }
        });

        // Rethrow the last parse error collected by the subscriptions above
        if (onErrorNotImplementedException != null)
            throw onErrorNotImplementedException;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Bitmap getVolumeOnImage() {
        // Decodes the stored bytes on every call, so each call returns a new Bitmap instance.
        return BitmapFactory.decodeByteArray(volumeOnImage, 0, volumeOnImage.length);
    }

    public Bitmap getVolumeOffImage() {
        // Same as getVolumeOnImage, but for the muted icon bytes.
        return BitmapFactory.decodeByteArray(volumeOffImage, 0, volumeOffImage.length);
    }

    public boolean isActive() {
        return isActive;
    }

    public int getPosition() {
        return position;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalPosition() {
        return verticalPosition;
    }

    // The input is ignored; the same fixed pair is always returned
    private Pair<Integer, Integer> parsePosition(String s) {
        // The first element is the vertical rule and the second the horizontal rule, matching the
        // order the constructor unpacks them in.
        return Pair.create(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
    }
}
