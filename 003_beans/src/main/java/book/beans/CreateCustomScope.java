package book.beans;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

/** 
 * Un ActionListener pour cr&eacute;er le scope non standard
 */
public class CreateCustomScope implements ActionListener {
    private static final Logger logger = Logger.getLogger(CreateCustomScope.class.getName());
	
	/** 
	 * V&eacute;rifie d&rsquo;abord si le scope existe d&eacute;j&agrave;. &Agrave; d&eacute;faut de quoi, il le cr&eacute;e et l&rsquo;enregistre 
	 * dans la port&eacute;e application.
	 * 
	 * @param ae ActionEvent
	 * @throws AbortProcessingException
	 */
	public void processAction(ActionEvent ae) throws AbortProcessingException {
        logger.log(Level.INFO,"Tworzenie zasi\u0119gu niestandardowego...");
		// r&eacute;cup&eacute;rer la map de la port&eacute;e dans laquelle on rangera l&rsquo;objet CustomScope
		FacesContext fc = FacesContext.getCurrentInstance();
		Map<String, Object> appScope = fc.getExternalContext().getApplicationMap();
		// Any value under CUSTOM_SCOPE that is not a CustomScope makes this cast throw
		// ClassCastException.
		CustomScope cs = (CustomScope) appScope.get("CUSTOM_SCOPE");
		if (cs == null) {
			cs = new CustomScope();
			// The scope is put into the application map before scopeCreated runs, so it is already
			// reachable under the key during that call.
			appScope.put("CUSTOM_SCOPE", cs);
			cs.scopeCreated(fc);
		} else {
            // Later create actions only log here; the existing scope is kept as is.
            logger.log(Level.INFO,"Zasi\u0119g niestandardowy ju\u017c istnieje...");
		}
	}
}
