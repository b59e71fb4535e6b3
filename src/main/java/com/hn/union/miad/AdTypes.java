package com.hn.union.miad;

/** The slot types that the plug-in reports. */
class AdTypes {
    /**
     * Only name() is used, as the slot-type string passed to Ut.vShow when a load starts.
     */
    enum SlotType {
        SPLASH, INTERSTITIAL, FULL_VIDEO, REWARD_VIDEO
    }
}
