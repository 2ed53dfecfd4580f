/*
 * Declares a one-method interface for a GET request whose target URL is passed in as a string.
 */
package com.obrinex.sadmanager.utils;

import com.ssd.rest.Response;
import com.ssd.rest.http.GET;
import com.ssd.rest.http.Url;

public class ResourceLoader {

    public interface Loader {
        @GET
        Response getResource(@Url("") String url);
    }
}
