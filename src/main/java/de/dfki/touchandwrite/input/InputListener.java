package de.dfki.touchandwrite.input;

/**
 * Marker interface with no methods; listener types such as PenDataListener extend it.
 */
public interface InputListener
{
	//Probably this is an unecessary abstraction. I shifted this here from the PenInputListener since multiple devices might 
	//support the same interface. 
	//For instance there might be rounded rectangular regions. The mouse could support this interface (input listener)  por developement
	//purpose. However in deployement the only supported input device is pen and paper. 
	//Basically it also states that there is one component that needs to implement the interface.
}
