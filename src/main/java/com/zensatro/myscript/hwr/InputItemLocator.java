package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.hwr.voInputItemLocator;

/**
 * Locates one input item; the engine gives unit, component (stroke) and item (point) indexes,
 * of which the component index is kept.
 */
public final class InputItemLocator {

    private final int componentIndex;

    /**
     * Copies only the component index, so this locator stays fixed if the native struct changes
     * later.
     */
    InputItemLocator(final voInputItemLocator locator) {
        componentIndex = locator.componentIndex.get();
    }

    /**
     * Gets the index of the component, that is the stroke in the order strokes were added to the
     * input.
     */
    public final int getComponentIndex() {
        return componentIndex;
    }
}
