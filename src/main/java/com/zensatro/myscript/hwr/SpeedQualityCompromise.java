package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.hwr.VO_SPEED_QUALITY_COMPROMISE;

/**
 * The possible compromises between recognition speed and recognition quality.
 */
public final class SpeedQualityCompromise extends TypeSafeEnum {

    /**
     * Favours speed over quality.
     */
    public final static SpeedQualityCompromise MAXIMIZE_SPEED = new SpeedQualityCompromise(
            VO_SPEED_QUALITY_COMPROMISE.VO_MAXIMIZE_SPEED);

    /**
     * Favours quality over speed.
     */
    public final static SpeedQualityCompromise MAXIMIZE_QUALITY = new SpeedQualityCompromise(
            VO_SPEED_QUALITY_COMPROMISE.VO_MAXIMIZE_QUALITY);

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Private, so MAXIMIZE_SPEED and MAXIMIZE_QUALITY are the only instances. Each passes its
     * native constant to the TypeSafeEnum constructor.
     */
    private SpeedQualityCompromise(final TypeSafeEnum other) {
        super(other);
    }
}
