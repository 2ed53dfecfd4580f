package com.obrinex.sadmanager.base;

import java.util.Map;

/**
 * A banner space: the analytics event that opens it, the parameters the event must carry, and the
 * content it shows.
 */
public interface IBannerSpace {

    String getEventKey();

    IBannerSpaceContent getBannerSpaceContent();

    Map<String, Object> getParameters();
}
