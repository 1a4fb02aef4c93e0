/*
 * Placeholder Fingering with fixed values: id 1, hk NO_FINGERINGS, a null name and not an internal
 * layer; the null name makes FingeringItemLayout show its no-fingering label.
 */
package com.telvovan.henle.score.popup.fingering;

import com.telvovan.henle.api.model.s3.Fingering;

public class FingeringNoFingering extends Fingering {
    public static final String NO_FINGERINGS = "no-fingerings";

    @Override
    public long getId() {
        return 1;
    }

    @Override
    public String getHk() {
        return NO_FINGERINGS;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isInternalLayer() {
        return false;
    }
}
