/*
 * Builds a tree of drawable nodes, each wrapping one resource, that paint onto a shared
 * ResourceDisplayPanel. A root is made with the display panel and points to itself as parent. A
 * child takes its parent's display panel and registers itself in the parent's child list, so it
 * must be built after its parent. Painting and bounds updates recurse depth-first through that
 * list in insertion order.
 */
package view.components.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

public abstract class AbstractResourcePanel<R, PRP extends AbstractResourcePanel> {
    protected final ResourceDisplayPanel parentPanel;
    protected final PRP parentResourcePanel;
    protected final R resource;
    protected Rectangle2D boundingBox;

    private final LinkedList<AbstractResourcePanel> childrens;

    public AbstractResourcePanel(R resource, ResourceDisplayPanel parentPanel) {
        this.resource = resource;
        // Unchecked cast: the root acts as its own parent, so getParentResourcePanel never returns
        // null.
        this.parentResourcePanel = (PRP) this;
        this.parentPanel = parentPanel;
        boundingBox = new Rectangle2D.Double();
        childrens = new LinkedList<>();
    }

    public AbstractResourcePanel(R resource, PRP parentResourcePanel) {
        this.resource = resource;
        this.parentResourcePanel = parentResourcePanel;
        this.parentPanel = parentResourcePanel.getParentPanel();
        boundingBox = new Rectangle2D.Double();
        childrens = new LinkedList<>();
        this.parentResourcePanel.addChild(this);
    }

    public void repaint() {
        Graphics2D g = parentPanel.getGraphics2D();
        paint(g);
        g.dispose();
    }

    public void paint(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        paintComponent(g2);
        // Children draw after this node, so they appear on top; each child copies the context
        // again, so its own changes stay local.
        paintChilderen(g2);

        g2.setColor(Color.ORANGE);
        g2.draw(boundingBox);

        g2.dispose();
    }

    protected abstract void paintComponent(Graphics2D g);

    protected void paintChilderen(Graphics2D g) {
        for (AbstractResourcePanel child : childrens) {
            child.paint(g);
        }
    }

    public Rectangle2D updateBounds() {
        for (AbstractResourcePanel child : childrens) {
            // The box only grows. The zero-size box at the origin it starts as is part of the
            // union, so unless a subclass sets boundingBox first, the result also spans the
            // origin.
            boundingBox = boundingBox.createUnion(child.updateBounds());
        }
        return boundingBox;
    }

    public Rectangle2D getBoundingBox() {
        return boundingBox;
    }

    public ResourceDisplayPanel getParentPanel() {
        return parentPanel;
    }

    public R getResource() {
        return resource;
    }

    public PRP getParentResourcePanel() {
        return parentResourcePanel;
    }

    public void addChild(AbstractResourcePanel child) {
        childrens.add(child);
    }

    private boolean containsMousePointer(MouseEvent evt, Shape shape) {
        return parentPanel.getPlaneTransformation().createTransformedShape(shape).contains(evt.getPoint());
    }
}
