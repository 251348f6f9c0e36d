/*
 * Holds one payment and converts it to and from bytes for the record store: a marker string, then
 * service, amount, due date in milliseconds, status, entity and account. Status starts at -1.
 * checkNotUnchecked holds the rule that a record whose due date has passed must have a positive
 * status, and both setStatus and serialize enforce it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.DateField;

public final class PaymentRecord extends StoredRecord {
	private String amount;
	private String service;
	private String entity;
	private String account;
	private Date dueDate;
	private int status = -1;
	
	public PaymentRecord(byte[] serialized) throws IOException {
		ByteArrayInputStream bis = new ByteArrayInputStream(serialized);
		DataInputStream dis = new DataInputStream(bis);
		
		try {
			// Bytes that do not start with the marker string are rejected with an IOException.
			if (dis.readUTF().compareTo("ServicePay") != 0) {
				dis.close();
				bis.close();
				throw new IOException();
			}
			// Fields are read in the same order serialize writes them; changing one order breaks
			// reading stored records.
			service = dis.readUTF();
			amount = dis.readUTF();
			dueDate = new Date(dis.readLong());
			status = dis.readInt();
			entity = dis.readUTF();
			account = dis.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try { dis.close(); } catch (IOException e) { e.printStackTrace(); }
			try { bis.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * The fields are assigned before validation, so the FieldException carries the rejected
	 * record.
	 */
	public PaymentRecord(Date dueDate, String service, String entity, String account, String amount) throws FieldException {
	  this.dueDate = dueDate;
	  this.service = service;
	  this.entity = entity;
	  this.account = account;
	  this.amount = amount;
	  
	  if(this.entity.length() != 5)
		  throw new FieldException(this, "The entity field must have 5 digits.");
	  if(this.account.length() != 9)
		  throw new FieldException(this, "The entity field must have 9 digits.");
	  if(this.amount.toCharArray()[0] == '-')
		  throw new FieldException(this, "Can't have negative payments.");
	}
	
	public final String getAmount () {return amount;}
	public final String getService () {return service;}
	public final String getEntity () {return entity;}
	public final Date getDueDate () {return dueDate;}
	public final String getAccount () {return account;}	
	public final int getStatus() { return status; }
	
	/**
	 * OverdueException is rethrown without a throws clause, so it is unchecked; the old status is
	 * restored first, so a rejected change leaves the record as it was.
	 */
	protected final void setStatus(int status) {
		int oldStatus = this.status;
		this.status = status;
		try {
			checkNotUnchecked();
		} catch (OverdueException ex) {
			this.status = oldStatus;
			throw ex;
		}
	}
	
	public final byte[] serialize() {
		// An overdue record with a status of 0 or below throws here, before any bytes are written.
		checkNotUnchecked();
		
		byte[] retn = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		
		try {
			dos.writeUTF("ServicePay");//Marker
			dos.writeUTF(service);
			dos.writeUTF(amount);
			dos.writeLong(dueDate.getTime());
			dos.writeInt(status);
			dos.writeUTF(entity);
			dos.writeUTF(account);
			// On an IOException the stack trace is printed and null is returned.
			retn = bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try { dos.close(); } catch (IOException e) { e.printStackTrace(); }
			try { bos.close(); } catch (IOException e) { e.printStackTrace(); }
		}

		return retn;
	}
	
	/**
	 * Passes when the due time is later than now or the status is positive. For example, a due
	 * date yesterday with status 0 throws OverdueException.
	 */
	public final void checkNotUnchecked() {
	    long due = dueDate.getTime();
	    DateField now = new DateField("", DateField.DATE_TIME);
	    now.setDate(Calendar.getInstance().getTime());
	    if(due > now.getDate().getTime() || 
	    	      status > 0) return;
	    throw new OverdueException(this, "You have an unchecked payment");
	}
}
