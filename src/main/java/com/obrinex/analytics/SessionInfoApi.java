package com.obrinex.analytics;

public interface SessionInfoApi {

    int getSessionNumber();

    int getSessionDayNumber();

    /**
     * @return session duration in seconds
     */
    long getSessionDuration();
}
