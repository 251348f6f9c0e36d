/*
 * Base for form screens that hold one payment. The constructor builds the Form, asks the subclass
 * for its PaymentFormListener and adds that listener's discard and save commands, then calls
 * buildForm.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import Common.AlertStack;

public abstract class FormScreen implements DisplayableProvider {
	protected Form form;
	protected PaymentRecord payment;
	
	protected FormScreen(String title) {
		this(title, null);
	}
	
	protected FormScreen(String title, PaymentRecord payment) {
		form = new Form(title);
		PaymentFormListener listener = createCommands();
		form.setCommandListener(listener);
		form.addCommand(listener.discardCommand);
		form.addCommand(listener.saveCommand);
		this.payment = payment;
		// buildForm runs inside this constructor, after payment is set but before any subclass
		// field initializers.
		buildForm();
	}
	
	public final Displayable getDisplayable() {
		//Add and remove a blank item before showing the form
		form.append(new StringItem("", ""));
		form.delete(form.size() - 1);

		return form;
	}
	
	protected abstract PaymentFormListener createCommands();
	
	protected abstract void buildForm();
	
	public static void openPayment(PaymentRecord payment) {
		// instanceof is false for null, so a null payment opens nothing.
		if(payment instanceof PaymentRecord)
			AlertStack.pushScreen(new AddPaymentForm(payment));
	}
}
