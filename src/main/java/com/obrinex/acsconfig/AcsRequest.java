package com.obrinex.acsconfig;

import com.ssd.rest.Response;
import com.ssd.rest.http.GET;
import com.ssd.rest.http.Query;
import com.ssd.rest.http.Url;

class AcsRequest {

    /**
     * Asks the config server for the providers that the JSON body names; the body travels as the
     * "body" query parameter.
     */
    interface GetConfigs {
        @GET
        Response getAcsConfig(@Url("") String url, @Query("body") String body);
    }
}
