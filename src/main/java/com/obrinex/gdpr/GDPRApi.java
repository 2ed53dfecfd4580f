/*
 * Declares one GET request whose path is given at call time, with language and company_id query
 * parameters.
 */
package com.obrinex.gdpr;

import com.ssd.rest.Response;
import com.ssd.rest.http.GET;
import com.ssd.rest.http.Query;
import com.ssd.rest.http.Url;

public interface GDPRApi {
    @GET("{path}")
    Response getData(@Url(encoded = true, value = "path") String path, @Query(value = "language") String language, @Query(value = "company_id") String companyId);
}
