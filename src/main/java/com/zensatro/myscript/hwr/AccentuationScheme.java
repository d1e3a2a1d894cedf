package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.hwr.VO_ACCENTUATION_SCHEME;

/**
 * The possible accentuation schemes.
 *
 *
 */
public final class AccentuationScheme extends TypeSafeEnum {

    /**
     * The strict accentuation scheme.
     */
    public final static AccentuationScheme STRICT_ACCENTUATION = new AccentuationScheme(
            VO_ACCENTUATION_SCHEME.VO_STRICT_ACCENTUATION);

    /**
     * The lax accentuation scheme.
     */
    public final static AccentuationScheme LAX_ACCENTUATION = new AccentuationScheme(
            VO_ACCENTUATION_SCHEME.VO_LAX_ACCENTUATION);

    // ---[ Private attributes ]---

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an accentuation scheme.
     *
     * @param other
     *            the other type-safe enumeration to be created
     */
    private AccentuationScheme(final TypeSafeEnum other) {
        // The constructor is private, so STRICT_ACCENTUATION and LAX_ACCENTUATION are the only
        // instances. Each one is built from the matching internal value.
        super(other);
    }
}
