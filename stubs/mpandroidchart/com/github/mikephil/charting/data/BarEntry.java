// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
