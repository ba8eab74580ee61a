/*
 * The contract for objects that draw themselves onto a Graphics2D supplied by the caller.
 */
package view.components;

import java.awt.Graphics2D;

/**
 * a Interface for a paintable Object
 * 
 */
public interface Paintable {
    
    void paint(Graphics2D g);
}
