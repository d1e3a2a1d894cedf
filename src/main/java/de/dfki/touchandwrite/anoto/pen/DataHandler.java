/*
 * Contract for reading pen data from a stream tagged with the pen's address and for managing the
 * listeners it notifies.
 */
package de.dfki.touchandwrite.anoto.pen;

import de.dfki.touchandwrite.input.pen.PenDataListener;

import java.io.InputStream;

public interface DataHandler {

    public void handleData(InputStream in, String penAddress);

    public void register(PenDataListener listener);

    public void unRegister(PenDataListener listener);
}
