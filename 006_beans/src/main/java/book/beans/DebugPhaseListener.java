/*
 * Logs to standard output when the JSF render-response phase starts and ends.
 */
package book.beans;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

public class DebugPhaseListener implements PhaseListener
{
 public void afterPhase(PhaseEvent event)
 {
  System.out.println("Po fazie: "+event.getPhaseId());
 }
 public void beforePhase(PhaseEvent event)
 {
  System.out.println("Przed fazą:"+event.getPhaseId());
 }
 /**
  * JSF invokes both callbacks only around the phase returned here.
  */
 public PhaseId getPhaseId()
 {
  return PhaseId.RENDER_RESPONSE;
 }
}
