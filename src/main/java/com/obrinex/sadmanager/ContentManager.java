/*
 * Keeps the process-wide SmartAds content and behaviour models in step with remote configuration.
 * Loading the class registers a listener with ACSConfigManager. On the first app config JSON
 * published on the Rx bus, it turns the acs options into providers and asks the manager to fetch
 * their configs. When a fetch completes, the waiting config is applied only if three things hold:
 * launch-screen content has loaded, at least two seconds have passed, and the behaviour version
 * differs from the current one. The update callback then rebuilds the static SmartAds and
 * SmartAdsBehavior objects that the getters return.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.acsconfig.ACSConfigManagerListener;
import com.obrinex.acsconfig.ACSProvider;
import com.obrinex.acsconfig.AcsConfig;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentManager {

    /**
     * Used both as the log tag and as the sender argument in every Rx.publish call in this class.
     */
    static String TAG = "eco-mcontent";

    /**
     * Null until didUpdateConfigForProviders first reports the smartads key, then replaced with a
     * new instance on each such update.
     */
    static SmartAds smartAds;
    /**
     * Null until an update reports the smartads_behaviour key, then rebuilt from that provider's
     * versions and config values each time.
     */
    static SmartAdsBehavior smartAdsBehavior;


    private static BehaviorSubject<Pair<String, JSONObject>> pairBehaviorSubject = BehaviorSubject.create();

    /**
     * Registered in the static initializer, so it is active from class loading on. Its callbacks
     * gate and apply a fetched config, report a failed fetch, and rebuild the models from an
     * updated config.
     */
    private static ACSConfigManagerListener acsConfigManagerListener = new ACSConfigManagerListener() {
        @SuppressLint("CheckResult")
        @Override
        public void didFetchConfigForProviders(AcsConfig acsConfig, final List<ACSProvider> acsProviders) {
            Logger.d(TAG,"didFetchConfigForProviders");


            // Work moves to the io scheduler. Only the two SmartAds provider keys pass the filter,
            // and toList gathers them into one list, possibly empty, so the switchMap below runs
            // once per fetch.
            Observable.fromIterable(acsProviders)
                    .observeOn(Schedulers.io())
                    .filter(new Predicate<ACSProvider>() {
                        @Override
                        public boolean test(ACSProvider acsProvider) throws Exception {
                            return acsProvider.getKeyProvider().equals("smartads_behaviour") ||
                                    acsProvider.getKeyProvider().equals("smartads");
                        }
                    }).toList().toObservable().switchMap(new Function<List<ACSProvider>, ObservableSource<List<ACSProvider>>>() {
                @Override
                public ObservableSource<List<ACSProvider>> apply(List<ACSProvider> acsProviders) throws Exception {
                    // Both values come from the freshly fetched config passed to this callback,
                    // not the current one, so launch content is prepared from the new data before
                    // it is applied.
                    JSONObject behaviours = (JSONObject) acsConfig.getConfigForProvidersKeys("smartads_behaviour").getContentValue("config");
                    JSONArray content = (JSONArray) acsConfig.getConfigForProvidersKeys("smartads").getContentValue("items");

                    // combineLatest emits only after every source has emitted, so this timer holds
                    // the apply back at least two seconds. For example, a load finishing at 0.5 s
                    // continues at 2 s, while one finishing at 3 s continues at 3 s.
                    Observable<Long> delay = Observable.timer(2, TimeUnit.SECONDS);

                    //LAUNCH SCREEN
                    Observable<List<ACSProvider>> first = SmartAdsBehavior.getFirstFlowContentcheckLaunchScreen(behaviours)
                            .flatMap(new Function<List<String>, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(List<String> launchScreens) throws Exception {
                                    return SmartAds.loadFirstContent(content, launchScreens);

                                }
                            }).filter(new Predicate<Boolean>() {
                                @Override
                                public boolean test(Boolean aBoolean) throws Exception {
                                    return aBoolean;
                                }
                            }).map(new Function<Boolean, List<ACSProvider>>() {
                                @Override
                                public List<ACSProvider> apply(Boolean aBoolean) throws Exception {
                                    return acsProviders;
                                }
                            });

                    return Observable.combineLatest(delay, first, new BiFunction<Long, List<ACSProvider>, List<ACSProvider>>() {
                        @Override
                        public List<ACSProvider> apply(Long aLong, List<ACSProvider> providers) throws Exception {
                            return providers;
                        }
                    });
                }
            })
                    .filter(new Predicate<List<ACSProvider>>() {
                        @Override
                        public boolean test(List<ACSProvider> acsProviders) throws Exception {
                            boolean versionsEqual = areVersionsEqual("smartads_behaviour");
                            if (versionsEqual) {
                                Rx.publish("config_will_not_arrive", TAG, "smartads_behaviour");
                                return false;
                            }
                            return true;
                        }
                    })
                    .doOnNext(new Consumer<List<ACSProvider>>() {
                        @Override
                        public void accept(List<ACSProvider> acsProviders) throws Exception {
                            Logger.d(TAG,"didFetchConfigForProviders "+acsProviders);
                        }
                    })
                    .map(new Function<List<ACSProvider>, List<String>>() {
                        @Override
                        public List<String> apply(List<ACSProvider> acsProviders) throws Exception {
                            return ACSConfigManager.applyWaitingConfigForProviders(acsProviders);

                        }
                    }).subscribe(new Consumer<List<String>>() {
                @Override
                public void accept(List<String> strings) throws Exception {
                    Logger.d(TAG,"applyWaitingConfigForProviders "+strings);
                }
            }, new Consumer<Throwable>() {
                // An error in any step, including the casts of the content values, ends this chain
                // and is only logged.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.e(TAG, throwable.getMessage());
                }
            });

        }

        @Override
        public void didFailToFetchConfigWithErrorForProviders(String s, List<ACSProvider> acsProviders) {
            // blockingGet collects the provider keys synchronously just to build this log line.
            Logger.d(TAG, "didFailToFetchConfigWithErrorForProviders " + s + " " + Observable.fromIterable(acsProviders).map(new Function<ACSProvider, String>() {
                        @Override
                        public String apply(ACSProvider acsProvider) throws Exception {
                            return acsProvider.getKeyProvider();
                        }
                    }).toList().blockingGet());
            // Published with an empty string, unlike the version-match case in the fetch callback,
            // which passes the behaviour key.
            Rx.publish("config_will_not_arrive", TAG, "");
        }

        @Override
        public void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> strings) {
            Logger.d(TAG, "didUpdateConfigForProviders " + strings.toString());


            //BUILD inmediately
            if (strings.contains("smartads")) {
                JSONArray loadItemFileContents = (JSONArray) acsConfig.getConfigForProvidersKeys("smartads").getContentValue("items");

                smartAds = new SmartAds(loadItemFileContents);
            }

            if (strings.contains("smartads_behaviour")) {
                String version = (String) acsConfig.getConfigForProvidersKeys("smartads_behaviour").getContentValue("versions");
                JSONObject behaviourConfig = (JSONObject) acsConfig.getConfigForProvidersKeys("smartads_behaviour").getContentValue("config");

                smartAdsBehavior = new SmartAdsBehavior(version, behaviourConfig);

            }

            Logger.d(TAG, "update config " + Thread.currentThread().getName() + "\t" + strings);

        }
    };


    static {

        // The listener is added before the fetch is requested below, so it is in place when the
        // fetch results arrive.
        ACSConfigManager.addListener(acsConfigManagerListener);


        // take(1) means only the first published app config is used. If it lacks acs or
        // acs.options, nothing reaches toList, which then emits an empty list, and the fetch is
        // still requested with no providers.
        Rx.subscribe("app_config_json", JSONObject.class)
                .take(1)
                .filter(new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject jsonObject) throws Exception {
                        return jsonObject.has("acs");
                    }
                })
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject json) throws Exception {
                        return json.getJSONObject("acs");
                    }
                })
                .filter(new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject jsonObject) throws Exception {
                        return jsonObject.has("options");
                    }
                })
                .map(new Function<JSONObject, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONObject json) throws Exception {
                        return json.optJSONArray("options");
                    }
                })
                .flatMap(new Function<JSONArray, ObservableSource<ACSProvider>>() {
                    @Override
                    public ObservableSource<ACSProvider> apply(JSONArray json) throws Exception {
                        return getSmartAdsProviderFromOptions(json);
                    }
                })
                .flatMap(new Function<ACSProvider, ObservableSource<ACSProvider>>() {
                    @Override
                    public ObservableSource<ACSProvider> apply(ACSProvider acsProvider) throws Exception {
                        return stubAddMetaData(acsProvider);
                    }
                })
                .doOnNext(new Consumer<ACSProvider>() {
                    @Override
                    public void accept(ACSProvider acsProvider) throws Exception {
                        Logger.d(TAG, "");
                    }
                })
                .toList()
                .toObservable().doOnNext(new Consumer<List<ACSProvider>>() {
            @Override
            public void accept(List<ACSProvider> acsProviders) throws Exception {
                ACSConfigManager.fetchConfigForProviders(acsProviders);
            }
        })
                .subscribe(new Consumer<List<ACSProvider>>() {
                    @Override
                    public void accept(List<ACSProvider> list) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.d(TAG, throwable.getMessage());
                    }
                });
    }

    /**
     * Returns null until an update containing smartads_behaviour has been handled.
     */
    public static SmartAdsBehavior getSmartAdsBehavior() {
        return smartAdsBehavior;
    }

    /**
     * Returns null until an update containing smartads has been handled.
     */
    public static SmartAds getSmartAds() {
        return smartAds;
    }

    /**
     * Calling this only forces class initialization, which runs the static block that registers
     * the listener and starts the config subscription. Later calls do nothing more.
     */
    public static void init(){

    }

    /**
     * Compares one provider's version in the current and waiting configs. A true result means
     * applying would leave that provider's version unchanged.
     */
    static boolean areVersionsEqual(String provider) {
        return ACSConfigManager.currentConfig().getConfigForProvidersKeys(provider).getVersion().equals(ACSConfigManager.waitingConfig().getConfigForProvidersKeys(provider).getVersion());
    }

    /**
     * Walks indices 0 to length-1 and turns each object into a provider named by its provider
     * field, with the whole object attached. An empty array yields no providers.
     */
    private static Observable<ACSProvider> getSmartAdsProviderFromOptions(JSONArray json) {
        return Observable.range(0, json.length())
                .map(new Function<Integer, JSONObject>() {
                    @Override
                    public JSONObject apply(Integer integer) throws Exception {
                        return json.getJSONObject(integer);
                    }
                }).filter(new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject jsonObject) throws Exception {
                        return checkSmartAdsProvider(jsonObject);
                    }
                })
                .map(new Function<JSONObject, ACSProvider>() {
                    @Override
                    public ACSProvider apply(JSONObject jsonObject) throws Exception {
                        return new ACSProvider(jsonObject.optString("provider"), jsonObject);
                    }
                });
    }

    /**
     * Wraps the provider in a one-item stream, unchanged, so the flatMap step in the static chain
     * passes it straight through.
     */
    private static Observable<ACSProvider> stubAddMetaData(ACSProvider acsProvider) {
        return Observable.just(acsProvider);
    }

    /**
     * Returns true for every object, so every options entry becomes a provider.
     */
    private static boolean checkSmartAdsProvider(JSONObject jsonObject) {
        return true;
    }

}
