/*
 * Opens a message connection on the given address and starts a ReceiveTask thread that reads from
 * it; if opening fails, the error is printed and no thread starts.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

public final class SmsReceiver
{
    private MessageConnection connection;
    private String address;
    private boolean listening;
    
    public SmsReceiver(final String address) {
        this.listening = false;
        this.address = address;
        try {
            this.connection = (MessageConnection)Connector.open(this.address);
            new Thread(new ReceiveTask(this)).start();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    static MessageConnection getConnection(final SmsReceiver smsReceiver) {
        return smsReceiver.connection;
    }
}
