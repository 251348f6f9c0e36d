package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the Payments Agenda as its host does, in MicroEmulator's headless emulator, once for each
 * test class (surefire gives every class a JVM of its own), and works its screens as a user would.
 */
abstract class HostedAgenda {
	static MIDlet midlet;
	static List agenda;

	static void start() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Common.PayManager"});
		midlet = MIDletBridge.getCurrentMIDlet();
		agenda = (List)shown("Payments Agenda");
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits until the screen with this title is shown, and returns it. */
	static Displayable shown(final String title) throws Exception {
		waitFor("the screen " + title, () -> current() != null && title.equals(current().getTitle()));
		return current();
	}

	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what + "; shown: " + (current() == null ? null : current().getTitle()));
			Thread.sleep(20);
		}
	}

	/** Presses the command with this label on the shown screen, as the phone's soft key does. */
	static void press(String label) throws Exception {
		Displayable screen = current();
		Command command = command(screen, label);
		if (command == null)
			fail("no command " + label + " on " + screen.getTitle());
		((CommandListener)call(screen, "getCommandListener")).commandAction(command, screen);
	}

	static Command command(Displayable screen, String label) throws Exception {
		for (Object command : (Vector)call(screen, "getCommands"))
			if (((Command)command).getLabel().equals(label))
				return (Command)command;
		return null;
	}

	private static Object call(Displayable screen, String method) throws Exception {
		Method m = Displayable.class.getDeclaredMethod(method);
		m.setAccessible(true);
		return m.invoke(screen);
	}

	/** Selects an agenda row, as the phone's select key does in the IMPLICIT list. */
	static void select(int row) throws Exception {
		agenda.setSelectedIndex(row, true);
		((CommandListener)call(agenda, "getCommandListener")).commandAction(List.SELECT_COMMAND, agenda);
	}

	static void fill(Form form, String label, String text) {
		for (int i = 0; i < form.size(); i++) {
			Item item = form.get(i);
			if (label.equals(item.getLabel())) {
				((TextField)item).setString(text);
				return;
			}
		}
		fail("no field " + label);
	}

	/** Fills the payment form: due in this many days, the description, and valid other fields. */
	static void fillPayment(Form form, int days, String description) {
		((DateField)form.get(0)).setDate(daysAhead(days));
		fill(form, "Description", description);
		fill(form, "Entity", "12345");
		fill(form, "Reference", "123456789");
		fill(form, "Amount", "42");
	}

	static int row(String text) {
		for (int i = 0; i < agenda.size(); i++)
			if (agenda.getString(i).equals(text))
				return i;
		return -1;
	}

	static Date daysAhead(int days) {
		return new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000);
	}

	static PaymentRecord payment(int days, String description) {
		return new PaymentRecord(daysAhead(days), description, "12345", "123456789", "10.50");
	}

	/** The agenda's text for a payment: day/month - description. */
	static String label(PaymentRecord payment) {
		Calendar due = Calendar.getInstance();
		due.setTime(payment.getDueDate());
		return due.get(Calendar.DAY_OF_MONTH) + "/" + (due.get(Calendar.MONTH) + 1) + " - " + payment.getService();
	}
}
