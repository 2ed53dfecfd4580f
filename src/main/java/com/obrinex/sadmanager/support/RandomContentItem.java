/*
 * Picks one content item from a fixed list, either uniformly at random or weighted by the
 * "priority" value inside each item's "order" options map. Both the weight sum and the selection
 * loop read that value.
 */
package com.obrinex.sadmanager.support;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Selects a content item at random or by its order weight
 */
public class RandomContentItem {

    private final List<IContentItem> items;

    public RandomContentItem(List<IContentItem> items) {
        this.items = items;
    }

    /**
     * An empty list yields an empty Observable because the filter drops size 0, and any error
     * becomes a RuntimeException.
     */
    private Observable<IContentItem> getRandomSmartAdItem() {
        return Observable.just(items.size())
                .filter(size -> size > 0)
                .map(size -> new Random())
                .map(random -> random.nextInt(items.size()))
                .map(itemIndex -> items.get(itemIndex))
                .onErrorResumeNext((Throwable e) -> Observable.error(new RuntimeException("not downloaded elements")));
    }

    public IContentItem getItemByOrderWeight() {
        // A single item is returned without reading weights, so it needs no order data.
        if (items.size() == 1) {
            return items.get(0);
        }
        Random random = new Random();
        int totalWeight = getTotalSum(items);

        // A total below 1, for example when all priorities are 0, falls back to a uniform pick. An
        // empty list also lands here, where nextInt(0) throws IllegalArgumentException.
        if (totalWeight < 1) {
            int idx = random.nextInt(items.size());
            return items.get(idx);
        }

        // Example: priorities 2 and 3 give a total of 5. An r of 0 or 1 picks the first item, and
        // an r of 2 to 4 picks the second.
        int r = random.nextInt(totalWeight);
        int weightsSum = 0;

        Map<String, Object> obj;
        for (IContentItem item : items) {
            obj = (Map<String, Object>) item.options().get("order");
            weightsSum += (Integer) obj.get("priority");
            if (r < weightsSum) {
                return item;
            }
        }
        return items.get(items.size());
    }

    private int getTotalSum(List<IContentItem> items) {
        int sum = 0;
        for (IContentItem item : items) {
            Map<String, Object> obj = (Map<String, Object>) item.options().get("order");
            sum += (Integer) obj.get("priority");
        }

        return sum;
    }

}
