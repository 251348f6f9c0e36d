/*
 * Pays payments through the TeleMB PIN form, first from the agenda's Pay command and then from the
 * alarm raised for a new past-due payment. Both tests share one started program, so the second
 * test counts the store before adding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import Common.AppInit;

public class PinFormCommandsTest extends HostedAgenda {
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void payFromTheAgendaMarksItPaidAndMovesTheCurrentMark() throws Exception {
		PaymentRecord first = payment(5, "Power");
		PaymentRecord next = payment(15, "Phone");
		AppInit.store.save(first);
		AppInit.store.save(next);
		assertSame(first, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));

		agenda.setSelectedIndex(row(label(first)), true);
		press("Pay");
		Form pin = (Form)shown("TeleMB");
		fill(pin, "Account Number(1-5)", "1");
		// With the PIN still empty, Pay shows the error and leaves the status at 0.
		press("Pay");
		waitFor("the error", () -> current() instanceof Alert);
		assertEquals("Missing field\n", current().getTitle());
		assertEquals(0, first.getStatus());
		press(Alert.DISMISS_COMMAND.getLabel());

		waitFor("the PIN form again", () -> current() == pin);
		fill(pin, "PIN Code", "1234");
		press("Pay");
		assertSame(agenda, shown("Payments Agenda"));
		assertEquals(2, first.getStatus());
		// Paying Power moves the current mark to Phone, which stays unpaid at status 0.
		assertSame(next, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));
		assertEquals(0, next.getStatus());
	}

	@Test
	public void payFromTheAlarmStoresANewPastDuePaymentAsPaid() throws Exception {
		int stored = AppInit.store.size();
		press("New");
		Form form = (Form)shown("Add Payment");
		// Due one day ago, the payment raises the alarm on Save instead of being stored. Only
		// paying it from the alarm stores it, already marked as paid.
		fillPayment(form, -1, "Late");
		press("Save");
		shown("Alarm!");
		assertEquals(stored, AppInit.store.size());

		press("Pay");
		Form pin = (Form)shown("TeleMB");
		fill(pin, "PIN Code", "1234");
		fill(pin, "Account Number(1-5)", "2");
		press("Pay");
		shown("Payments Agenda");
		assertEquals(stored + 1, AppInit.store.size());
		// The newly stored payment is read from the last index.
		PaymentRecord late = AppInit.store.getRecord(AppInit.store.size() - 1);
		assertEquals("Late", late.getService());
		assertEquals(2, late.getStatus());
	}
}
