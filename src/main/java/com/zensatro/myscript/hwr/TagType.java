/*
 * Defines the tag type constants, each wrapping the matching VO_TAG_TYPE entry. The class is final
 * and its constructor private, so code elsewhere uses these thirteen shared instances rather than
 * building its own values.
 */
package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.hwr.VO_TAG_TYPE;

/**
 * The possible types of tags found by a {@link DigitalInkTagger}.
 */
public final class TagType extends TypeSafeEnum {

    public final static TagType TEXT_LINE = new TagType(VO_TAG_TYPE.TEXT_LINE);

    public final static TagType TEXT_BLOCK = new TagType(VO_TAG_TYPE.TEXT_BLOCK);

    public final static TagType CORRECTION_BLOCK = new TagType(VO_TAG_TYPE.CORRECTION_BLOCK);

    public final static TagType ERASURE = new TagType(VO_TAG_TYPE.ERASURE);

    public final static TagType ERASED_TEXT = new TagType(VO_TAG_TYPE.ERASED_TEXT);

    public final static TagType STRIKETHROUGH = new TagType(VO_TAG_TYPE.STRIKETHROUGH);

    public final static TagType DOUBLE_STRIKETHROUGH = new TagType(VO_TAG_TYPE.DOUBLE_STRIKETHROUGH);

    public final static TagType CROSS_OUT = new TagType(VO_TAG_TYPE.CROSS_OUT);

    public final static TagType SCRATCH_OUT = new TagType(VO_TAG_TYPE.SCRATCH_OUT);

    public final static TagType INSERTED_TEXT = new TagType(VO_TAG_TYPE.INSERTED_TEXT);

    public final static TagType MISSING_PEN_LIFT = new TagType(VO_TAG_TYPE.MISSING_PEN_LIFT);

    public final static TagType EMPHASIZED_CHARACTER = new TagType(VO_TAG_TYPE.EMPHASIZED_CHARACTER);

    public final static TagType TEXT_COLUMN = new TagType(VO_TAG_TYPE.TEXT_COLUMN);

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Builds a constant by handing the native VO_TAG_TYPE entry to the TypeSafeEnum copy
     * constructor, so each constant carries the value of the entry it names.
     */
    private TagType(final TypeSafeEnum other) {
        super(other);
    }
}
