/*
 * Starts the pen and touch input server. main picks a device kind and an optional configuration
 * file, then runs the server on a new thread. run hands the device to one of three setup routines.
 * Each routine fills in a default configuration when none was given, loads application profiles,
 * gets the event manager, registers a pen device and a touch device with their analysers, starts
 * the event manager and sets running. run then idles until running turns false.
 */
package de.dfki.touchandwrite;

import de.dfki.touchandwrite.analyser.pen.PenDataAnalyser;
import de.dfki.touchandwrite.analyser.touch.TouchInputAnalyser;
import de.dfki.touchandwrite.anoto.pen.AnotoPenInteractionComponent;
import de.dfki.touchandwrite.application.ApplicationProfile;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;
import de.dfki.touchandwrite.tuio.TUIOTouchInputDevice;
import de.dfki.touchandwrite.win7.Win7Input;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TouchAndWriteServer implements Runnable {

  private static Logger log = LoggerFactory.getLogger(TouchAndWriteServer.class);

  private TouchAndWriteConfiguration conf;

  private PenInputDevice penDevice;
  private TouchInputDevice touchDevice;

  private EventManagerServer eventManager;

  public boolean running = false;

  /**
   * Holds the instance created by main; the constructors do not set it.
   */
  static TouchAndWriteServer twserver;

  private TouchAndWriteDevice device;

  /**
   * Accepts names ending in .profile in any letter case, so both default.profile and Table.PROFILE
   * are picked up by the Anoto setup.
   */
  FilenameFilter PROFILES_FILTER = new FilenameFilter() {
    @Override
    public boolean accept(File dir, String name) {
      return name.toLowerCase().endsWith(".profile");
    }
  };

  /**
   * Starts the server for the device named by the first argument, with the configuration XML
   * given as the optional second argument.
   */
  public static void main(String[] args) {
    // valueOf needs the exact constant name, such as TW_TABLE, and throws IllegalArgumentException
    // for any other text; with no arguments at all, args[0] throws ArrayIndexOutOfBoundsException.
    TouchAndWriteDevice device = TouchAndWriteDevice.valueOf(args[0]);
    // With a second argument the configuration is read from that file; otherwise conf stays null
    // and the chosen setup routine supplies its own default.
    twserver = args.length > 1 ? new TouchAndWriteServer(device,
        TouchAndWriteConfiguration.loadSettings(new File(args[1]))) : new TouchAndWriteServer(device);
    new Thread(twserver).start();
  }

  public TouchAndWriteServer(TouchAndWriteDevice device) {
    this.device = device;
  }

  public TouchAndWriteServer(TouchAndWriteDevice device, TouchAndWriteConfiguration conf) {
    this.device = device;
    this.conf = conf;
  }

  /**
   * Setup for EEE_SLATE and WMINPUT: the pen and touch device both come from
   * Win7Input.getInstance, with the slate default configuration and the single bundled default
   * profile.
   */
  private void initWMTouch() {
    log.info("Initialize Touch and Write server for WMTOUCH und WMPEN input.");
    if (conf == null) {
      conf = TouchAndWriteConfiguration.getDefaultEEESlateConfig();
    }
    List<ApplicationProfile> profiles = new ArrayList<ApplicationProfile>();
    // Loaded from the classpath, not from the working directory.
    profiles.add(ApplicationProfile.loadAppProfile(getClass().getClassLoader().getResource(
        "profiles/default.profile")));

    eventManager = EventManagerServer.getEventManagerServer(conf.getEventmanagerConfig());

    // Pen and touch setup each have their own try block, so a failure in one is logged, the other
    // is still registered and the event manager still starts.
    try {
      log.info("Adding pen device...");
      penDevice = Win7Input.getInstance(conf);
      eventManager.addPenInputDevice(penDevice,
          new PenDataAnalyser(penDevice, conf, profiles, eventManager));
      log.info("Starting pen interaction...");
    } catch (Exception e) {
      log.error("", e);
    }

    try {
      touchDevice = Win7Input.getInstance(conf);
      eventManager.addTouchInputDevice(touchDevice,
          new TouchInputAnalyser(touchDevice, conf, eventManager));
      log.info("Starting touch interaction...");
    } catch (Exception e) {
      log.error("", e);
    }
    // Started only after both devices are registered; running is set even if one or both
    // registrations failed.
    eventManager.startUp();
    running = true;

  }

  /**
   * Setup for TW_TABLE and TUIO: an Anoto pen component and a TUIO touch device, with the table
   * default configuration and the table profile from the classpath.
   */
  protected final void initTUIO() {
    log.info("Initialize Touch & Write server for TUIO / Anoto input");
    if (conf == null) {
      conf = TouchAndWriteConfiguration.getDefaultTWTableConfig();
    }
    List<ApplicationProfile> profiles = new ArrayList<ApplicationProfile>();
    profiles.add(ApplicationProfile.loadAppProfile(getClass().getClassLoader().getResource(
        "profiles/default-profile-table.profile")));

    eventManager = EventManagerServer.getEventManagerServer(conf.getEventmanagerConfig());

    try {
      penDevice = new AnotoPenInteractionComponent(conf);
      eventManager.addPenInputDevice(penDevice,
          new PenDataAnalyser(penDevice, conf, profiles, eventManager));
      log.info("Starting pen interaction...");
    } catch (Exception e) {
      log.error("", e);
    }

    try {
      touchDevice = new TUIOTouchInputDevice(conf);
      eventManager.addTouchInputDevice(touchDevice,
          new TouchInputAnalyser(touchDevice, conf, eventManager));
      log.info("Starting touch interaction...");
    } catch (Exception e) {
      log.error("", e);
    }

    eventManager.startUp();
    running = true;
  }

  /**
   * Setup for ANOTO_PAPER: the same devices as initTUIO, but profiles are read from every matching
   * file in the profiles folder of the working directory.
   */
  protected final void initANOTOPaperApp() {
    log.info("Initialize Touch & Write server for Anoto input");
    if (conf == null) {
      conf = TouchAndWriteConfiguration.getDefaultAnotoConfig();
    }
    List<ApplicationProfile> profiles = new ArrayList<ApplicationProfile>();
    File profile_dir = new File("profiles");
    // File.list returns null if the directory is missing or cannot be read; no profiles are
    // loaded from it then.
    String[] profiles_files = profile_dir.list(PROFILES_FILTER);
    if (profiles_files == null) {
      log.warn("Profiles directory could not be read: " + profile_dir.getAbsolutePath());
      profiles_files = new String[0];
    }
    // Files are loaded in the order File.list returns them; an empty folder gives an empty profile
    // list to the pen analyser.
    for (String app_profile : profiles_files) {
      profiles.add(ApplicationProfile.loadAppProfile(new File(profile_dir, app_profile)));
    }

    eventManager = EventManagerServer.getEventManagerServer(conf.getEventmanagerConfig());

    try {
      penDevice = new AnotoPenInteractionComponent(conf);
      eventManager.addPenInputDevice(penDevice,
          new PenDataAnalyser(penDevice, conf, profiles, eventManager));
      log.info("Starting pen interaction...");
    } catch (Exception e) {
      log.error("", e);
    }

    try {
      touchDevice = new TUIOTouchInputDevice(conf);
      eventManager.addTouchInputDevice(touchDevice,
          new TouchInputAnalyser(touchDevice, conf, eventManager));
      log.info("Starting touch interaction...");
    } catch (Exception e) {
      log.error("", e);
    }
    eventManager.startUp();
    running = true;
  }

  @Override
  public void run() {
    // Device kinds that share a setup routine: EEE_SLATE with WMINPUT, and TW_TABLE with TUIO.
    switch (device) {
    case EEE_SLATE:
      initWMTouch();
      break;

    case WMINPUT:
      initWMTouch();
      break;

    case TW_TABLE:
      initTUIO();
      break;

    case TUIO:
      initTUIO();
      break;

    case ANOTO_PAPER:
      initANOTOPaperApp();
      break;
    default:
      break;
    }
    // Keeps the server thread alive by checking running once per second; an interrupt is logged
    // and the loop goes on.
    while (running) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        log.error("", e);
      }
    }
  }

}
