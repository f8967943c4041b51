/*
 * Logs, at INFO level on this class's logger, the id of the component behind each action event it
 * receives, and does nothing else with the event.
 */
package book.beans;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

/**
 * The ActionListener that PlayerListenerW wraps.
 */
public class PlayerListener implements ActionListener {
    private static final Logger logger = Logger.getLogger(PlayerListener.class.getName());

    public void processAction(ActionEvent ae) throws AbortProcessingException {
        logger.log(Level.INFO, "Akcja komponentu: {0}", ae.getComponent().getId());
    }
}
