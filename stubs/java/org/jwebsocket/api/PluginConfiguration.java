// Stand-in for jWebSocket's org.jwebsocket.api.PluginConfiguration (the settings of one plug-in).
package org.jwebsocket.api;

public interface PluginConfiguration {
}
