/*
 * Visual feedback exception carrying a message about an image that could not be found.
 */
package view.exceptions;

public class ImageNotFoundException extends VisualFeedbackException {

    public ImageNotFoundException(String message) {
        super(message);
    }
}
