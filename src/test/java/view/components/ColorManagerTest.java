/*
 * Registers two recording Colorsetable components with a ColorManager and asks for red, then blue.
 * It waits until every component reports that colour last, and checks that the change came in
 * several steps. After that it checks that no more calls arrive once the target is reached.
 */
package view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ColorManagerTest {

    /**
     * Records every colour it is given; synchronized, so the test thread's reads through last see
     * the writes made wherever the manager calls setColor.
     */
    private static class Component implements Colorsetable {
        final List<Color> colors = new ArrayList<>();

        @Override
        public synchronized void setColor(Color color) {
            colors.add(color);
        }

        synchronized Color last() {
            return colors.isEmpty() ? null : colors.get(colors.size() - 1);
        }
    }

    @Test
    public void bringsEveryComponentToTheRequestedColour() throws Exception {
        ColorManager manager = new ColorManager();
        Component first = new Component();
        Component second = new Component();
        manager.addColorComponent(first);
        manager.addColorComponent(second);

        manager.setColor(Color.RED);
        awaitColor(Color.RED, first, second);

        manager.setColor(Color.BLUE);
        awaitColor(Color.BLUE, first, second);
        // The count covers both changes, red then blue, so more than three entries rules out one
        // jump per change.
        assertTrue("stepwise, not at once", first.colors.size() > 3);
        int ticks = first.colors.size();
        // If the count is unchanged after 600 ms, the manager stopped calling setColor once blue
        // was reached.
        Thread.sleep(600);
        assertEquals("the timer has stopped", ticks, first.colors.size());
    }

    /**
     * One deadline covers all components together: five seconds in total, not five each.
     */
    private static void awaitColor(Color color, Component... components) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        for (Component component : components) {
            while (!color.equals(component.last()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertEquals(color, component.last());
        }
    }
}
