/*
 * Reschedules itself on the Display's serial queue until AlertStack's alert queue is empty, then
 * clears refreshPending. Each pass shows the first queued alert if no Alert is current, and
 * dequeues it once it is current, so the next alert waits until the screen leaves the Alert.
 */
package Common;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

final class AlertRefresher implements Runnable {
    public final void run() {
    	System.out.println("Alerts in stack: " + AlertStack.getAlerts().size());
    	
    	if(AlertStack.getAlerts().isEmpty()) {
    		AlertStack.refreshPending = false;
    		return;
    	}
    	
        Displayable current;
        if(!((current = AlertStack.getDisplay().getCurrent()) instanceof Alert))
        	AlertStack.getDisplay().setCurrent((Alert)AlertStack.getAlerts().firstElement());
        else {
            if(current == AlertStack.getAlerts().firstElement())
                AlertStack.getAlerts().removeElementAt(0);
        }
        
        AlertStack.getDisplay().callSerially(this);
    }
}
