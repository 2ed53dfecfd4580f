package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Predicate over Map inputs. It is stateless, so the factory returns the same object each time it
 * is called.
 */
final class CPVRequestParametersParser$$Lambda$57 implements Predicate {
    private static final CPVRequestParametersParser$$Lambda$57 instance = new CPVRequestParametersParser$$Lambda$57();

    private CPVRequestParametersParser$$Lambda$57() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$56((Map) obj);
    }
}
