/*
 * Holds the application settings as a JAXB root element, read from or written to XML. The settings
 * come either from one of several static preset factories or from loadSettings. The first
 * successful or fallback loadSettings call is cached in the static instance, so every later call
 * returns that object whatever argument it gets. saveSettings marshals that cached instance into
 * this object's confLocation. Each preset builds five nested config objects (event manager, TUIO
 * output, pen calibration, pen device, touch device) and attaches them through the setters, which
 * JAXB also uses when unmarshalling.
 */
package de.dfki.touchandwrite.conf;

import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Read in the configuration from an XML file.
 *
 */
@XmlRootElement
public class TouchAndWriteConfiguration {    
  /**
   * Per-object slf4j logger; only saveSettings uses it, while loadSettings(URL) logs through
   * java.util.logging instead.
   */
  private Logger log = LoggerFactory.getLogger(TouchAndWriteConfiguration.class);
  /**
   * Shared cache that only loadSettings assigns, and only while it is still null; nothing in this
   * class resets it. The preset factories never touch it.
   */
  private static TouchAndWriteConfiguration instance = null;

  /**
   * Target file for saveSettings. It has no getter or annotation, so XML does not carry it and
   * loadSettings sets it by hand. Objects made by the presets or the public constructor keep it
   * null.
   */
  private File confLocation;

  private String logConfig;

  /**
   * The configuration settings for the output of the tuio plugin.
   */
  private TUOIConfig TUIOConf;
    
  private EventManagerConfig eventmanagerConfig;
  
  private PenCalibration pencalibration;
  
  private PenInputDeviceConfig penInputDevice;
  
  private TouchInputDeviceConfig touchInputDevice;
  
  /**
   * The TUIO and table presets set this to true; the other presets set it to false.
   */
  private boolean storeevents;
  
  /**
   * Every preset stores the relative name "cache" here.
   */
  private String cacheDirectory;
  
  /**
   * No preset sets this or the two fields below, so a preset object leaves them false, null and 0
   * until XML supplies values.
   */
  private boolean storeTouchEvents;
  
  private String touchEventsLogDirectory;
  
  private long touchLogDelay;
  
  /**
   * Used by the loadSettings fallbacks, so that an empty configuration still remembers the file it
   * should be saved to.
   */
  private TouchAndWriteConfiguration(File confLocation) {
    this.confLocation = confLocation;
  }
  
  /**
   * JAXB needs this no-argument constructor to create the object during unmarshalling; the presets
   * use it too, which leaves confLocation null.
   */
  public TouchAndWriteConfiguration() {}
  
  /**
   * Preset for a fixed 1280x800 screen with Windows-style pen and touch devices and a maximum
   * frame rate of 100, the only preset above 40. It returns a new object each call and does not
   * affect the cached instance.
   */
  public static TouchAndWriteConfiguration getDefaultEEESlateConfig() {
      TouchAndWriteConfiguration config = new TouchAndWriteConfiguration();
      EventManagerConfig eventConfig = new EventManagerConfig();
    TUOIConfig tuoiConfig = new TUOIConfig();
    PenCalibration penCalibration = new PenCalibration();
    PenInputDeviceConfig penConfig = new PenInputDeviceConfig();
    TouchInputDeviceConfig touchConfig = new TouchInputDeviceConfig();
      
      eventConfig.setInprocess(true);
      eventConfig.setMaximumframerate(100);
      // Every preset uses event port 6666, control port 6667 and TUIO port 3333; only the host,
      // target, frame rate, interval and inprocess flag vary.
      eventConfig.setEventPort(6666);
      eventConfig.setControlPort(6667);
      eventConfig.setMoveDelta(0.001);
      eventConfig.setContinousPenStreaming(false);
      eventConfig.setIntervalCheck(200);
      eventConfig.setAnalyzerDelay(700);
      eventConfig.setChanneltype("tcp");
      eventConfig.setHost("localhost");
      
    tuoiConfig.setTuioPort(3333);
    tuoiConfig.setTuioTarget("localhost");
    tuoiConfig.setDelta(0.001);
    
    // The four device corners are set equal to the corners of the 1280x800 screen rectangle, so
    // device and screen coordinates share the same range.
    penCalibration.setX1(0);
    penCalibration.setY1(0);
    penCalibration.setX2(1280);
    penCalibration.setY2(0);
    penCalibration.setX3(0);
    penCalibration.setY3(800);
    penCalibration.setX4(1280);
    penCalibration.setY4(800);
    penCalibration.setScreenx1(0);
    penCalibration.setScreeny1(0);
    penCalibration.setScreenx2(1280);
    penCalibration.setScreeny2(800);      
      
    penConfig.setWidth(1280);
    penConfig.setHeight(800);
    penConfig.setDevicetype("WM_PEN");
    
    touchConfig.setWidth(1280);
    touchConfig.setHeight(800);
    touchConfig.setDevicetype("WM_TOUCH");
    
    config.setLogConfig("getClass().getClassLoader().getResource(config.getLogConfig()) ");
    
    config.setTUIOConf(tuoiConfig);
    config.setEventmanagerConfig(eventConfig);
    config.setPencalibration(penCalibration);
    config.setPenInputDevice(penConfig);
    config.setStoreevents(false);
    config.setCacheDirectory("cache");
    config.setTouchInputDevice(touchConfig);
    
    return config;
  }
  
  /**
   * Same shape as the EEE slate preset, but the frame rate is 40 and the sizes come from screen.
   * The event manager host and the TUIO target are taken from the arguments. screen is
   * dereferenced, so it must not be null.
   */
  public static TouchAndWriteConfiguration getDefaultWMInputConfig(Dimension screen, String host, String target) {
    TouchAndWriteConfiguration config = new TouchAndWriteConfiguration();
    
    EventManagerConfig eventConfig = new EventManagerConfig();
    TUOIConfig tuoiConfig = new TUOIConfig();
    PenCalibration penCalibration = new PenCalibration();
    PenInputDeviceConfig penConfig = new PenInputDeviceConfig();
    TouchInputDeviceConfig touchConfig = new TouchInputDeviceConfig();
    
    eventConfig.setInprocess(true);
    eventConfig.setMaximumframerate(40);
    eventConfig.setEventPort(6666);
    eventConfig.setControlPort(6667);
    eventConfig.setMoveDelta(0.001);
    eventConfig.setContinousPenStreaming(false);
    eventConfig.setIntervalCheck(200);
    eventConfig.setAnalyzerDelay(700);
    eventConfig.setChanneltype("tcp");
    eventConfig.setHost(host);
    
    tuoiConfig.setTuioPort(3333);
    tuoiConfig.setTuioTarget(target);
    tuoiConfig.setDelta(0.001);
    
    penCalibration.setX1(0);
    penCalibration.setY1(0);
    // Corners follow the given screen: for 1920x1080 they are (0,0), (1920,0), (0,1080),
    // (1920,1080), with the screen rectangle running from (0,0) to (1920,1080).
    penCalibration.setX2(screen.width);
    penCalibration.setY2(0);
    penCalibration.setX3(0);
    penCalibration.setY3(screen.height);
    penCalibration.setX4(screen.width);
    penCalibration.setY4(screen.height);
    penCalibration.setScreenx1(0);
    penCalibration.setScreeny1(0);
    penCalibration.setScreenx2(screen.width);
    penCalibration.setScreeny2(screen.height);     
    
    penConfig.setWidth(screen.width);
    penConfig.setHeight(screen.height);
    penConfig.setDevicetype("WM_PEN");
    
    touchConfig.setWidth(screen.width);
    touchConfig.setHeight(screen.height);
    touchConfig.setDevicetype("WM_TOUCH");
    
    config.setLogConfig("getClass().getClassLoader().getResource(config.getLogConfig()) ");
    
    config.setTUIOConf(tuoiConfig);
    config.setEventmanagerConfig(eventConfig);
    config.setPencalibration(penCalibration);
    config.setPenInputDevice(penConfig);
    config.setStoreevents(false);
    config.setCacheDirectory("cache");
    config.setTouchInputDevice(touchConfig);
    
    return config;
  }
  
  /**
   * Preset for an Anoto pen with TUIO touch input. It sets event storing on and raises the
   * interval check to 500. penCal must not be null. It is read as twelve values in the order x1,
   * y1, x2, y2, x3, y3, x4, y4, screenx1, screeny1, screenx2, screeny2.
   */
  public static TouchAndWriteConfiguration getDefaultTUIOConfig(Dimension screen, String host, String target, int[] penCal) {
    TouchAndWriteConfiguration config = new TouchAndWriteConfiguration();
    
    EventManagerConfig eventConfig = new EventManagerConfig();
    TUOIConfig tuoiConfig = new TUOIConfig();
    PenCalibration penCalibration = new PenCalibration();
    PenInputDeviceConfig penConfig = new PenInputDeviceConfig();
    TouchInputDeviceConfig touchConfig = new TouchInputDeviceConfig();
    
    eventConfig.setInprocess(true);
    eventConfig.setMaximumframerate(40);
    eventConfig.setEventPort(6666);
    eventConfig.setControlPort(6667);
    eventConfig.setMoveDelta(0.001);
    eventConfig.setContinousPenStreaming(false);
    eventConfig.setIntervalCheck(500);
    eventConfig.setAnalyzerDelay(700);
    eventConfig.setChanneltype("tcp");
    eventConfig.setHost(host);
    
    tuoiConfig.setTuioPort(3333);
    tuoiConfig.setTuioTarget(target);
    tuoiConfig.setDelta(0.001);
    
    // The test length > 11 requires at least twelve entries; anything past index 11 is ignored. A
    // shorter array, for example one with eight values, is not used even in part: the whole
    // built-in set below applies instead.
    if (penCal.length > 11) {
      penCalibration.setX1(penCal[0]);
      penCalibration.setY1(penCal[1]);
      penCalibration.setX2(penCal[2]);
      penCalibration.setY2(penCal[3]);
      penCalibration.setX3(penCal[4]);
      penCalibration.setY3(penCal[5]);
      penCalibration.setX4(penCal[6]);
      penCalibration.setY4(penCal[7]);
      penCalibration.setScreenx1(penCal[8]);
      penCalibration.setScreeny1(penCal[9]);
      penCalibration.setScreenx2(penCal[10]);
      penCalibration.setScreeny2(penCal[11]);
    } else {
      // These built-in values are identical to those in getDefaultTWTableConfig.
      penCalibration.setX1(255);
      penCalibration.setY1(397);
      penCalibration.setX2(4111);
      penCalibration.setY2(389);
      penCalibration.setX3(208);
      penCalibration.setY3(2794);
      penCalibration.setX4(4141);
      penCalibration.setY4(2764);
      penCalibration.setScreenx1(100);
      penCalibration.setScreeny1(90);
      penCalibration.setScreenx2(1180);
      penCalibration.setScreeny2(775);
    }
    
    
    
    // Here screen only sizes the pen and touch devices; unlike the WM preset, the calibration is
    // not derived from it.
    penConfig.setWidth(screen.width);
    penConfig.setHeight(screen.height);
    penConfig.setDevicetype("ANOTO");
    
    touchConfig.setWidth(screen.width);
    touchConfig.setHeight(screen.height);
    touchConfig.setDevicetype("TUIO");
    
    config.setLogConfig("getClass().getClassLoader().getResource(config.getLogConfig())");
    
    config.setTUIOConf(tuoiConfig);
    config.setEventmanagerConfig(eventConfig);
    config.setPencalibration(penCalibration);
    config.setPenInputDevice(penConfig);
    config.setStoreevents(true);
    config.setCacheDirectory("cache");
    config.setTouchInputDevice(touchConfig);
    
    return config;
  }
  

  
  
  /**
   * Matches getDefaultTUIOConfig with its built-in calibration, but with a fixed 1280x800 screen
   * and localhost for both the event host and the TUIO target.
   */
  public static TouchAndWriteConfiguration getDefaultTWTableConfig() {
    TouchAndWriteConfiguration config = new TouchAndWriteConfiguration();
    
    EventManagerConfig eventConfig = new EventManagerConfig();
    TUOIConfig tuoiConfig = new TUOIConfig();
    PenCalibration penCalibration = new PenCalibration();
    PenInputDeviceConfig penConfig = new PenInputDeviceConfig();
    TouchInputDeviceConfig touchConfig = new TouchInputDeviceConfig();
    
    eventConfig.setInprocess(true);
    eventConfig.setMaximumframerate(40);
    eventConfig.setEventPort(6666);
    eventConfig.setControlPort(6667);
    eventConfig.setMoveDelta(0.001);
    eventConfig.setContinousPenStreaming(false);
    eventConfig.setIntervalCheck(500);
    eventConfig.setAnalyzerDelay(700);
    eventConfig.setChanneltype("tcp");
    eventConfig.setHost("localhost");
    
    tuoiConfig.setTuioPort(3333);
    tuoiConfig.setTuioTarget("localhost");
    tuoiConfig.setDelta(0.001);
    
    penCalibration.setX1(255);
    penCalibration.setY1(397);
    penCalibration.setX2(4111);
    penCalibration.setY2(389);
    penCalibration.setX3(208);
    penCalibration.setY3(2794);
    penCalibration.setX4(4141);
    penCalibration.setY4(2764);
    penCalibration.setScreenx1(100);
    penCalibration.setScreeny1(90);
    penCalibration.setScreenx2(1180);
    penCalibration.setScreeny2(775);
    
    penConfig.setWidth(1280);
    penConfig.setHeight(800);
    penConfig.setDevicetype("ANOTO");
    
    touchConfig.setWidth(1280);
    touchConfig.setHeight(800);
    touchConfig.setDevicetype("TUIO");
    
    config.setLogConfig("getClass().getClassLoader().getResource(config.getLogConfig())");
    
    config.setTUIOConf(tuoiConfig);
    config.setEventmanagerConfig(eventConfig);
    config.setPencalibration(penCalibration);
    config.setPenInputDevice(penConfig);
    config.setStoreevents(true);
    config.setCacheDirectory("cache");
    config.setTouchInputDevice(touchConfig);
    
    return config;
  }
  
  /**
   * The only preset with inprocess set to false. The pen area is 701x990, matching screenx2 and
   * screeny2, while the touch device stays at 1280x800.
   */
  public static TouchAndWriteConfiguration getDefaultAnotoConfig() {
    TouchAndWriteConfiguration config = new TouchAndWriteConfiguration();
    
    EventManagerConfig eventConfig = new EventManagerConfig();
    TUOIConfig tuoiConfig = new TUOIConfig();
    PenCalibration penCalibration = new PenCalibration();
    PenInputDeviceConfig penConfig = new PenInputDeviceConfig();
    TouchInputDeviceConfig touchConfig = new TouchInputDeviceConfig();
    
    eventConfig.setInprocess(false);
    eventConfig.setMaximumframerate(40);
    eventConfig.setEventPort(6666);
    eventConfig.setControlPort(6667);
    eventConfig.setMoveDelta(0.001);
    eventConfig.setContinousPenStreaming(false);
    eventConfig.setIntervalCheck(500);
    eventConfig.setAnalyzerDelay(700);
    eventConfig.setChanneltype("tcp");
    eventConfig.setHost("localhost");
    
    tuoiConfig.setTuioPort(3333);
    tuoiConfig.setTuioTarget("localhost");
    tuoiConfig.setDelta(0.001);
    
    // Device corners span 45..715 horizontally and 45..1010 vertically, mapped onto the screen
    // rectangle from (0,0) to (701,990).
    penCalibration.setX1(45);
    penCalibration.setY1(45);
    penCalibration.setX2(715);
    penCalibration.setY2(45);
    penCalibration.setX3(45);
    penCalibration.setY3(1010);
    penCalibration.setX4(715);
    penCalibration.setY4(1010);
    penCalibration.setScreenx1(0);
    penCalibration.setScreeny1(0);
    penCalibration.setScreenx2(701);
    penCalibration.setScreeny2(990);
    
    penConfig.setWidth(701);
    penConfig.setHeight(990);
    penConfig.setDevicetype("ANOTO");
    
    touchConfig.setWidth(1280);
    touchConfig.setHeight(800);
    touchConfig.setDevicetype("TUIO");
    
    config.setLogConfig("getClass().getClassLoader().getResource(config.getLogConfig())");
    
    config.setTUIOConf(tuoiConfig);
    config.setEventmanagerConfig(eventConfig);
    config.setPencalibration(penCalibration);
    config.setPenInputDevice(penConfig);
    config.setStoreevents(false);
    config.setCacheDirectory("cache");
    config.setTouchInputDevice(touchConfig);
    
    return config;
  }
  
  /**
   * Returns the cached instance once one exists. A second call with a different file still returns
   * the first result. Otherwise it unmarshals the file if it is non-null and readable, or falls
   * back to an empty configuration bound to location. Both outcomes are cached, so a missing file
   * is not retried later.
   */
  public static TouchAndWriteConfiguration loadSettings(File location) {
    if (instance == null) {
      try {
        if (location != null && location.canRead()) {
          JAXBContext jc = JAXBContext.newInstance( TouchAndWriteConfiguration.class );
          Unmarshaller u = jc.createUnmarshaller();
          instance = (TouchAndWriteConfiguration)u.unmarshal(location);
          // Must follow the unmarshal, because the XML does not carry the location and the new
          // object would otherwise have no save target.
          instance.confLocation = location;
        } else {
          System.err.println("No config file exists at location: " + (location == null ? null : location.getAbsolutePath()));
          instance = new TouchAndWriteConfiguration(location);
        }
      } catch (JAXBException e) {
        // A JAXB failure from context creation or from parsing is swallowed without logging, and
        // an empty configuration bound to the same file is cached.
        instance = new TouchAndWriteConfiguration(location);
      }
    }
    return instance;
  }

  /**
   * URL variant of loadSettings with the same caching rule, so it can read a classpath resource.
   * The recorded location prefers a File built from the URI and falls back to one built from the
   * raw path.
   */
  public static TouchAndWriteConfiguration loadSettings(URL url) {
    if (instance == null) {
      // Provisional location from the raw URL path, which keeps percent escapes, so
      // file:/a%20b/c.xml gives /a%20b/c.xml. It is kept when the URI conversion below fails, and
      // it is used by the JAXB failure branch.
      File location = url == null ? null : new File(url.getPath());
      try {
        if (url != null) {
          JAXBContext jc = JAXBContext.newInstance( TouchAndWriteConfiguration.class );
          Unmarshaller u = jc.createUnmarshaller();
          instance = (TouchAndWriteConfiguration)u.unmarshal(url);
          try {
              // The File is built from the URI itself, so for a file URL the resulting path is a
              // plain filesystem path with escapes decoded.
              location = new File(url.toURI());
          } catch (URISyntaxException | IllegalArgumentException ex) {
              // A malformed URI or a URI that is not a file URI lands here. The error is logged
              // and the raw-path location is kept.
              java.util.logging.Logger.getLogger(TouchAndWriteConfiguration.class.getName()).log(Level.SEVERE, null, ex);
          }
          instance.confLocation = location;
        } else {
          // In this branch url is null, so location is null as well and the message prints null.
          System.err.println("No config file exists at location: " + (location == null ? null : location.getAbsolutePath()));
          instance = new TouchAndWriteConfiguration(location);
        }
      } catch (JAXBException e) {
        instance = new TouchAndWriteConfiguration(location);
      }
    }
    return instance;
  }
  
  /**
   * Writes the shared instance as indented XML into this object's confLocation, replacing the
   * file's contents. JAXB and IO errors are logged through slf4j rather than thrown, so callers
   * cannot tell whether the save worked.
   */
  public void saveSettings() {
    try {
      JAXBContext jc = JAXBContext.newInstance( TouchAndWriteConfiguration.class );
      Marshaller m = jc.createMarshaller();

      m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      // Try-with-resources closes the writer even when marshalling fails partway.
      try (FileWriter w = new FileWriter(confLocation)) {
        m.marshal(instance, w);
      }
    } catch (JAXBException | IOException e) {
      log.error("", e);
    }
  }

  /**
   * Setter that JAXB pairs with the annotated getter below to fill the eventmanagerconfig element
   * when unmarshalling.
   */
  public void setEventmanagerConfig(EventManagerConfig eventmanagerConfig) {
    this.eventmanagerConfig = eventmanagerConfig;
  }
  
  /**
   * @return the eventmanagerConfig
   */
  @XmlElement(name="eventmanagerconfig", type = EventManagerConfig.class)
  public EventManagerConfig getEventmanagerConfig() {
    return eventmanagerConfig;
  }

  /**
   * @return the TUIOConf
   */
  @XmlElement(name="tuioconfiguration", type = TUOIConfig.class)
  public final TUOIConfig getTUIOConf() {
    return TUIOConf;
  }

  /**
   * @param TUIOConf the TUIOConf to set
   */
  public final void setTUIOConf(TUOIConfig TUIOConf) {
    this.TUIOConf = TUIOConf;
  }

  /**
   * Paired with the getter below, which binds the XML element pencalibration.
   */
  public void setPencalibration(PenCalibration pencalibration) {
    this.pencalibration = pencalibration;
  }
      
  /**
   * @return the pencalibration
   */
  @XmlElement(name="pencalibration", type = PenCalibration.class)
  public PenCalibration getPencalibration() {
    return pencalibration;
  }
  
  /**
   * Binds the peninputdevice element; JAXB fills it on load through setPenInputDevice.
   */
  @XmlElement(name="peninputdevice", type = PenInputDeviceConfig.class)
  public PenInputDeviceConfig getPenInputDevice() {
    return penInputDevice;
  }

  public void setPenInputDevice(PenInputDeviceConfig penInputDevice) {
    this.penInputDevice = penInputDevice;
  }
  
  /**
   * Binds the touchinputdevice element; JAXB fills it on load through setTouchInputDevice.
   */
  @XmlElement(name="touchinputdevice", type = TouchInputDeviceConfig.class)
  public TouchInputDeviceConfig getTouchInputDevice() {
    return touchInputDevice;
  }

  public void setTouchInputDevice(TouchInputDeviceConfig touchInputDevice) {
    this.touchInputDevice = touchInputDevice;
  }
  
  /**
   * With no name given, the element takes the property name storeevents.
   */
  @XmlElement
  public boolean isStoreevents() {
    return storeevents;
  }

  public void setStoreevents(boolean storeevents) {
    this.storeevents = storeevents;
  }
  
  /**
   * The element name defaults to cacheDirectory; the value is stored as given and not resolved to
   * a path here.
   */
  @XmlElement
  public String getCacheDirectory() {
    return cacheDirectory;
  }

  public void setCacheDirectory(String cacheDirectory) {
    this.cacheDirectory = cacheDirectory;
  }
    
  /**
   * The element name defaults to storeTouchEvents. A file without this element leaves it false.
   */
  @XmlElement
  public boolean isStoreTouchEvents() {
    return storeTouchEvents;
  }

  public void setStoreTouchEvents(boolean storeTouchEvents) {
    this.storeTouchEvents = storeTouchEvents;
  }
  
  /**
   * The element name defaults to touchEventsLogDirectory. A file without this element leaves it
   * null.
   */
  @XmlElement
  public String getTouchEventsLogDirectory() {
    return touchEventsLogDirectory;
  }

  public void setTouchEventsLogDirectory(String touchEventsLogDirectory) {
    this.touchEventsLogDirectory = touchEventsLogDirectory;
  }

  /**
   * Setter placed before its getter; JAXB matches the pair by property name, so the order does not
   * matter.
   */
  public void setTouchLogDelay(long touchLogDelay) {
    this.touchLogDelay = touchLogDelay;
  }
  
  /**
   * The element name defaults to touchLogDelay. A file without this element leaves it 0.
   */
  @XmlElement
  public long getTouchLogDelay() {
    return touchLogDelay;
  }

  /**
   * @return the logConfig
   */
  @XmlElement
  public String getLogConfig() {
    return logConfig;
  }

  /**
   * @param logConfig the logConfig to set
   */
  public void setLogConfig(String logConfig) {
    // Each preset calls this with a fixed string, and XML can replace it. The class never reads
    // the value itself.
    this.logConfig = logConfig;
  }
  
}
