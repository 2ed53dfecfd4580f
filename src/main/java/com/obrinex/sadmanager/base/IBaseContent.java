package com.obrinex.sadmanager.base;

import java.util.List;

/**
 * Content made of items.
 */
public interface IBaseContent {

    List<IContentItem> listContentItems();
}
