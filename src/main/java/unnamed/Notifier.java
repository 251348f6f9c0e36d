package unnamed;

import java.util.Vector;

/**
 * Forwards store changes to every ItemActions listener in the order they were added. A maps to
 * select, B to delete2, C to insertBlank, each with the row index.
 */
public abstract class Notifier {
	private Vector listeners = new Vector();

	public final void addListener(ItemActions newListener) {
		listeners.addElement(newListener);
	}

	protected final void notifyIndexA(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).select(index);
	}
	
	protected final void notifyIndexB(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).delete2(index);
	}
	
	protected final void notifyIndexC(int index) {
		for (int i=0; i<listeners.size(); i++)
			((ItemActions)listeners.elementAt(i)).insertBlank(index);
	}
}
