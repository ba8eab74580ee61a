/*
 * Swing panel that shows one resource-panel tree, scaled and centred to fit the panel.
 * setVisibleResourcePanel installs the tree and rebuilds the plane transform. paint applies that
 * transform to the Swing context before painting the tree, and tree nodes reach the same transform
 * through getGraphics2D and getPlaneTransformation. The mouse listeners only return early when no
 * tree is shown.
 */
package view.components.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;

public class ResourceDisplayPanel<RP extends AbstractResourcePanel> extends JPanel {
    public static final double BORDER_SIZE = 0.05;

    private RP visibleResourcePanel;
    private AffineTransform planeTransform;

    public ResourceDisplayPanel() {
        planeTransform = new AffineTransform();
        setBackground(Color.BLACK);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(visibleResourcePanel == null) {
                    return;
                }
            }
        });

        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                if(visibleResourcePanel == null) {
                    return;
                }
            }
        });
    }

    public void setVisibleResourcePanel(RP visibleResourcePanel) {
        this.visibleResourcePanel = visibleResourcePanel;
        autoObjectTransformation();
        repaint();
    }

    /**
     * The last translate runs first: the box centre moves to the origin, is scaled, and then moves
     * to the panel centre. Example: a 400x200 panel and a 100x100 box give min(2,4) = 2, times
     * 0.95, so 1.9.
     */
    public void autoObjectTransformation() {
        planeTransform = new AffineTransform();
        planeTransform.translate(getSize().getWidth() / 2, getSize().getHeight()/2);
        // Requires a visible tree; a bounding box with zero width or height yields an infinite or
        // NaN scale from float division.
        float scaleFactor = Math.min((float) getHeight() / (float) visibleResourcePanel.getBoundingBox().getHeight(),(float) getWidth() / (float) visibleResourcePanel.getBoundingBox().getWidth());
        // Multiplied, so the tree fills 95% of the tighter side at any scale and never flips.
        scaleFactor *= 1 - BORDER_SIZE;
        planeTransform.scale(scaleFactor,scaleFactor);
        planeTransform.translate(-visibleResourcePanel.getBoundingBox().getCenterX(), -visibleResourcePanel.getBoundingBox().getCenterY());
    }

    public AffineTransform getPlaneTransformation() {
        // Rebuilt on each call so the transform follows the current panel size.
        autoObjectTransformation();
        return planeTransform;
    }

    public Graphics2D getGraphics2D() {
        // Uses the transform from the last rebuild without recomputing it; the caller must dispose
        // the returned context.
        Graphics2D g2 = (Graphics2D) getGraphics();
        g2.transform(planeTransform);

        return g2;
    }

    public Graphics getOriginalGraphics() {
        return getGraphics();
    }

    @Override
    public void paint(Graphics g) {
        // Clears to the black background before the tree is drawn.
        super.paint(g);
        if(visibleResourcePanel == null) {
            return;
        }

        Graphics2D g2 = (Graphics2D) g;
        // Applied to the Swing-supplied context in place, after the background has been painted in
        // untransformed pixels.
        g2.transform(getPlaneTransformation());

        visibleResourcePanel.paint(g2);
    }
}
