/*
 * Signals use of the visual feedback controller before its initialize call, with a fixed message
 * naming that call.
 */
package view.exceptions;

public class ControllerNotInitializedException extends VisualFeedbackException {

    public ControllerNotInitializedException() {
        super(new StringBuilder().
                append("You have never initialize the VisualFeedbackController! ").
                append("Please call \"VisualFeedbackController.initialize(String imagePath);\" befor usage!")
                .toString());
    }
}
