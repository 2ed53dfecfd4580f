package com.obrinex.crosspromofs.offerView;

import io.reactivex.subjects.PublishSubject;

/**
 * Told by OfferWebViewClient when the offer page has loaded, failed or shown.
 */
public interface LoadOfferCallback {

    PublishSubject<Integer> onFSFinishLoad();

    PublishSubject<Integer> onFSError();

    PublishSubject<Integer> onFSShown();
}
