/*
 * Opens the shared static payment store and starts an SMS receiver; PayManager constructs it once
 * at startup.
 */
package Common;

import unnamed.PaymentStore;
import unnamed.SmsReceiver;

public final class AppInit {
	public static PaymentStore store;
    
    protected AppInit() {
        store = new PaymentStore("SvcPayments.db");
        new SmsReceiver("sms://:35328");
    }
}
