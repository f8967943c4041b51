/*
 * Logs to standard output when the JSF render-response phase begins and ends; the other lifecycle
 * phases produce no output.
 */
package book.beans;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

public class DebugPhaseListener implements PhaseListener {
    
    public void afterPhase(PhaseEvent event) {
        System.out.println("Zakończenie fazy: " + event.getPhaseId());
    }
    
    public void beforePhase(PhaseEvent event) {
        System.out.println("Rozpoczęcie fazy:" + event.getPhaseId());
    }

    /**
     * Limits both callbacks to rendering; returning PhaseId.ANY_PHASE here would log every
     * lifecycle phase instead.
     */
    public PhaseId getPhaseId() {
        return PhaseId.RENDER_RESPONSE;
    }
}
