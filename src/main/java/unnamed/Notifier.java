package unnamed;

import java.util.Vector;

/**
 * Forwards store changes to every ItemActions listener in the order they were added, each with
 * the row index.
 */
public abstract class Notifier {
	private Vector listeners = new Vector();

	public final void addListener(ItemActions newListener) {
		listeners.addElement(newListener);
	}

	protected final void notifyInserted(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).insertRow(index);
	}
	
	protected final void notifyDeleted(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).deleteRow(index);
	}
	
	protected final void notifyUpdated(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).updateRow(index);
	}
}
