/*
 * A JAXB-bound profile with a name, a page ID and a list of mode areas, read from and written to
 * XML under a "profile" root. Both static loaders return a new empty profile when the source is
 * missing, unreadable or fails to unmarshal, so callers get an instance instead of an exception.
 * saveApplicationProfile writes indented XML to a file and only logs any failure.
 */
package de.dfki.touchandwrite.application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "profile")
public class ApplicationProfile {
	/**
	 * getPageID reports this when no page ID is set; the field itself stays null.
	 */
	private final static String ALL_PROFILE_PAGE = "ALL";

	private Logger log = LoggerFactory.getLogger(ApplicationProfile.class);

	private List<ModeArea> modeareas;

	private String name;

	private String pageID;

	private boolean active = false;


	/**
	 * Marshalled as a modeareas element wrapping one modearea per entry; the list is null until an
	 * area is added or set.
	 */
	@XmlElementWrapper(name = "modeareas")
    @XmlElement(name = "modearea")
	public List<ModeArea> getModeAreas() {
		return modeareas;
	}

	public void setModeAreas(List<ModeArea> modeareas) {
		this.modeareas = modeareas;
	}

	public void setPageID(String pageId){
		pageID = pageId;
	}

	@XmlAttribute(name = "pageid")
	public String getPageID() {
		// Since JAXB reads the getter, a profile with no page ID is written with pageid="ALL".
		if (pageID == null) {
			return ALL_PROFILE_PAGE;
		} else {
			return pageID;
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void addModeArea(ModeArea area) {
		// Creates the list on first use, so adding works on a profile built by the no-arg
		// constructor.
		if (modeareas == null) {
			modeareas = new ArrayList<ModeArea>();
		}
		modeareas.add(area);
	}

	@XmlAttribute(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static ApplicationProfile loadAppProfile(File location) {
		ApplicationProfile instance;
		try {
			// A null or unreadable file prints its path, or null, and yields an empty profile.
			if (location == null || !location.canRead()) {
				System.err.println("No config file exists at location: "
						+ (location == null ? null : location.getAbsolutePath()));
				instance = new ApplicationProfile();
			} else {
				JAXBContext jc = JAXBContext
						.newInstance(ApplicationProfile.class);
				Unmarshaller u = jc.createUnmarshaller();
				instance = (ApplicationProfile) u.unmarshal(location);
			}
		} catch (JAXBException e) {
			// Unmarshalling errors are not logged; a malformed file quietly gives an empty
			// profile.
			instance = new ApplicationProfile();
		}
		return instance;
	}
	
	public static ApplicationProfile loadAppProfile(URL url) {
		ApplicationProfile instance;
		try {
			// Only null is checked here; a URL that cannot be read fails inside unmarshal and
			// lands in the catch below.
			if (url == null) {
				System.err.println("No config file exists at location: "
						+ url);
				instance = new ApplicationProfile();
			} else {
				JAXBContext jc = JAXBContext
						.newInstance(ApplicationProfile.class);
				Unmarshaller u = jc.createUnmarshaller();
				instance = (ApplicationProfile) u.unmarshal(url);
			}
		} catch (JAXBException e) {
			instance = new ApplicationProfile();
		}
		return instance;
	}


	public void saveApplicationProfile(File save) {
		try {
			JAXBContext jc = JAXBContext
					.newInstance(ApplicationProfile.class);
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			// try-with-resources closes the writer even when marshal throws.
			try (FileWriter w = new FileWriter(save)) {
				m.marshal(this, w);
			}
		} catch (JAXBException | IOException e) {
			log.error("", e);
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ApplicationProfile [");
		// Each field is added only when non-null; for example, a name of "n" alone prints
		// "ApplicationProfile [, name=n, ]".
		if (pageID != null) {
			builder.append("pageID=");
			builder.append(pageID);
		}
		if (name != null) {
			builder.append(", name=");
			builder.append(name);
			builder.append(", ");
		}
		if (modeareas != null) {
			builder.append("modeareas=");
			builder.append(modeareas);
			builder.append(", ");
		}
		builder.append("]");
		return builder.toString();
	}

}
