package com.zensatro.myscript.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.shape.VO_SHAPE_DECORATION_TYPE;

/**
 * The {@link DecorationType DecorationType} class is a type safe enumeration of arc decoration types.
 * It contains all kinds of graphical decorations that can be drawn at the extremities of an arc.
 */
public final class DecorationType extends TypeSafeEnum {

    //$DEEPCODE_OFF$

    private DecorationType(final TypeSafeEnum value) {
        // Instances are built only here from the native decoration constants, so NONE and
        // ARROW_HEAD are the only values; a native value with no matching constant cannot be
        // mapped back to a DecorationType.
        super(value);
    }

    //$DEEPCODE_ON$

    /**
     * The {@link DecorationType#NONE NONE} type corresponds to the absence of decoration.
     */
    public static final DecorationType NONE = new DecorationType(VO_SHAPE_DECORATION_TYPE.VO_SHAPE_DECORATION_NONE);

    /**
     * The {@link DecorationType#ARROW_HEAD ARROW_HEAD} type corresponds to an arrow head decoration.
     */
    public static final DecorationType ARROW_HEAD = new DecorationType(VO_SHAPE_DECORATION_TYPE.VO_SHAPE_DECORATION_ARROW_HEAD);

    /**
     * @exclude
     */
    private static final long serialVersionUID = 1L;

}
