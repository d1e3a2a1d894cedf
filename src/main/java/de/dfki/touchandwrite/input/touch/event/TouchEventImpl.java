package de.dfki.touchandwrite.input.touch.event;

import de.dfki.touchandwrite.event.LowLevelEventType;

import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * This class describes a touch input event for a touch display where more than
 * one touch (finger) is supported.
 * 
 * 
 */
public class TouchEventImpl implements TouchEvent {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3931230280537951839L;

	/**
	 * This is the only field that is not final, because setGroupID lets an event be regrouped
	 * after it is built.
	 */
	private int groupID;
	@XmlElement
	private final int touchID;
	@XmlElement
	private final double x,y; // position of touch
	@XmlElement
	private final double velocity_x,velocity_y; // current velocity
	@XmlElement
	private final double acceleration; // current acceleration
	/**
	 * The width and height fields are public, unlike the others, but they are final and so cannot
	 * be reassigned.
	 */
	@XmlElement
	public final double width, height; // area of touch
	@XmlElement
	private final TouchState state; // current state of touch
	@XmlElement
	private final long ts;

	/**
	 * The no-argument constructor is there for JAXB, which needs it to create instances before
	 * filling the annotated fields.
	 */
	public TouchEventImpl() {
		this(0, 0, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Instantiates a new touch list event.
	 * 
	 * @param groupID
	 *            the group id
	 * @param touchID
	 *            the id of the touch
	 * @param x
	 *            the x component of the current position
	 * @param y
	 *            the y component of the current position
	 * @param w
	 *            the width of the touch area
	 * @param h
	 *            the height of the touch area
	 * @param ts
	 *            the timestamp of this touch
	 */
	public TouchEventImpl(int groupID, int touchID, double x, double y, double w, double h, long ts) {
		// The short form sets velocity and acceleration to zero and marks the touch as TOUCH_DEAD,
		// so a caller that wants a live touch must use the full constructor.
		this(groupID, touchID, x, y, 0, 0, 0, w, h, TouchState.TOUCH_DEAD, ts);
	}

	/**
	 * Instantiates a new touch list event.
	 * 
	 * @param groupID
	 *            the group id
	 * @param touchID
	 *            the id of the touch
	 * @param x
	 *            the x component of the current position
	 * @param y
	 *            the y component of the current position
	 * @param vX
	 *            the x component of the velocity
	 * @param vY
	 *            the y component of the velocity
	 * @param a
	 *            the acceleration of the movement
	 * @param w
	 *            the width of the touch area
	 * @param h
	 *            the height of the touch area
	 * @param state
	 *            the state of the touch {TOUCH_BIRTH, TOUCH_LIVING, TOUCH_DEAD}
	 * @param ts
	 *            the timestamp of this touch
	 */
	public TouchEventImpl(int groupID, int touchID, double x, double y, double vX, double vY, double a, double w, double h, TouchState state, long ts) {

		this.groupID = groupID;
		this.touchID = touchID;

		this.x = x;
		this.y = y;
		this.velocity_x = vX;
		this.velocity_y = vY;
		this.acceleration = a;

		this.width = w;
		this.height = h;

		this.state = state;

		this.ts = ts;
	}

	@Override
	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	@Override
	public double getHeight() {
		return height;
	}

	@Override
	public int getID() {
		return touchID;
	}

	@Override
	public TouchState getTouchState() {
		return state;
	}

	@Override
	public double getVelocity_X() {
		return velocity_x;
	}

	@Override
	public double getVelocity_Y() {
		return velocity_y;
	}

	@Override
	public double getWidth() {
		return width;
	}

	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public String getDeviceAddress() {
		// The address comes from the touch ID, so two events with the same touch ID in different
		// groups share one address.
		return "touch" + touchID;
	}

	@Override
	public LowLevelEventType getEventType() {
		return LowLevelEventType.TOUCH_EVENT;
	}

	@Override
	public long getTimestamp() {
		return ts;
	}

	@Override
	public double getAcceleration() {
		return acceleration;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TouchEventImpl [acceleration=").append(acceleration).append(", groupID=").append(groupID).append(", height=").append(height).append(", ");
		// The state can be null, for example through JAXB, so it is only printed when it is
		// present.
		if (state != null)
			builder.append("state=").append(state).append(", ");
		
		builder.append("touchID=").append(touchID).append(", ts=").append(ts).append(", velocity_x=").append(velocity_x).append(", velocity_y=").append(velocity_y).append(", width=").append(width).append(", x=").append(x).append(", y=").append(y).append("]");
		return builder.toString();
	}
	
	

}
