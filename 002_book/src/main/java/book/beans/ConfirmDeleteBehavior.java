/*
 * Makes a component ask for confirmation in the browser, using the prompt text from the injected
 * request-scoped bean.
 */
package book.beans;

import javax.faces.component.behavior.ClientBehaviorBase;
import javax.faces.component.behavior.ClientBehaviorContext;
import javax.faces.component.behavior.FacesBehavior;
import javax.inject.Inject;

@FacesBehavior(value = "confirm", managed = true)
public class ConfirmDeleteBehavior extends ClientBehaviorBase {
	
	@Inject
	ConfirmBean confirmBean;

	public String getScript(ClientBehaviorContext behaviorContext) {
		// The prompt is escaped so that quotes or line breaks in it cannot end the JavaScript
		// string literal early.
		return "return confirm('" + escapeJs(confirmBean.getConfirmMsg()) + "');";
	}

	// Escapes text for use inside a single-quoted JavaScript string literal.
	private static String escapeJs(String text) {
		if (text == null) {
			return null;
		}
		// Backslashes are doubled first, so the backslashes added by the later replacements stay
		// single.
		return text.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\r", "\\r")
				.replace("\n", "\\n");
	}

}
