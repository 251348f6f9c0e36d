/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves:
 * only the members the Payments Agenda calls. The transport is org.microemu.cldc.sms.Connection.
 */
package javax.wireless.messaging;

import java.util.Date;

public interface Message {
	/** The sender's address on a received message; the destination on one to send. */
	String getAddress();

	/** When the message was sent, or null if it has not been. */
	Date getTimestamp();
}
