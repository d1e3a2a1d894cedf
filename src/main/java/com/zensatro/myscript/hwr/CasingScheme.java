package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.hwr.VO_CASING_SCHEME;

/**
 * The possible casing schemes.
 *
 *
 */
public final class CasingScheme extends TypeSafeEnum {

    /**
     * The strict case mode.
     */
    public final static CasingScheme STRICT_CASE = new CasingScheme(VO_CASING_SCHEME.VO_STRICT_CASE);

    /**
     * The legacy case mode.
     */
    public final static CasingScheme LEGACY_CASE = new CasingScheme(VO_CASING_SCHEME.VO_LEGACY_CASE);

    /**
     * The lax case mode.
     */
    public final static CasingScheme LAX_CASE = new CasingScheme(VO_CASING_SCHEME.VO_LAX_CASE);

    // ---[ Private attributes ]---

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a casing scheme.
     *
     * @param other
     *            the other type-safe enumeration to be created
     */
    private CasingScheme(final TypeSafeEnum other) {
        // The constructor is private, so STRICT_CASE, LEGACY_CASE and LAX_CASE are the only
        // instances. Each is built from the matching internal value.
        super(other);
    }
}
