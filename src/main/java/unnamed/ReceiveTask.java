/*
 * Loop, run on its own thread, that blocks on the receiver's connection for each incoming binary
 * message, parses the payload into a PaymentRecord and pushes a PaymentWarning. A bad payload only
 * prints its error and the loop continues; a failure in receive itself ends the loop.
 */
package unnamed;

import javax.wireless.messaging.BinaryMessage;

final class ReceiveTask implements Runnable
{
    private final SmsReceiver receiver;
    
    ReceiveTask(final SmsReceiver receiver) {
        this.receiver = receiver;
    }
    
    public final void run() {
        try {
            while (true) {
                final BinaryMessage binaryMessage = (BinaryMessage)SmsReceiver.getConnection(this.receiver).receive();
                try {
                    final PaymentRecord paymentRecord = new PaymentRecord(binaryMessage.getPayloadData());
                    Common.AlertStack.pushScreen(new PaymentWarning(binaryMessage.getAddress(), binaryMessage.getTimestamp(), paymentRecord));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
