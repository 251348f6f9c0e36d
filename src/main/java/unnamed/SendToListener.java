/*
 * Drives the Send To form that sends one stored payment's bytes to a phone number. Ok reads the
 * number from the form's first item and builds an sms address on port 35328. It then hands the
 * payload to a new thread, which opens a connection, sends one binary message and closes it. The
 * form is popped at once, without waiting for that thread. Cancel only pops the form, and two
 * static accessors expose the private commands to the package.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

final class SendToListener implements CommandListener
{
    private final Command okCommand;
    private final Command cancelCommand;
    private final SendToScreen screen;
    
    SendToListener(final SendToScreen screen) {
        this.screen = screen;
        this.okCommand = new Command("Ok", Command.OK, 1);
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    }
    
    /**
     * Ok sends the payload as one binary SMS to the port SmsReceiver listens on; the connection
     * work runs on a thread of its own, off the event thread.
     */
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.cancelCommand) {
            Common.AlertStack.popScreen();
            return;
        }
        if (command == this.okCommand) {
            // The number must be the form's item 0, and it must be a TextField.
            final TextField number = (TextField)((Form)displayable).get(0);
            if (number.size() == 0) {
                PaymentFormListener.showError(1, new StringBuffer().append("The field ").append(number.getLabel()).append(" is empty").toString());
                return;
            }
            final String address = new StringBuffer().append("sms://").append(number.getString()).append(":35328").toString();
            final byte[] payload = SendToScreen.getPayload(this.screen);
            // The user has already left the form when this thread runs, so send errors appear only
            // in the printed trace.
            new Thread(new Runnable() {
                public final void run() {
                    try {
                        final MessageConnection connection = (MessageConnection)Connector.open(address);
                        final BinaryMessage message = (BinaryMessage)connection.newMessage(MessageConnection.BINARY_MESSAGE);
                        message.setPayloadData(payload);
                        connection.send(message);
                        connection.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();
            Common.AlertStack.popScreen();
        }
    }
    
    static Command okCommand(final SendToListener sendToListener) {
        return sendToListener.okCommand;
    }
    
    static Command cancelCommand(final SendToListener sendToListener) {
        return sendToListener.cancelCommand;
    }
}
