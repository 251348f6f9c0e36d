/*
 * Builds a fixed About form once, with a single OK command whose listener is attached at
 * construction, and returns that same form on every request.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class AboutScreen implements DisplayableProvider
{
    private Form form;
    
    public AboutScreen() {
        this.form = new Form("About");
        this.form.append("This is a beta test version\n");
        this.form.append("If you like this software and would like to support it you can send a donation via PayPal to\ndonate@mail.example\n");
        this.form.append("Your feedback will also be much appreciated.");
        this.form.append("Thank you for using this software.");
        final OkListener okListener = new OkListener();
        this.form.setCommandListener(okListener);
        this.form.addCommand(okListener.okCommand);
    }
    
    public final Displayable getDisplayable() {
        // Appending and then deleting a blank entry leaves the form's contents exactly as they
        // were built before it is returned.
        this.form.append("");
        this.form.delete(this.form.size() - 1);
        return this.form;
    }
}
