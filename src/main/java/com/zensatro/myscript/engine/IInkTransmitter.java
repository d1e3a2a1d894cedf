/*
 * Holds ink as indexed strokes that can be read back as float x and y slices, or emitted into a
 * given IInput.
 */
package com.zensatro.myscript.engine;

public interface IInkTransmitter extends IEngineObject {
    void emit(IInput input)
    throws IllegalStateException;

    int getStrokeCount()
    throws IllegalStateException;

    int getPointCount(int strokeIndex)
    throws IndexOutOfBoundsException, IllegalStateException;

    /**
     * X and Y are fetched by separate calls, each choosing a stroke index and a window by offset
     * and count.
     */
    float[] getXValuesAsFloat(int strokeIndex, int offset, int count)
    throws IllegalStateException, IndexOutOfBoundsException;

    float[] getYValuesAsFloat(int strokeIndex, int offset, int count)
    throws IllegalStateException, IndexOutOfBoundsException;
}
