/*
 * Sends a stored payment by SMS to the program itself and accepts it back as a new payment. First
 * it sends a junk message to the same port and checks that later messages still arrive. Pressing
 * Ok with the number empty must show the error. With a number filled in, the warning names the
 * sender and the date. Accept then opens the payment form, and Save stores a copy that has a new
 * id and Water's fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

import org.junit.Test;

import Common.AppInit;

public class SendToListenerTest extends HostedAgenda {
	@Test
	public void sentPaymentIsReceivedAndAcceptedAsANewOne() throws Exception {
		start();
		PaymentRecord water = payment(8, "Water");
		AppInit.store.save(water);

		// A message that holds no payment is passed over; the ones after it still arrive
		MessageConnection radio = (MessageConnection)Connector.open("sms://+351911111111:35328");
		BinaryMessage junk = (BinaryMessage)radio.newMessage(MessageConnection.BINARY_MESSAGE);
		junk.setPayloadData(new byte[] {1, 2, 3});
		radio.send(junk);
		radio.close();

		agenda.setSelectedIndex(0, true);
		press("Send");
		Form sendTo = (Form)shown("Send To...");
		press("Ok");
		waitFor("the error", () -> current() instanceof Alert);
		assertEquals("Missing field\n", current().getTitle());
		press(Alert.DISMISS_COMMAND.getLabel());
		waitFor("the Send To form again", () -> current() == sendTo);

		fill(sendTo, "Phone Number", "+351912345678");
		press("Ok");
		Alert warning = (Alert)shown("Warning!");
		// The (?s) flag lets . match line breaks, so .+ can span any text in the sender and date
		// parts.
		assertTrue(warning.getString(), warning.getString().matches("(?s)\nPayment Received\n\nFrom: sms://.+\nDate: .+"));

		press("Accept");
		shown("Payment");
		press("Save");
		shown("Payments Agenda");
		assertEquals(2, AppInit.store.size());
		// The store order of Water and its copy is not asserted, so the copy is taken as whichever
		// record is not Water.
		PaymentRecord received = AppInit.store.getRecord(0) == water ? AppInit.store.getRecord(1) : AppInit.store.getRecord(0);
		assertNotEquals(water.id, received.id);
		assertEquals("Water", received.getService());
		assertEquals(water.getEntity(), received.getEntity());
		assertEquals(water.getAccount(), received.getAccount());
		assertEquals(water.getAmount(), received.getAmount());
		assertEquals(2, agenda.size());
	}
}
