package com.obrinex.sadmanager.support;

/**
 * Which content may be shown; stored as its string.
 */
public enum SAdManagerStatus {
    AllElemets("all"),
    Nothing("nothing"),
    OffersOnly("offers"),
    RewardsOnly("rewards"),
    RewardsAndOffers("rewards_and_offers");

    private final String value;

    SAdManagerStatus(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }

    /** The status stored as the given string; an unknown string gives AllElemets. */
    public static SAdManagerStatus get(String value) {
        for (SAdManagerStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return AllElemets;
    }
}
