package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.hwr.voInputRangeElement;

/**
 * A part of the input, made of one or more ranges of input items.
 */
public final class InputRange {

    /** The ranges of input items, in input order. */
    private final InputRangeElement[] elements;

    /**
     * Copies the range elements filled in by the engine.
     *
     * @param elements
     *            the native range elements
     */
    InputRange(final voInputRangeElement[] elements) {
        // Each native element is copied into a Java object, so the range no longer depends on the
        // native array; an empty array gives an empty range.
        this.elements = new InputRangeElement[elements.length];
        for (int i = 0; i < elements.length; i++)
            this.elements[i] = new InputRangeElement(elements[i]);
    }

    /**
     * Gets the ranges of input items of this input range.
     *
     * @return the range elements
     */
    public final InputRangeElement[] getElements() {
        // A copy is returned so callers cannot replace entries; the shared elements cannot be
        // changed.
        return elements.clone();
    }
}
