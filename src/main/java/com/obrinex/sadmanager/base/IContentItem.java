/*
 * Read-only view of a content item, plus copying under a new id.
 */
package com.obrinex.sadmanager.base;

import java.util.Map;

public interface IContentItem {
    String id();

    String type();

    Map<String, Object> options();

    IContentItem cloneWithNewId(String newId);
}
