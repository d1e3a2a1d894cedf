package de.dfki.touchandwrite.input;

/**
 * Probably this need would disappear if there would be a gesture abstraction by
 * now.
 * This interface suits the function that a ui has an ID is this fits to anything
 * from both applications...
 *
 */
public interface UserInterfaceID
{

	/**
	 * Identifier of a user interface.
	 */
	String getID();
	
}
