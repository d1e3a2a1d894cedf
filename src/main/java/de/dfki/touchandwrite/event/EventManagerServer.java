/*
 * Central server that takes pen and touch input from registered devices and feeds it to optional
 * analysers. It forwards events over one bidirectional channel chosen by configuration, either TCP
 * or WebSocket. Pen and touch streams are each throttled to a maximum frame rate, but pen down/up
 * and touch birth/death always pass. As a control event listener, it relays profile changes to its
 * own control listeners and window registrations to every input device. Listener lists are created
 * on the first add.
 */
package de.dfki.touchandwrite.event;

import de.dfki.touchandwrite.analyser.InputAnalyser;
import de.dfki.touchandwrite.conf.EventManagerConfig;
import de.dfki.touchandwrite.control.event.ChangeApplicationProfileEvent;
import de.dfki.touchandwrite.control.event.ControlEventListener;
import de.dfki.touchandwrite.control.event.RegisterWindowEvent;
import de.dfki.touchandwrite.event.channel.BidirectionalChannel;
import de.dfki.touchandwrite.event.channel.TCPBidirectionChannel;
import de.dfki.touchandwrite.event.channel.WebSocketChannel;
import de.dfki.touchandwrite.input.InputDevice;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchState;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.listener.NewApplicationEventListener;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventManagerServer extends EventManager implements ControlEventListener{

    private Logger log = LoggerFactory.getLogger(EventManagerServer.class);

    private static EventManagerServer instance;
    
    /**
     * Only one pen analyser is kept; each addPenInputDevice call replaces it.
     */
    private InputAnalyser<PenEventData> analyser;
    private InputAnalyser<TouchEvent> touchanalyser;
    
    private EventManagerConfig configuration;

    private List<InputDevice> device;

    private BidirectionalChannel channel;

    private List<NewApplicationEventListener> newApplicationEventListeners;
    private List<ControlEventListener> controlEventListener;
    
    /**
     * Times in milliseconds of the last forwarded touch and pen events; they start at 0, so the
     * first event always passes the throttle.
     */
    private long lastTouchEvent=0l;
    private long lastPenEvent=0l;
    
    /**
     * Minimum gap in milliseconds between throttled sends, computed once in the constructor.
     */
    private final long FRAMEDIFF;
    

    private EventManagerServer(EventManagerConfig config) {
        super(config.isInprocess());
        // The default of 100 fps is used when the configured maximum frame rate is 0.
        int fps=100;
        this.configuration = config;
        if(this.configuration.getMaximumframerate()!=0){
        	fps=this.configuration.getMaximumframerate();
        } 
        // Integer division: 100 fps gives 10 ms and 60 fps gives 16 ms.
        FRAMEDIFF=1000/fps;
        
        this.device = new ArrayList<InputDevice>();

        log.info("Configured framerate : "+this.configuration.getMaximumframerate());
        
        log.info("Configured channel type : "+this.configuration.getChanneltype());
        // The channel type is matched case-insensitively; any other value leaves channel null,
        // which preStartUp reports as not configured.
        if( "tcp".equalsIgnoreCase(this.configuration.getChanneltype())) {
            this.channel = new TCPBidirectionChannel(config,this);
        } else if( "websocket".equalsIgnoreCase(this.configuration.getChanneltype())) {
            this.channel = new WebSocketChannel(config,this);
        }
    }

    /**
     * Builds the single server from the first configuration passed; later calls return it and
     * ignore their argument.
     */
    public static EventManagerServer getEventManagerServer(EventManagerConfig config) {
        if (EventManagerServer.instance == null) {
            EventManagerServer.instance = new EventManagerServer(config);
        }
        return EventManagerServer.instance;
    }

    

    public void addPenInputDevice(PenInputDevice input,InputAnalyser<PenEventData> analyser) {
        this.device.add(input);
        log.debug("PenInputDevice is registered.");
        this.analyser=analyser;
        // Registration happens after the device is stored, so the device is already in the list
        // that newRegisterWindowEvent walks.
        input.registerAtEventManager(this);
    }

    public void addTouchInputDevice(TouchInputDevice input,InputAnalyser<TouchEvent> analyser){
    	log.debug("TouchInputDevice is registered.");
    	this.touchanalyser=analyser;
    	this.device.add(input);
        input.registerAtEventManager(this);
    }
    
    /**
     * Removing a device leaves the analyser set by its add call in place.
     */
    public void removeInputDevice(InputDevice input) {
        if (this.device.contains(input)) {
            this.device.remove(input);
        }
    }
 
    /**
     * The title and handle are not passed on; listeners only get a bare start notification.
     */
    public void fireNewApplicationStart(String title,long handle ) {
        if (this.newApplicationEventListeners != null) {
            for (NewApplicationEventListener listener : this.newApplicationEventListeners) {
                listener.onNewApplicationStart();
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    public void addNewApplicationEventListener(NewApplicationEventListener listener) {
        if (this.newApplicationEventListeners == null) {
            this.newApplicationEventListeners = new ArrayList<NewApplicationEventListener>();
        }
        this.newApplicationEventListeners.add(listener);
    }

    public void removeNewApplicationEventListener(NewApplicationEventListener listener) {
        if (this.newApplicationEventListeners != null && this.newApplicationEventListeners.contains(listener)) {
            this.newApplicationEventListeners.remove(listener);
        }
    }
    
    public void addControlEventListener(ControlEventListener listener){
        if (this.controlEventListener == null) {
            this.controlEventListener = new ArrayList<ControlEventListener>();
        }
        this.controlEventListener.add(listener);    	
    }
    
    public void removeControlEventListener(ControlEventListener listener){
        if (this.controlEventListener != null && this.controlEventListener.contains(listener)) {
            this.controlEventListener.remove(listener);
        } 
    }

    @Override
    public void newGestureEvent(GestureEvent event) {
        this.channel.sendEvent(event);
    }

    @Override
    public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) {
        log.debug("HWR Event [device="+event.getDeviceAddress()
                  +" topstring=\""+event.getHWRResultSet().topResult()+"\"");
        this.channel.sendEvent(event);
    }

	@Override
	protected void preStartUp() {
		// The channel is opened inside startUp, before the manager thread starts.
		if(this.channel!=null){
			this.channel.openChannel();
		}else{
			log.warn("Channel is not configured.");
		}
	}
    
	@Override
	public void newPenEvent(PenEventData event) {
        // The pen analyser sees every pen event, including those the throttle then drops.
        if(this.analyser!=null){
        	this.analyser.update(event);
        }
		// Example with FRAMEDIFF 10: a move 4 ms after the last send is dropped, a move 12 ms
		// after it is sent, and pen down or up is sent at any gap.
		if((System.currentTimeMillis()-lastPenEvent)>FRAMEDIFF
				||event.getPenEventState()==PenEventDataType.PEN_DOWN
				||event.getPenEventState()==PenEventDataType.PEN_UP){
			this.channel.sendEvent(event);
			// The timer restarts on every send, including forced pen down/up sends.
			lastPenEvent=System.currentTimeMillis();
		}
	}

	@Override
	public void newShapeEvent(ShapeEvent event) {
		this.channel.sendEvent(event);
	}

	@Override
	public void newGestureEvent(TouchGestureEvent event) {
		this.channel.sendEvent(event);
	}

    @Override
    public void newTouchEvent(TouchEvent event) {
		// The same throttle as for pen input, with touch birth and death always passing.
		if((System.currentTimeMillis()-lastTouchEvent)>FRAMEDIFF
				||event.getTouchState()==TouchState.TOUCH_BIRTH
				||event.getTouchState()==TouchState.TOUCH_DEAD){
	        // Unlike pen input, the touch analyser only sees touch events that pass the throttle.
	        if(this.touchanalyser!=null){
	        	this.touchanalyser.update(event);
	        }
			this.channel.sendEvent(event);
			lastTouchEvent=System.currentTimeMillis();
		}
    }

	@Override
	public void newTouchEvents(List<TouchEvent> events) {
		// A batch sent on this path updates lastTouchEvent, so a steady stream of batches is
		// throttled by this check.
		if((System.currentTimeMillis()-lastTouchEvent)>FRAMEDIFF){
			if(this.touchanalyser!=null){
		    	this.touchanalyser.update(events);
		    }
			this.channel.sendEvent(events);
			lastTouchEvent=System.currentTimeMillis();
		}else{
			// Inside the frame gap, the batch is sent only if it holds at least one birth or
			// death; then the whole batch goes out once and the loop stops. This path leaves
			// lastTouchEvent unchanged.
			for(TouchEvent event:events){
				if(event.getTouchState()==TouchState.TOUCH_BIRTH
						||event.getTouchState()==TouchState.TOUCH_DEAD){
			        if(this.touchanalyser!=null){
			        	this.touchanalyser.update(events);
			        }
					this.channel.sendEvent(events);
					return;
				}
			}
		}
	}
	
	
	/**
	 * Relays the profile event to each control listener added to this server; nothing happens if
	 * none was added.
	 */
	public void fireNewApplicationProfile(ChangeApplicationProfileEvent profileEvent){
        if (this.controlEventListener != null) {
            for (ControlEventListener listener : this.controlEventListener) {
                listener.newApplicationProfileControlEvent(profileEvent);
            }
            
        }		
	}	

	/**
	 * Incoming profile changes are passed unchanged to this server's own control listeners.
	 */
	@Override
	public void newApplicationProfileControlEvent(ChangeApplicationProfileEvent controlevent) {
		this.fireNewApplicationProfile(controlevent);
	}
	
	/**
	 * Each registered input device receives the window title carried by the event.
	 */
	@Override
	public void newRegisterWindowEvent(RegisterWindowEvent controlevent) {
		for(InputDevice dev:this.device){
			dev.registerWindow(controlevent.getParameter());
		}
	}

	public EventManagerConfig getConfiguration() {
		return this.configuration;
	}	
	
}
