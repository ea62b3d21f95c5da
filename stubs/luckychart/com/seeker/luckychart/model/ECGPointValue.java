// Stand-in for LuckyChart (com.seeker.luckychart, not served): only what this app calls.
package com.seeker.luckychart.model;

/** One ECG sample; coorY is its value in the caller's units. */
public class ECGPointValue {
    private float coorY;

    public void setCoorY(float coorY) { this.coorY = coorY; }

    public float getCoorY() { return coorY; }
}
