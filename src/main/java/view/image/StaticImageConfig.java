/*
 * Image settings for a static image shown for displayduration, where INFINITY_DURATION (-1) marks
 * a display without time limit.
 */
package view.image;

public class StaticImageConfig extends AbstractImageConfig {
    public static final int INFINITY_DURATION = -1;

    protected final int displayduration;

    public StaticImageConfig(String imageName, int displayduration, VisualPanel visualPanel) {
        super(imageName,VisualMode.Static, visualPanel);
        this.displayduration = displayduration;
    }

    public int getDisplayduration() {
        return displayduration;
    }
}
