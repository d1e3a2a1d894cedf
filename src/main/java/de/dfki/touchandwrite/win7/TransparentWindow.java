/*
 * Keeps one shared, nearly invisible full-screen frame. Win7Input shows it to get a window to
 * register for input and hides it when unregistering.
 */
package de.dfki.touchandwrite.win7;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class TransparentWindow extends JFrame {

	private static final long serialVersionUID = -6800331433361498008L;
	
	static TransparentWindow window;
	
	/**
	 * Covers the whole screen, stays on top and has 0.01 opacity. Swing only allows setOpacity on
	 * an undecorated frame, so setUndecorated comes first. Closing the frame ends the JVM.
	 */
	private TransparentWindow(String title) {
		super(title);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(screenSize);
		this.setLocation(0, 0);                        
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setAlwaysOnTop(true);
		this.setUndecorated(true);
		this.setOpacity(0.01F);
	}
	
	/**
	 * Builds the frame on first use, shows it, and returns its title "EventCatcher" for the caller
	 * to register.
	 */
	public static String startWindow () {
		if (window == null)
			window = new TransparentWindow("EventCatcher");
		 window.setVisible(true);
		 return window.getTitle();
	}
	
	/**
	 * Hides the frame but keeps it, so a later start reuses the same instance.
	 */
	public static void stopWindow () {
		if (window != null)
			window.setVisible(false);
	}
}
