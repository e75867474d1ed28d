/*
 * Checked exception the model throws when it rejects an input or an operation.
 */
package privavan.rychly_balik.model;

/**
 * Kontrolovaná výjimka RychlyBalik...
 */
public class RychlyBalikException extends Exception {
    
    public RychlyBalikException() { super(); }
    public RychlyBalikException(String message) { super(message); }
}
