package book.beans;

import java.util.concurrent.ConcurrentHashMap;

import javax.faces.context.FacesContext;
import javax.faces.event.PostConstructCustomScopeEvent;
import javax.faces.event.PreDestroyCustomScopeEvent;
import javax.faces.event.ScopeContext;

/**
 * Storage of the custom scope kept under CUSTOM_SCOPE in the application map.
 */
public class CustomScope extends ConcurrentHashMap<String, Object> {

	/**
	 * Publishes PostConstructCustomScopeEvent for this scope.
	 * 
	 * @param fc FacesContext
	 */
	public void scopeCreated(FacesContext fc) {
		fc.getApplication().publishEvent(fc, PostConstructCustomScopeEvent.class,
				new ScopeContext("CUSTOM_SCOPE", this));
	}

	/**
	 * Publishes PreDestroyCustomScopeEvent, so that the beans kept in this scope get their
	 * PreDestroy callbacks.
	 * 
	 * @param fc FacesContext
	 */
	public void scopeDestroyed(FacesContext fc) {
		fc.getApplication().publishEvent(fc, PreDestroyCustomScopeEvent.class,
				new ScopeContext("CUSTOM_SCOPE", this));
	}
}
