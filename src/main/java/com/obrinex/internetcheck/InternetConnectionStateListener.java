package com.obrinex.internetcheck;

public interface InternetConnectionStateListener {

    /**
     * @param networkType InternetCheckManager.TYPE_WIFI, TYPE_MOBILE or TYPE_NOT_CONNECTED
     */
    void onConnectionStateChanged(int networkType);
}
