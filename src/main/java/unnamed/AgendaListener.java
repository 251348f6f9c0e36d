/*
 * Turns the agenda list's select action and soft keys into screen changes and store edits. Each
 * command first reads the list's selected index and uses it as a store index. New, Pay, Send and
 * About push a screen onto AlertStack. Delete removes the record in place, and Exit pops the
 * agenda itself.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import Common.AlertStack;
import Common.AppInit;

final class AgendaListener implements CommandListener {
	public final Command newPaymentCommand;
	public final Command payCommand;
	public final Command sendCommand;
	public final Command deleteCommand;
	public final Command aboutCommand;
	public final Command exitCommand;
	
	private final AgendaScreen screen;
	AgendaListener(AgendaScreen screen) {
		this.screen = screen;

		// HostedAgenda.press finds commands by these labels, so renaming one breaks the tests that
		// press it.
		newPaymentCommand = new Command("New", Command.SCREEN, 1);
		payCommand = new Command("Pay", Command.SCREEN, 2);
		sendCommand = new Command("Send", Command.SCREEN, 3);
		deleteCommand = new Command("Delete", Command.SCREEN, 4);
		aboutCommand = new Command("About", Command.HELP, 5);
		exitCommand = new Command("Exit", Command.EXIT, 6);
	}
	
	/**
	 * The selected row and the store's record share one index. Selecting a row opens it for
	 * editing; Exit pops the agenda so that the empty stack ends the MIDlet.
	 */
	public final void commandAction(Command c, Displayable d) {
		// On an empty list getSelectedIndex returns -1. The agenda test expects Pay, Send and
		// Delete to be gone from the list by then.
		int selected = AgendaScreen.getList(screen).getSelectedIndex();
		if (c == List.SELECT_COMMAND)
			FormScreen.openPayment(AppInit.store.getRecord(selected));
		else if (c == newPaymentCommand)
			AlertStack.pushScreen(new AddPaymentForm());
		else if (c == payCommand)
			AlertStack.pushScreen(new PayFormScreen(AppInit.store.getRecord(selected)));
		else if (c == sendCommand) {
			// When getRecordBytes returns null, no Send To screen opens and the agenda stays
			// shown.
			byte[] payload = AppInit.store.getRecordBytes(selected);
			if (payload != null)
				AlertStack.pushScreen(new SendToScreen(payload));
		}
		else if (c == deleteCommand) {
			// A failed removal is only printed, and no error reaches the user.
			try {
				AppInit.store.removeAt(selected);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		else if (c == aboutCommand)
			AlertStack.pushScreen(new AboutScreen());
		else if (c == exitCommand) {
			// The flag is set before the pop. With it, popping the agenda ends the MIDlet, which
			// the Exit test waits for.
			AlertStack.exitWhenEmpty = true;
			AlertStack.popScreen();
		}
	}
}
