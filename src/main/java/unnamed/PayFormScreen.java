/*
 * Shows a PIN and account-number form for one payment, with confirm and cancel commands handled by
 * PinFormCommands; package accessors give that handler the form and the record.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public final class PayFormScreen implements DisplayableProvider {
	private Form form;
	private PaymentRecord record;
	
	public PayFormScreen(PaymentRecord record) {
		this.record = record;
		// The PIN field takes at most 4 masked digits and the account field a single digit.
		this.form = new Form("TeleMB", 
				new Item[] {
						new TextField(
							"PIN Code", null, 4,
							TextField.NUMERIC | TextField.PASSWORD
						),
						new TextField(
							"Account Number(1-5)", null, 1,
							TextField.NUMERIC
						)
				}
		);
		
		PinFormCommands cmds = new PinFormCommands(this);
		form.setCommandListener(cmds);
		form.addCommand(cmds.confirmCommand);
		form.addCommand(cmds.cancelCommand);
	}

	public final Displayable getDisplayable() {
		form.append("");
		form.delete(form.size() - 1);
		return form;
	}

	static Form getForm(PayFormScreen screen) {
		return screen.form;
	}

	static PaymentRecord getRecord(PayFormScreen screen) {
		return screen.record;
	}
}
