package Common;

import javax.microedition.midlet.MIDlet;

import unnamed.AgendaScreen;

public class PayManager extends MIDlet {
	private boolean started = false;
	
	public PayManager() {
	}
	
	protected void pauseApp() {
	}

	/**
	 * The MIDlet must be set first; every AlertStack call reaches the Display through it. A resume
	 * calls startApp again, and finds the program already built.
	 */
	protected void startApp() {
		if (started) return;
		started = true;
		AlertStack.setMidlet(this);
		new AppInit();
		AlertStack.pushScreen(new AgendaScreen());
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}	
}
