/*
 * Form asking for a phone number to send a given byte payload to, with OK and Cancel commands from
 * a SendToListener that reads the payload back through the static accessor.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class SendToScreen implements DisplayableProvider
{
    private SendToListener listener;
    private byte[] payload;
    private Form form;
    
    public SendToScreen(final byte[] payload) {
        this.payload = payload;
        // The phone field takes up to 30 characters, and the Ok link follows it as item 1.
        this.form = new Form("Send To...", new Item[] { new TextField("Phone Number", null, 30, TextField.PHONENUMBER), new StringItem("", "Ok", Item.HYPERLINK) });
        this.listener = new SendToListener(this);
        form.addCommand(SendToListener.okCommand(this.listener));
        form.addCommand(SendToListener.cancelCommand(this.listener));
        form.setCommandListener(this.listener);
    }
    
    public final Displayable getDisplayable() {
        // Appending and then deleting an empty item leaves the form's items unchanged before it is
        // returned.
        this.form.append(new StringItem("", ""));
        this.form.delete(this.form.size() - 1);
        return this.form;
    }
    
    static byte[] getPayload(final SendToScreen sendToScreen) {
        return sendToScreen.payload;
    }
}
