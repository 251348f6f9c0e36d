/*
 * Checks the overdue alarm. A payment due 1.5 s from now, saved after one due in ten days, becomes
 * the current one. When it falls due, Alarm! is shown and the payment turns status 1. The current
 * mark then moves to the ten-day payment, and Back returns to the agenda with both records kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;

import org.junit.Test;

import Common.AppInit;

public class OverdueCheckTaskTest extends HostedAgenda {
	@Test
	public void alarmRaisedWhenTheCurrentPaymentFallsDue() throws Exception {
		start();
		PaymentRecord next = payment(10, "Phone");
		PaymentRecord due = new PaymentRecord(new Date(System.currentTimeMillis() + 1500), "TV", "12345", "123456789", "9");
		AppInit.store.save(next);
		AppInit.store.save(due);
		assertSame(due, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));

		waitFor("the alarm", () -> current() != null && "Alarm!".equals(current().getTitle()));
		waitFor("the reminder to mark it unpaid", () -> due.getStatus() == 1);
		assertSame(next, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));

		press("Back");
		assertSame(agenda, shown("Payments Agenda"));
		assertEquals(2, AppInit.store.size());
	}
}
