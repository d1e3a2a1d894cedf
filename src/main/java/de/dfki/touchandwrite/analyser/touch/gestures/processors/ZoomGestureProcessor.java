package de.dfki.touchandwrite.analyser.touch.gestures.processors;

import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEventImpl;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.ZoomGestureListener;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class detects zoom events that are entered via a touch screen.
 * To do so it collects every touch event that is fired via the gestureBegin()
 * method in a map of the currently active touch events. The instance then listens
 * to the data exchange method gestureUpdate() to compute the zoom data for
 * every new touch event.
 * This is done by searching the (two) nearest currently active touch events 
 * that are registred when a new touch event appeared, and calculating the new
 * differences when a touch event moves and fires a new data event.
 */
public class ZoomGestureProcessor extends GestureProcessor<ZoomGestureListener, ZoomEvent>
{
    private static final Logger logger = LoggerFactory.getLogger( ZoomGestureProcessor.class );
    

	/** This map contains the currently active touch events with their IDs */
	protected final Map<Integer, TouchEvent> currentTouchEvents = Collections.synchronizedMap( new HashMap<Integer, TouchEvent>() );
	/** This map contains the touches for one gesture with their source event IDs */
    protected final Map<Integer, List<Integer>> zoomTouches  = Collections.synchronizedMap( new HashMap<Integer, List<Integer>>() );
   
    
    /**
     * Creates a new instances of the gesture pass that does not restrict
     * moving events only to a certain radius of action.
     */
    public ZoomGestureProcessor() {
    	// Float.MAX_VALUE means no radius limit. The radius is never stored, so both constructors
    	// behave the same.
    	this( Float.MAX_VALUE );
    }
    
    
    /**
     * Create a new instances of the zoom pass.
     * 
     * @param zoomRadius The width around any point to detect touch events (currently not used).
     */
    public ZoomGestureProcessor( float zoomRadius ) {
    }
    
    
    @Override
    public void gestureBegin( TouchEvent event ) 
    {
    	// Same lock order as every other method: currentTouchEvents, then zoomTouches.
    	synchronized ( currentTouchEvents )
    	{
    		synchronized ( zoomTouches )
    		{
    			try {
		    		// Add touch event to the working copy
		    		currentTouchEvents.put( event.getID(), event );
		    		zoomTouches.put( event.getID(), new ArrayList<Integer>() );
    			} catch ( ConcurrentModificationException e ) {
    				// The event is logged and dropped, not rethrown.
    				logger.error( "", e );
    			}
    		}
    	}
    }
    
    @Override
    public void gestureUpdate( TouchEvent event ) 
    {
       	// Holding the map's lock makes the check, remove, iteration and put one atomic step, as
       	// iterating a synchronizedMap requires.
       	synchronized ( currentTouchEvents )
    	{
       		try {
       			// Skip if no starting point is registered 
	    		if ( currentTouchEvents.containsKey( event.getID() ) )
	    		{
		    		// Get old event
		    		TouchEvent oldEvent = currentTouchEvents.remove( event.getID() );
		    		
		    		// Skip if no reference point is present
	    			if (currentTouchEvents.size() > 0)
	    			{
	    				// We have at least one or two points: search the two nearest
	    				// Initial the closest distances
	    				float closeTouch1 = Float.MAX_VALUE;
	    				float closeTouch2 = Float.MAX_VALUE;
	    				int closeTouchId1 = -1;
	    				// Two unordered slots; -1 marks an empty one.
	    				int closeTouchId2 = -1;
	    				
	    				// Search two nearest touches (we don't care if we overwrite old values here,
	    				// that might actually help us and save some time)
	    				for ( TouchEvent touchEvent : currentTouchEvents.values() )
	    				{
	    					// Calculate distance between start and new point in this step
	    					Vector2f touchDifference = new Vector2f( touchEvent.getX() - oldEvent.getX(), touchEvent.getY() - oldEvent.getY() );
	    					// The moving touch was removed above, so it is never compared with
	    					// itself.
	    					float OldDistance = touchDifference.length();
	    					if 	(
	    							( OldDistance < closeTouch1 ) ||
	    							( OldDistance < closeTouch2 )
	    						)
	    					{	
	    						// Replaces the slot with the larger distance, or slot 1 on a tie,
	    						// leaving the two smallest in no fixed order. The first touch
	    						// always fills slot 1, so closeTouchId1 is set whenever another
	    						// touch exists.
	    						if ( closeTouch1 < closeTouch2 )
	    						{
	    							closeTouch2 = OldDistance;
	    							closeTouchId2 = touchEvent.getID();
	    						}
	    						else
	    						{
	    							closeTouch1 = OldDistance;
	    							closeTouchId1 = touchEvent.getID();
	    						}
	    					}
	    				}
	    				
	    				// Put new event to the working copy
	    				currentTouchEvents.put( event.getID(), event );
	    				
	    				// We can now compare the two found points to the last position of the touch event before 
	    				// Get the corresponding event to the first (and closest) touch event
	    				TouchEvent otherEvent = currentTouchEvents.get( closeTouchId1 );
	    				float newDistance = new Vector2f( otherEvent.getX() - event.getX(), otherEvent.getY() - event.getY() ).length();
	    				// closeTouch1 is the partner's distance to the touch's previous position,
	    				// so ratio is new over old and distance is new minus old. Going from 100
	    				// to 150 gives ratio 1.5 and distance 50. An old distance of 0 yields
	    				// Infinity rather than an exception.
	    				float zoomRatio = newDistance / closeTouch1;
	    				float zoomDistance = newDistance - closeTouch1;
	    				
	    				// Skip if no zoom is registered
	    				if ( zoomDistance != 0 )
	    				{
		    				// Fire off update event
	    					// Put touches into list of touches to to that gesture
				    		synchronized ( zoomTouches )
				    		{
				    			synchronized ( zoomTouches.get( event.getID() ) )
				    			{
				    				// Add to initial event ID
				    				if ( ! zoomTouches.get( event.getID() ).contains( closeTouchId1 ) )
				    				{
				    					zoomTouches.get( event.getID() ).add( closeTouchId1 );
				    					// Links are kept symmetric so that ending either touch
				    					// fires an end event for the pair. One contains check
				    					// covers both lists.
				    					zoomTouches.get( closeTouchId1 ).add( event.getID() );
				    				}
				    			}
				    		}
		    				// Listeners run while currentTouchEvents is locked, blocking other
		    				// calls until they return.
		    				fireGestureEvent( new ZoomEventImpl( zoomDistance, zoomRatio, TouchGestureEvent.GestureState.GESTURE_UPDATE, 
		    												event, otherEvent ) );
	    				}
	    				
	    				// Skip if second event does not exist
	    				if ( closeTouchId2 != -1 )
	    				{
	    					// Repeat for other point
	    					// We can now compare the two found points to the last position of the touch event before 
		    				// Get the corresponding event to the second touch event
		    				otherEvent = currentTouchEvents.get( closeTouchId2 );
		    				newDistance = new Vector2f( otherEvent.getX() - event.getX(), otherEvent.getY() - event.getY() ).length();
		    				// closeTouch2 belongs to closeTouchId2 because both slots are always
		    				// written together.
		    				zoomRatio = newDistance / closeTouch2;
		    				zoomDistance = newDistance - closeTouch2;

		    				// Skip if no zoom is registered
		    				if ( zoomDistance != 0 )
		    				{
			    				// Fire off update event
		    					// Put touches into list of touches to to that gesture
					    		synchronized ( zoomTouches )
					    		{
					    			synchronized ( zoomTouches.get( event.getID() ) )
					    			{
					    				// Add to initial event ID
					    				if ( ! zoomTouches.get( event.getID() ).contains( closeTouchId2 ) )
					    				{
					    					zoomTouches.get( event.getID() ).add( closeTouchId2 );
					    					zoomTouches.get( closeTouchId2 ).add( event.getID() );
					    				}
					    			}
					    		}
			    				fireGestureEvent( new ZoomEventImpl( zoomDistance, zoomRatio, TouchGestureEvent.GestureState.GESTURE_UPDATE, 
			    												event, otherEvent ) );
		    				}
	    				}
	    			}
	    		}
       		} catch ( ConcurrentModificationException e ) {
       			logger.error( "", e );
       		}
    	}
    }
    
    /**
     * Fires a neutral end event, distance 0 and ratio 1, for each linked partner still active. The
     * ended ID is then inactive, so a partner's later end fires nothing for it.
     */
    @Override
    public void gestureEnd( TouchEvent event ) 
    {
       	synchronized ( currentTouchEvents )
    	{
       		synchronized ( zoomTouches )
    		{
	    		try {
	    			if ( currentTouchEvents.containsKey( event.getID() ) )
		    		{
			    		// Skip if old event does not exist
		    			currentTouchEvents.remove( event.getID() );
			    		
		    			List<Integer> zoomIds = zoomTouches.remove( event.getID() );
		    			for ( Integer eventId : zoomIds )
		    			{
		    				// Only do if we still have one active touch
				    		if ( currentTouchEvents.containsKey( eventId ) )
				    		{
						    	// Fire off end event and delete
						    	fireGestureEvent( new ZoomEventImpl( 0, 1, TouchGestureEvent.GestureState.GESTURE_END, 
														event, currentTouchEvents.get( eventId ) ) );
				    		}
		    			}
		    		}
	    		} catch ( ConcurrentModificationException e ) {
	    			logger.error( "", e );
	    		}
    		}
    	}
    }
    
    
	@Override
	protected void fireGestureEvent( ZoomEvent gestureEvent ) 
	{
		// An exception other than ConcurrentModificationException from a listener stops delivery
		// and leaves the calling method.
		for ( ZoomGestureListener listener : gestureListeners )
		{
			listener.zoomActionPerformed( gestureEvent );
		}	
	}

}
