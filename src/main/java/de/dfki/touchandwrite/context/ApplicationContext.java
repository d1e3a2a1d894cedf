/*
 * Holds one process-wide map from names to application data items, reached through getInstance,
 * and shared by readers and writers through synchronized lookup and update.
 */
package de.dfki.touchandwrite.context;

import java.util.HashMap;
import java.util.Map;

public class ApplicationContext {
    private static ApplicationContext instance = null;

    private Map<String,ApplicationDataItem> context;

    private ApplicationContext() {
        context = new HashMap<String,ApplicationDataItem>();
    }

    public synchronized ApplicationDataItem getApplicationItem(String name) {
        return context.get(name);
    }

    public synchronized void updateDataItem(String name, ApplicationDataItem item) {
        context.put(name, item);
    }

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static ApplicationContext getInstance() {
        if( instance == null ) {
            instance = new ApplicationContext();
        }
        return instance;
    }

}
