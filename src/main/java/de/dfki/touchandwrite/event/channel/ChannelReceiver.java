package de.dfki.touchandwrite.event.channel;

/**
 * Channel which receives the events sent by the event manager server.
 *
 */
public interface ChannelReceiver extends CommunicationChannel {


}
