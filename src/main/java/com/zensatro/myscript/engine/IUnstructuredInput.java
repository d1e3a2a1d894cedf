package com.zensatro.myscript.engine;

/**
 * Input that stores strokes with no units or strings; the coordinate type is
 * set by the Float, Int and Short variants.
 */
public interface IUnstructuredInput extends IInput {
}
