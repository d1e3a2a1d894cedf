/*
 * Serializable application data item that reports its own item name.
 */
package de.dfki.touchandwrite.context;

import java.io.Serializable;

public interface ApplicationDataItem extends Serializable {
    public String getItemName();
}
