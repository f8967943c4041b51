/*
 * Handles a JSF action by finding the CustomScope stored under "CUSTOM_SCOPE" in the application
 * map, calling its scopeDestroyed hook, then removing the entry, or only logging when no scope is
 * stored.
 */
package book.beans;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

public class DestroyCustomScope implements ActionListener {
    private static final Logger logger = Logger.getLogger(DestroyCustomScope.class.getName());

    public void processAction(ActionEvent ae) throws AbortProcessingException {
        logger.log(Level.INFO,"Usuwanie zasi\u0119gu niestandardowego...");
		// r&eacute;cup&eacute;rer la map de la port&eacute;e dans laquelle est rang&eacute; l&rsquo;objet CustomScope
		FacesContext fc = FacesContext.getCurrentInstance();
		Map<String, Object> appScope = fc.getExternalContext().getApplicationMap();
		// A non-CustomScope value under this key makes the cast throw ClassCastException.
		CustomScope cs = (CustomScope) appScope.get("CUSTOM_SCOPE");
		if (cs != null) {
			cs.scopeDestroyed(fc);
			// Removal comes after notification so a later create action finds null and builds a
			// fresh instance.
			appScope.remove("CUSTOM_SCOPE");
		} else {
            logger.log(Level.INFO,"Zasi\u0119g niestandardowy nie istnieje...");
		}
	}
}
