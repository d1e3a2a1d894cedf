/*
 * The XML form of a Polygon as two parallel coordinate lists, each inside its own wrapper element
 * with one value child per point. The Polygon constructor copies only the first npoints vertices,
 * and xmlToPolygon rebuilds the shape by pairing list entries by index.
 */
package de.dfki.touchandwrite.application;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

class PolygonXML {
	private List<Integer> x;
	
	private List<Integer> y;
	
	
	public PolygonXML(Polygon v) {
		x = new ArrayList<Integer>();
		y = new ArrayList<Integer>();
		// the point arrays may be larger than the number of points in use
		for (int i = 0; i < v.npoints; i++) {
			x.add(v.xpoints[i]);
			y.add(v.ypoints[i]);
		}
	}
	
	/**
	 * JAXB uses this no-arg constructor and then fills the lists through the setters.
	 */
	public PolygonXML(){
		
	}

	@XmlElementWrapper(name = "x")
    @XmlElement(name = "value")
	public List<Integer> getX() {
		// Creating the list here means JAXB and xmlToPolygon never see null, even for an empty
		// element.
		if(x == null){
			x = new ArrayList<Integer>();
		}
		return x;
	}

	public void setX(List<Integer> x) {
		this.x = x;
	}
	
	@XmlElementWrapper(name = "y")
    @XmlElement(name = "value")
	public List<Integer> getY() {
		if(y == null){
			y = new ArrayList<Integer>();
		}
		return y;
	}

	public void setY(List<Integer> y) {
		this.y = y;
	}

	public static Polygon xmlToPolygon(PolygonXML xml){
		Polygon p = new Polygon();
		List<Integer> x = xml.getX();
		List<Integer> y = xml.getY();
		// Runs over x's size, so y needs at least as many entries or get throws
		// IndexOutOfBoundsException; extra y values are ignored.
		for(int i=0;i<x.size();i++){
			p.addPoint(x.get(i), y.get(i));
		}
		return p;
	}
}
