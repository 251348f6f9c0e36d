/*
 * Deleting the current payment moves the current mark to the next unpaid one, and the agenda's
 * selection follows it. Gym is already paid (status 2), so once Cable (10 days) goes, the mark
 * passes over Gym to Internet (30 days). The test waits for Internet's row to become selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import Common.AppInit;

public class PaymentSenderTest extends HostedAgenda {
	@Test
	public void nextCurrentPaymentIsSelectedWhenTheCurrentOneGoes() throws Exception {
		start();
		PaymentRecord later = payment(30, "Internet");
		PaymentRecord paid = payment(20, "Gym");
		PaymentRecord current = payment(10, "Cable");
		paid.setStatus(2);
		AppInit.store.save(later);
		AppInit.store.save(paid);
		AppInit.store.save(current);
		assertSame(current, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));
		assertEquals(2, agenda.getSelectedIndex());

		press("Delete");
		assertSame(later, AppInit.store.getRecord(AppInit.store.getCurrentIndex()));
		assertEquals(0, later.getStatus());
		waitFor("the next current row to be selected", () -> agenda.getSelectedIndex() == row(label(later)));
	}
}
