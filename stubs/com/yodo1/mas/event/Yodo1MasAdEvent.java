/*
 * Stand-in for the Yodo1 MAS ad SDK's ad event (com.yodo1.mas.event): which kind of ad it is about.
 */
package com.yodo1.mas.event;

public class Yodo1MasAdEvent {

    public static final int TYPE_INTERSTITIAL = 1002;

    private final int type;

    public Yodo1MasAdEvent(int type) {
        this.type = type;
    }
}
