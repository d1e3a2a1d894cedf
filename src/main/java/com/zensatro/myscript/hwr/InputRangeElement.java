package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.hwr.voInputRangeElement;

/**
 * A contiguous range of input items, from a first to a last item, both included.
 */
public final class InputRangeElement {

    private final InputItemLocator first;

    private final InputItemLocator last;

    /**
     * Both ends are copied at construction. A null element or a null end throws
     * NullPointerException here.
     */
    InputRangeElement(final voInputRangeElement element) {
        first = new InputItemLocator(element.first);
        last = new InputItemLocator(element.last);
    }

    /**
     * Gets the locator of the first item of this range.
     */
    public final InputItemLocator getFirst() {
        return first;
    }

    /**
     * Gets the locator of the last item of this range.
     */
    public final InputItemLocator getLast() {
        return last;
    }
}
