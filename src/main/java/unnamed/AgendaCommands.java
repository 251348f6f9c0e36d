/*
 * Handles the commands of one AlarmScreen's alert. Pay opens a PayFormScreen for its payment and
 * Delete removes that payment from the store. Pay, Delete and Back each dismiss the alert.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import Common.AlertStack;
import Common.AppInit;

final class AgendaCommands implements CommandListener {
	public final Command payCommand;
	public final Command backCommand;
	public final Command deleteCommand;
	
	private final AlarmScreen screen;
	AgendaCommands(AlarmScreen screen) {
		this.screen = screen;

		payCommand = new Command("Pay", Command.OK, 1);
		backCommand = new Command("Back", Command.BACK, 2);
		deleteCommand = new Command("Delete", Command.CANCEL, 2);
	}
	
	public final void commandAction(Command c, Displayable d) {
		if (c == payCommand) {
			AlertStack.pushScreen(new PayFormScreen(AlarmScreen.getPayment(screen)));
			// dismissAlert acts only while this alert is still current, so it does nothing if the
			// push already replaced it.
			AlertStack.dismissAlert(AlarmScreen.getAlert(screen));
		}
		else if (c == backCommand)
			AlertStack.dismissAlert(AlarmScreen.getAlert(screen));
		else if (c == deleteCommand) {
			try {
				AppInit.store.remove(
					AlarmScreen.getPayment(screen));
				AlertStack.dismissAlert(AlarmScreen.getAlert(screen));				
			} catch (Exception ex) {
				// A failed removal is only printed, and the alert stays up because its dismissal
				// is skipped.
				ex.printStackTrace();
			}
		}
	}
}
