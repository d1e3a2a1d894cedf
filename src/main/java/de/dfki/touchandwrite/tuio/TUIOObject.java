/*
 * Holds one parsed TUIO cursor record: an id, a position, velocities, an acceleration and a size,
 * all as public fields. getObjectFromMessage fills a record from an OSC message by argument
 * position. equals and compareTo use the id alone, so records are matched and ordered by id.
 * toString renders every field on one line.
 */
package de.dfki.touchandwrite.tuio;

import flosc.OscMessage;

/**
 * stores the data of TUIO message
 * 
 */
public class TUIOObject implements Comparable<TUIOObject>{
	/** name of the message the object was read from */
	public String type;
	
	/** id */
	public int id;
	
	/** position (x-axis and y-axis) */ 
	public double x,y;
	
	/** velocity on the x-axis */
	public double v_x;
	
	/** velocity on the y-axis */
	public double v_y;
	
	/** acceleration */
	public double a;
	
	/** width */
	public double w;
	
	/** height */
	public double h;
	
	public TUIOObject(String type, int id, double x, double y, double v_x, double v_y, double a, double w, double h){
		this.type = type;
		this.id = id;
		this.x = x;
		this.y = y;
		this.v_x = v_x;
		this.v_y = v_y;
		this.a = a;
		this.w  = w;
		this.h = h;
		
	}
	public TUIOObject(){
		
	}
	/**
	 * Argument 0 is the command word, so reading starts at index 1. Index 1 is cast to Integer for
	 * the id, and indexes 2 to 8 are cast to Float and widened to double. Extra arguments are
	 * ignored. Fields with no argument stay 0; for example, ["set", 3, 0.5f, 0.25f] gives id 3, x
	 * 0.5, y 0.25 and all other fields 0. A wrongly typed argument throws ClassCastException.
	 */
	public static TUIOObject getObjectFromMessage(OscMessage m){
		
		TUIOObject ret = new TUIOObject();
		ret.type = m.getName();
		for (int i =  1; i< m.getArguments().size(); i++){
			switch (i) {
				case 1:
					ret.id = (Integer) m.getArguments().get(i); break;
				case 2:
					ret.x = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 3:
					ret.y = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 4:
					ret.v_x = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 5:
					ret.v_y = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 6:
					ret.a = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 7:
					ret.w = ((Float) m.getArguments().get(i)).floatValue(); break;
				case 8:
					ret.h = ((Float) m.getArguments().get(i)).floatValue(); break;
				default:
					break;
			}
		}
		return ret;
	}
	
	/**
	 * Two records are equal when their ids match, whatever their positions.
	 */
	@Override
	public boolean equals(Object obj) {
		return this.id== ((TUIOObject)obj).id;
	}

	/**
	 * Mixes the id with the bit patterns of x and y, each step multiplying the running hash by 19.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 19 * hash + this.id;
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.x) ^ (Double.doubleToLongBits(this.x) >>> 32));
		hash = 19 * hash + (int) (Double.doubleToLongBits(this.y) ^ (Double.doubleToLongBits(this.y) >>> 32));
		return hash;
	}

	/**
	 * Orders records by ascending id.
	 */
	@Override
	public int compareTo(TUIOObject o) {
		return this.id-o.id;
		
	}
	@Override
	public String toString(){
		
			
		String s = type + " "+id+": {" +
				"position:("+x+","+y+"), "+
				"velocity:("+v_x+","+v_y+"), "+
				"acceleration:"+a+", "+
				"dimentions:("+w+","+h+") " +
				"}";
		return s;
	}
}
