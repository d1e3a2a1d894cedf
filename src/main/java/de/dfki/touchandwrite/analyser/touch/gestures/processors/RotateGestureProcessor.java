package de.dfki.touchandwrite.analyser.touch.gestures.processors;

import de.dfki.touchandwrite.analyser.touch.gestures.events.RotationGestureEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.RotationGestureEventImpl;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.RotateGestureListener;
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
 * This class detects rotating events that are entered via a touch screen.
 * To do so it collects every touch event that is fired via the gestureBegin()
 * method in a map of the currently active touch events. The instance then listens
 * to the data exchange method gestureUpdate() to compute the rotation data for
 * every new touch event.
 * This is done by searching the (two) nearest currently active touch events 
 * that are registred when a new touch event appeared, and calculating the new
 * angle they span up in the moment a touch event moves and fires a new data
 * event.
 */
public class RotateGestureProcessor extends GestureProcessor<RotateGestureListener, RotationGestureEvent>
{
    private static final Logger logger = LoggerFactory.getLogger( RotateGestureProcessor.class );
    

	/** This map contains the currently active touch events with their IDs */
	protected final Map<Integer, TouchEvent> currentTouchEvents = Collections.synchronizedMap( new HashMap<Integer, TouchEvent>() );
	/** This map contains the touches for one gesture with their source event IDs */
    protected final Map<Integer, List<Integer>> rotateTouches  = Collections.synchronizedMap( new HashMap<Integer, List<Integer>>() );
    
    
    /**
     * Registers a touch with an empty partner list. A repeated ID replaces both the stored event
     * and its partner list.
     */
    @Override
    public void gestureBegin( TouchEvent event ) 
    {
    	// Locks are always taken in the order currentTouchEvents, then rotateTouches, in every
    	// method here. Keeping that order avoids deadlock between begin, update and end.
    	synchronized ( currentTouchEvents )
    	{
    		synchronized ( rotateTouches )
    		{
    			try {
		    		// Add touch event to the working copy
		    		currentTouchEvents.put( event.getID(), event );
		    		rotateTouches.put( event.getID(), new ArrayList<Integer>() );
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
       	// Holding the map's own lock makes containsKey, remove, the iteration over values() and
       	// the put one atomic step. Iterating a synchronizedMap's values() needs this lock.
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
	    				// Two unordered slots for the nearest touches; -1 marks an empty slot.
	    				int closeTouchId1 = -1;
	    				int closeTouchId2 = -1;
	    				
	    				// For center of rotation
	    				Vector2f oldPosition = new Vector2f( oldEvent.getX(), oldEvent.getY() );
	    				
	    				// Search two nearest touches (we don't care if we overwrite old values here,
	    				// that might actually help us and save some time)
	    				for ( TouchEvent touchEvent : currentTouchEvents.values() )
	    				{
	    					// Calculate distance between start and new point in this step
	    					Vector2f touchDifference = new Vector2f( touchEvent.getX() - oldEvent.getX(), touchEvent.getY() - oldEvent.getY() );
	    					// The moving touch was removed above, so it can never be its own
	    					// partner at distance 0.
	    					float OldDistance = touchDifference.length();
	    					if 	(
	    							( OldDistance < closeTouch1 ) ||
	    							( OldDistance < closeTouch2 )
	    						)
	    					{	
	    						// Replaces whichever slot holds the larger distance, or slot 1 on
	    						// a tie, so the slots end up with the two smallest distances in no
	    						// fixed order. The first touch always fills slot 1, so
	    						// closeTouchId1 is set whenever another touch exists. With only
	    						// one other touch, closeTouchId2 stays -1.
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
	    				Vector2f otherEventPosition = new Vector2f( otherEvent.getX(), otherEvent.getY() );
	    				// The partner is the pivot, and both vectors start from its position. With
	    				// the partner at (0,0), old (10,0) and new (0,10), the vectors are (10,0)
	    				// and (0,10), a quarter turn apart.
	    				Vector2f oldRotationVector = oldPosition.subtract( otherEventPosition );
	    				Vector2f newRotationVector = new Vector2f( event.getX(), event.getY() ).subtract( otherEventPosition ); 
	    				// Angle is found by the angleBetween() method of the vector object
	    				float angle = oldRotationVector.angleBetween( newRotationVector );
	    				// Skip if no angle is given
	    				if ( angle != 0 )
	    				{
	    					// Fire off update event
	    					// Put touches into list of touches to to that gesture
	    		    		synchronized ( rotateTouches )
	    		    		{
	    		    			synchronized ( rotateTouches.get( event.getID() ) )
	    		    			{
	    		    				// Add to initial event ID
	    		    				if ( ! rotateTouches.get( event.getID() ).contains( closeTouchId1 ) )
	    		    				{
	    		    					// Links are written on both sides so that ending either
	    		    					// touch fires an end event against the other. Checking
	    		    					// only this touch's list is enough because both lists are
	    		    					// always updated together.
	    		    					rotateTouches.get( event.getID() ).add( closeTouchId1 );
	    		    					rotateTouches.get( closeTouchId1 ).add( event.getID() );
	    		    				}
	    		    			}
	    		    		}
	    					// Listeners run on this thread while currentTouchEvents is still
	    					// locked, so other begin, update and end calls wait until they return.
	    					fireGestureEvent( new RotationGestureEventImpl( angle, otherEventPosition, TouchGestureEvent.GestureState.GESTURE_UPDATE, 
	    												event, otherEvent ) );
	    				}
	    				
	    				// Skip if second event does not exist
	    				if ( closeTouchId2 != -1 )
	    				{
	    					// Repeat for other point
	    					otherEvent = currentTouchEvents.get( closeTouchId2 );
	    					// Same computation for the second partner, still measured against the
	    					// position before this move.
	    					otherEventPosition = new Vector2f( otherEvent.getX(), otherEvent.getY() );
	    					oldRotationVector = oldPosition.subtract( otherEventPosition );
		    				newRotationVector = new Vector2f( event.getX(), event.getY() ).subtract( otherEventPosition ); 
		    				// Angle is found by the angleBetween() method of the vector object
		    				angle = oldRotationVector.angleBetween( newRotationVector );
		    				// Skip if no angle is given
		    				if ( angle != 0 )
		    				{
		    					// Fire off update event
		    					// Put touches into list of touches to to that gesture
		    		    		synchronized ( rotateTouches )
		    		    		{
		    		    			synchronized ( rotateTouches.get( event.getID() ) )
		    		    			{
		    		    				// Add to initial event ID
		    		    				if ( ! rotateTouches.get( event.getID() ).contains( closeTouchId2 ) )
		    		    				{
		    		    					rotateTouches.get( event.getID() ).add( closeTouchId2 );
		    		    					rotateTouches.get( closeTouchId2 ).add( event.getID() );
		    		    				}
		    		    			}
		    		    		}
		    					fireGestureEvent( new RotationGestureEventImpl( angle, otherEventPosition, TouchGestureEvent.GestureState.GESTURE_UPDATE, 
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
     * Fires one end event, with angle 0 and a default vector, for each linked partner that is
     * still active. The partners keep this ID in their lists, but it is no longer active, so
     * ending them later fires nothing for it.
     */
    @Override
    public void gestureEnd( TouchEvent event ) 
    {
       	synchronized ( currentTouchEvents )
    	{
       		synchronized ( rotateTouches )
    		{
	       		try {
		    		if ( currentTouchEvents.containsKey( event.getID() ) )
		    		{
			    		// Skip if old event does not exist
		    			currentTouchEvents.remove( event.getID() );
			    		
		    			List<Integer> rotateIds = rotateTouches.remove( event.getID() );
		    			for ( Integer eventId : rotateIds )
		    			{
		    				// Only do if we still have one active touch
				    		if ( currentTouchEvents.containsKey( eventId ) )
				    		{
						    	// Fire off end event and delete
						    	fireGestureEvent( new RotationGestureEventImpl( 0, new Vector2f(), TouchGestureEvent.GestureState.GESTURE_END, 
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
	protected void fireGestureEvent( RotationGestureEvent gestureEvent ) 
	{
		// Listeners are called in turn. Any exception other than ConcurrentModificationException
		// stops delivery and leaves gestureUpdate or gestureEnd.
		for ( RotateGestureListener listener : gestureListeners )
		{
			listener.rotateActionPerformed( gestureEvent );
		}		
	}

}
