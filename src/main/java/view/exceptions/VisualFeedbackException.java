/*
 * Checked base exception for the visual feedback view; it only carries a message.
 */
package view.exceptions;

public class VisualFeedbackException extends Exception {

    public VisualFeedbackException(String message) {
        super(message);
    }
}
