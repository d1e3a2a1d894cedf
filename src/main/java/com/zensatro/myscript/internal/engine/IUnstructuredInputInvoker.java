package com.zensatro.myscript.internal.engine;

/**
 * Java side of the engine's IUnstructuredInput interface, which adds no function to IInput; the
 * Float, Int and Short unstructured input invokers extend it.
 */
public class IUnstructuredInputInvoker extends IInputInvoker {
}
