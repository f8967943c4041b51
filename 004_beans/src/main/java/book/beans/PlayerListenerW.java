/*
 * Wraps a PlayerListener as a JSF action listener, so wrapper calls delegate to it.
 */
package book.beans;

import javax.faces.event.ActionListener;
import javax.faces.event.ActionListenerWrapper;

public class PlayerListenerW extends ActionListenerWrapper {

    /**
     * Each wrapper builds its own delegate.
     */
    PlayerListener playerListener = new PlayerListener();

    @Override
    public ActionListener getWrapped() {
        return playerListener;
    }
}
