/*
 * Immutable base settings for an image: its name, whether it is static or animated, and whether it
 * is drawn in the foreground or background layer. Subclasses fix the mode through the constructor
 * and add their own timing value.
 */
package view.image;

public abstract class AbstractImageConfig {
    public static final int NOT_DEFINED = Integer.MIN_VALUE;

    public enum VisualPanel {
        Foreground, Background;
    }

    public enum VisualMode{
        Static, Animated;
    }

    protected final String imageName;
    protected final VisualPanel visualPanel;
    protected final VisualMode visualMode;

    protected AbstractImageConfig(String imageName, VisualMode visualMode, VisualPanel visualPanel) {
        this.imageName = imageName;
        this.visualPanel = visualPanel;
        this.visualMode = visualMode;
    }

    public String getImageName() {
        return imageName;
    }

    public VisualMode getVisualMode() {
        return visualMode;
    }

    public VisualPanel getVisualPanel() {
        return visualPanel;
    }
}
