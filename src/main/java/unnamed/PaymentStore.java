/*
 * Keeps payments in memory, latest due date first, and writes saves, removals and status changes
 * of stored records to an RMS record store that is opened and closed for each operation.
 * currentIndex marks the current record; inserts, removals and status changes move it. The
 * Notifier listeners are told of each inserted, deleted or updated row index.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class PaymentStore extends Notifier {
	private Vector records = new Vector();
	private String storeName;
	/**
	 * -1 means no current record; otherwise it indexes records.
	 */
	private int currentIndex = -1;
	
	public PaymentStore(String name) {
		storeName = name;
		load(name);
	}
	
	public final void save(StoredRecord record) throws IOException {
		boolean replacing = false;
		// equals compares only ids, so any record with the same stored id replaces the one in the
		// list.
		if (record.id >= 0 && records.contains(record)) replacing = true;
		
		try {
			//Commit to RMS
			writeRecord(record);
			
			//Remove old
			if (replacing) {
				// The old entry is removed and the record reinserted, so its sort position is
				// recomputed from the new due date and status.
				int index = records.indexOf(record);
				records.removeElementAt(index);
				adjustAfterRemove(index);
				notifyDeleted(index);
			}
			
			//Insert updated
			insertAndFix((PaymentRecord)record);
		} catch (AppException e) {
			throw e;
		} catch (IOException e) {
			if (replacing) {
				//Existing record left untouched
				throw e;
			}
		}
	}
	
	/**
	 * Skips records with a later due date and stops at the first earlier one. Equal dates go after
	 * for status 0 and before for other statuses. For dues 30, 20 and 10, a 20 with status -1 goes
	 * at index 1, and with status 0 at index 2.
	 */
	private int insertSorted(PaymentRecord record) {
	    int i = 0;
	    while(i < records.size()) {
	    	PaymentRecord other = getRecord(i);
	    	if(!(record.getStatus() == 0?
	    			record.getDueDate().getTime() <= other.getDueDate().getTime() : 
	    			record.getDueDate().getTime() < other.getDueDate().getTime()))
	    		break;
	      i++;
	    }
	    
	    records.insertElementAt(record, i);
	    // An entry at or before the current one shifts it up by one; an unpaid record (status 0 or
	    // below) placed after the current one becomes current.
	    if (currentIndex >= i) currentIndex++;
	    if (record.getStatus() <= 0 && currentIndex < i) 
	    	currentIndex = i;
	    return i;
	}
	
	private void adjustAfterRemove(int index) throws IOException {
		// Removing the current record walks toward index 0, past records with a positive status,
		// to the nearest unpaid one, and makes it current with status 0. With none left,
		// currentIndex ends at -1.
		if (index == currentIndex) {
			do {
				currentIndex--;
			} while(hasCurrent());
			
			if (currentIndex >= 0)
				setCurrent(getRecord(currentIndex), 0);
		} else if (index < currentIndex) 
			currentIndex--;		
	}
	
	public final void remove(StoredRecord record) throws IOException {
		int index = records.indexOf(record);
		removeAt(index);
	}
	
	public final void removeAt(int index) throws IOException {
		// An index of -1 from remove's indexOf on an absent record falls here and does nothing.
		if (index < 0 || index >= records.size())
			return;
		
		// The list and listeners change only when the RMS deletion succeeded.
		if (deleteFromStore(getRecord(index).id)) {
			records.removeElementAt(index);
			adjustAfterRemove(index);
			notifyDeleted(index);
		}
	}
	
	public final PaymentRecord getRecord(int index) {
		return (PaymentRecord)records.elementAt(index);
	}
	
	public final byte[] getRecordBytes(int index) {
		byte[] retn = null;
		try {
			// An overdue record with status 0 or below yields null instead of bytes.
			retn = ((PaymentRecord)records.elementAt(index)).serialize();
		} catch(OverdueException e) { 
			e.printStackTrace();
		}
		return retn;
	}
	
	public final int getCurrentIndex() {
		return currentIndex;
	}
	
	public final int size() {
		return records.size();
	}
	
	public final void setCurrent(PaymentRecord newCurrent, int status) throws IOException {
		int oldStatus = newCurrent.getStatus();
		// setStatus can throw OverdueException before anything is written.
		newCurrent.setStatus(status);
		
		//Persist the change for records already in the store
		if (newCurrent.id > 0) {
			if(!records.contains(newCurrent))
				insertAndFix(newCurrent);
			try {
				writeRecord(newCurrent);
				notifyUpdated(records.indexOf(newCurrent));
			} catch (AppException e) {
				throw e;
			} catch (IOException e) {
				if (newCurrent.id >= 0) {
					throw e;
				}
			}
		}
		
		// When the record was current with status 0 and the current record now has a positive
		// status, current moves back to the nearest unpaid record.
		if (oldStatus == 0 && hasCurrent())
			adjustAfterRemove(currentIndex);
	}
	
	private boolean hasCurrent() {
		if (currentIndex >= 0 && getRecord(currentIndex).getStatus() > 0)
			return true;
		return false;
	}
	
	private void load(String name) {
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(name, true);
			// Each stored record is parsed and placed with insertSorted, which also sets
			// currentIndex; no listener is notified. An exception stops loading, and records read
			// so far stay in the list.
			RecordEnumeration re = rms.enumerateRecords(null, null, true);
			while(re.hasNextElement()) {
				int id = re.nextRecordId();
				PaymentRecord record = new PaymentRecord(rms.getRecord(id));
				record.id = id;
				insertSorted(record);
			}
			re.destroy();
		} catch (Exception e) {
		  e.printStackTrace();
		} finally {
			try { if (rms != null) rms.closeRecordStore(); } catch (RecordStoreException e) { e.printStackTrace(); }
		}
	}
	
	private boolean writeRecord(StoredRecord record) throws IOException {
		byte[] serialized = record.serialize();
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(storeName, true);
			// Negative ids mark unstored records: they are added and given the new RMS id, while
			// the others overwrite their existing entry.
			if (record.id < 0)
				record.id = rms.addRecord(serialized, 0, serialized.length);
			else rms.setRecord(record.id, serialized, 0, serialized.length);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		} finally {
			try { if (rms != null) rms.closeRecordStore(); } catch (RecordStoreException e) { e.printStackTrace(); }
		}
		
		return true;
	}

	private boolean deleteFromStore(int id) {
		RecordStore rms = null;
		boolean status = false;
		// A record that was never stored has nothing to delete and reports false.
		if (id < 0) return false;
		try {
			rms = RecordStore.openRecordStore(storeName, true);
			rms.deleteRecord(id);
			status = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (rms != null) rms.closeRecordStore(); } 
			catch (RecordStoreException e) { e.printStackTrace(); }
		}
		
		return status;
	}	
	
	private int insertAndFix(PaymentRecord newPayment) throws IOException {
		// The current index is captured before insertSorted moves it, so the comparison below uses
		// the position before the insert.
		int curIndex = currentIndex;	
		int index = insertSorted(newPayment);
		notifyInserted(index);
		
		/*A delinquent payment placed after the current one becomes current,
		and the previous current one is marked delinquent*/
		if(newPayment.getStatus() < 0 && curIndex < index) {
			setCurrent(newPayment, 0);
			if(curIndex >= 0)
				setCurrent(getRecord(curIndex), -1);
		}
		return index;
	}
}
