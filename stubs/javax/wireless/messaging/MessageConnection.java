/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves:
 * only the members the Payments Agenda calls. Connector.open("sms://...") returns one through
 * org.microemu.cldc.sms.Connection.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String BINARY_MESSAGE = "binary";

	/** A new message of the given type, addressed to this connection's destination. */
	Message newMessage(String type);

	void send(Message message) throws IOException;

	/** Blocks until a message arrives on this connection's port. */
	Message receive() throws IOException;
}
