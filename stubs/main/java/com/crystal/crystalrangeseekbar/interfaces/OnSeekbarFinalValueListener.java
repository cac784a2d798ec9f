// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which no registry serves.
// Only the members this project calls or overrides, written from its callers.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarFinalValueListener {
    /** The value where the thumb was let go. */
    void finalValue(Number value);
}
