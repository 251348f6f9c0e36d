/*
 * Keeps a stack of screens and a queue of alerts for the MIDlet's Display, all in static state.
 * Pushing or popping a screen shows the top screen only when no alert is queued. Otherwise a
 * single AlertRefresher, guarded by refreshPending, is scheduled with callSerially to show the
 * queued alerts in turn. setMidlet must be called before any other method, because each one
 * reaches the Display through the stored MIDlet.
 */
package Common;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

import unnamed.DisplayableProvider;

public final class AlertStack {
	private static MIDlet midlet;
	private static Vector screens = new Vector();
	private static Vector alerts = new Vector();
	
	public static boolean exitWhenEmpty = false;
	
	protected static boolean refreshPending = false;
	
	public static void setMidlet(MIDlet midlet) {
		AlertStack.midlet = midlet;
	}
	
	public static void pushScreen(DisplayableProvider screen) {
		// A provider whose displayable is an Alert is queued as an alert and never joins the
		// screen stack.
		if (screen.getDisplayable() instanceof Alert) {
			showAlert((Alert)screen.getDisplayable());
			return;
		}
		
		screens.addElement(screen);
		refreshAlerts();
	}
	
	public static void showAlert(Alert alert) {
		if (alert == null) {
			Display.getDisplay(midlet).setCurrent(null);
			return;
		}

		alerts.addElement(alert);
		refreshAlerts();
	}
	
	public static void popScreen() {
		if (screens.size() == 0) return;
		DisplayableProvider top = (DisplayableProvider)screens.lastElement();
		screens.removeElement(top);
		
		// With exitWhenEmpty set, popping the last screen calls destroyApp, which needs the MIDlet
		// to be a PayManager.
		if (exitWhenEmpty && screens.size() == 0) 
			((PayManager)midlet).destroyApp(false);
		
		refreshAlerts();
		refreshAlerts();
	}
	
	public static void dismissAlert(Alert alert) {
		// Does nothing unless this alert is on screen, and then shows the top screen so
		// AlertRefresher can move on to the next alert.
		if (Display.getDisplay(midlet).getCurrent() == alert)
			showTopScreen();
	}
	
	private static void refreshAlerts() {
		if (!alerts.isEmpty()) {
			if (!refreshPending) {
				refreshPending = true;
				Display.getDisplay(midlet).callSerially(new AlertRefresher());
			}
			return;
		}
		
		showTopScreen();
	}
	
	private static void showTopScreen() {
		if (screens.size() != 0)
			Display.getDisplay(midlet).setCurrent(
					((DisplayableProvider)screens.lastElement()).getDisplayable());
		else Display.getDisplay(midlet).setCurrent(null);
	}

	public static void setItem(Item item) {
		Display.getDisplay(midlet).setCurrentItem(item);		
	}
	
	public static boolean vibrate(int milliseconds) {
		return Display.getDisplay(midlet).vibrate(milliseconds);
	}
	
	static Vector getAlerts() {
		return alerts;
	}
	static Display getDisplay () {
		return Display.getDisplay(midlet);
	}
}
