/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves:
 * only the members the Payments Agenda calls.
 */
package javax.wireless.messaging;

public interface BinaryMessage extends Message {
	byte[] getPayloadData();

	void setPayloadData(byte[] data);
}
