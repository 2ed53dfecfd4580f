/*
 * Callbacks telling a listener whether an internet connection could be established.
 */
package com.obrinex.internetcheck;

public interface InternetConnectionListener {

    void onInternetConnectionSucceeded();

    void onInternetConnectionNotEstablished();
}
