// Stand-in for ML Kit's Barcode: the value read and where it was seen in the frame.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    private final String rawValue;
    private final Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        // The raw value here; ML Kit's display value can differ.
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
