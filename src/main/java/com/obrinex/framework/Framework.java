/*
 * Builds one set of Wrapper classes from Integration's list plus the app's and passes it, with
 * appJson, to Wrapper.init.
 */
package com.obrinex.framework;

import com.obrinex.rxbase.Wrapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Framework extends Wrapper {

    /**
     * Starts the framework's own integrations together with the app's.
     */
    public static void init(String appJson, Class<? extends Wrapper>[] classes) {
        // Being a HashSet, a class named by both lists is passed only once, and the given order is
        // not kept.
        Set<Class<? extends Wrapper>> all = new HashSet<>(Integration.classList);
        all.addAll(Arrays.asList(classes));
        Wrapper.init(appJson, all);
    }
}
