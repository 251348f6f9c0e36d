/*
 * Unchecked application error; the record argument is accepted but not stored.
 */
package unnamed;

public class AppException extends RuntimeException
{
    public AppException(final StoredRecord storedRecord, final String message) {
        super(message);
    }
}
