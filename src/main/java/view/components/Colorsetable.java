/*
 * The contract for components whose colour a ColorManager sets through setColor.
 */
package view.components;

import java.awt.Color;

/**
 * An interface for a Panel-Component, witch must set the backgroundcolor from a {@link view.components.ColorManager}
 */
public interface Colorsetable {
    
    void setColor(Color color);
    
}
