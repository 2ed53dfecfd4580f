package com.obrinex.sadmanager.base;

/**
 * The items of one flow step.
 */
public class FlowContent extends BaseContent {

    public FlowContent() {
    }
}
