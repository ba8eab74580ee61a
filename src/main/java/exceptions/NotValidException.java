/*
 * Thrown when a value handed to a calculation is not valid, such as a min greater than its max.
 */
package exceptions;

public class NotValidException extends Exception {

    public NotValidException(String message) {
        super(message);
    }
}
