/*
 * Base for persisted records. id holds the RMS record id and is -2 until one is assigned, and
 * equality and hashCode depend only on that id.
 */
package unnamed;

public abstract class StoredRecord {
	protected int id = -2;
	
	public abstract byte[] serialize();
	
	public boolean equals (Object other) {
		if(((StoredRecord)other).id == this.id)
			return true;
		return false;
	}
	
	public int hashCode () {
		return this.id;
	}

	public final void copyIdFrom(PaymentRecord other) {
		id = other.id;
	}
}
