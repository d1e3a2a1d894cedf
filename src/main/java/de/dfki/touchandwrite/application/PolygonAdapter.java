/*
 * JAXB adapter that maps an AWT Polygon to and from PolygonXML, which stores x and y coordinates
 * as separate integer lists.
 */
package de.dfki.touchandwrite.application;

import java.awt.Polygon;

import javax.xml.bind.annotation.adapters.XmlAdapter;

class PolygonAdapter extends XmlAdapter<PolygonXML, Polygon> {

  @Override
  public PolygonXML marshal(Polygon v) throws Exception {
    return new PolygonXML(v);
  }

	@Override
	public Polygon unmarshal(PolygonXML v) throws Exception {
		return PolygonXML.xmlToPolygon(v);
	}

}
