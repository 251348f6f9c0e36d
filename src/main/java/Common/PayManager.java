package Common;

import javax.microedition.midlet.MIDlet;

import unnamed.AgendaScreen;

public class PayManager extends MIDlet {
	
	public PayManager() {
	}
	
	protected void pauseApp() {
	}

	/**
	 * The MIDlet must be set first; every AlertStack call reaches the Display through it.
	 */
	protected void startApp() {
		AlertStack.setMidlet(this);
		new AppInit();
		AlertStack.pushScreen(new AgendaScreen());
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}	
}
