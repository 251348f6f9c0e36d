/*
 * Pops the top screen from AlertStack when its Ok command is chosen; other commands are ignored.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import Common.AlertStack;

final class OkListener implements CommandListener {
	public final Command okCommand = new Command ("Ok", Command.BACK, 1);
	
	public final void commandAction (final Command c, Displayable d) {
		if(c == okCommand) AlertStack.popScreen();
	}
}
