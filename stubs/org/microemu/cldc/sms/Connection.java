/*
 * Stand-in for the phone's SMS radio, a device that can't be had here. MicroEmulator's
 * Connector.open loads org.microemu.cldc.<scheme>.Connection, so this class opens "sms://" URLs.
 * Every number is this machine: a message travels as one loopback UDP datagram holding its send
 * time (a long, in ms) and then its payload. "sms://:PORT" receives on loopback PORT;
 * "sms://NUMBER:PORT" sends to loopback PORT whatever the number. A received message's address
 * is the sender's, "sms://HOST:PORT" of the socket it came from.
 */
package org.microemu.cldc.sms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
	private static final int MAX_DATAGRAM = 65507;

	private String address;
	private int port;
	private DatagramSocket socket;

	public javax.microedition.io.Connection open(String name) throws IOException {
		Connection connection = new Connection();
		connection.address = name;
		String host = name.substring(name.indexOf("://") + 3);
		int colon = host.lastIndexOf(':');
		connection.port = Integer.parseInt(host.substring(colon + 1));
		if (colon == 0)
			connection.socket = new DatagramSocket(connection.port, InetAddress.getLoopbackAddress());
		else connection.socket = new DatagramSocket();
		return connection;
	}

	/** Every message is binary, the only type the project sends. */
	public Message newMessage(String type) {
		return new SmsMessage(address, null, null);
	}

	public void send(Message message) throws IOException {
		byte[] payload = ((BinaryMessage)message).getPayloadData();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeLong(System.currentTimeMillis());
		out.write(payload);
		out.close();
		byte[] data = bytes.toByteArray();
		socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
	}

	public Message receive() throws IOException {
		DatagramPacket packet = new DatagramPacket(new byte[MAX_DATAGRAM], MAX_DATAGRAM);
		socket.receive(packet);
		DataInputStream in = new DataInputStream(
				new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
		Date time = new Date(in.readLong());
		byte[] payload = new byte[packet.getLength() - 8];
		in.readFully(payload);
		String sender = "sms://" + packet.getAddress().getHostAddress() + ":" + packet.getPort();
		return new SmsMessage(sender, time, payload);
	}

	public void close() throws IOException {
		socket.close();
	}

	private static final class SmsMessage implements BinaryMessage {
		private final String address;
		private final Date timestamp;
		private byte[] payload;

		SmsMessage(String address, Date timestamp, byte[] payload) {
			this.address = address;
			this.timestamp = timestamp;
			this.payload = payload;
		}

		public String getAddress() {
			return address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public byte[] getPayloadData() {
			return payload;
		}

		public void setPayloadData(byte[] data) {
			payload = data;
		}
	}
}
