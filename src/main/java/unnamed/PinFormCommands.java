/*
 * Handles the PIN form's two commands: Cancel pops the form, and Pay checks the fields and then
 * settles the payment held by PayFormScreen. The check stops at the first empty field and shows an
 * error. The form stays on screen, so the user can fill that field and press Pay again.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import Common.AlertStack;
import Common.AppInit;

final class PinFormCommands implements CommandListener {
	public final Command confirmCommand;
	public final Command cancelCommand;
	
	private final PayFormScreen screen;
	PinFormCommands(PayFormScreen screen) {
		this.screen = screen;

		confirmCommand = new Command("Pay", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
	}
	
	/**
	 * Pay needs both fields filled; it marks the payment paid (status 2) through the store, which
	 * moves the current mark to the next payment, and closes the form.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c == cancelCommand)
			AlertStack.popScreen();
		else if (c == confirmCommand) {
			Form form = PayFormScreen.getForm(screen);
			for (int i = 0; i < form.size(); i++) {
				// Every item is cast to TextField, so the form may hold text fields only.
				TextField field = (TextField)form.get(i);
				if (field.size() == 0) {
					PaymentFormListener.showError(1, new StringBuffer().append("The field ")
							.append(field.getLabel()).append(" is empty").toString());
					return;
				}
			}
			
			try {
				PaymentRecord record = PayFormScreen.getRecord(screen);
				AppInit.store.setCurrent(record, 2);
				// For a payment not yet stored, such as one paid from the alarm, save adds it, and
				// the store grows by one.
				AppInit.store.save(record);
				AlertStack.popScreen();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
