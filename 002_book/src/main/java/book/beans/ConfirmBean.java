/*
 * Holds a per-request confirmation prompt, which the confirm client behavior injects and embeds in
 * its script.
 */
package book.beans;

import javax.enterprise.context.RequestScoped;
import javax.inject.Named;

@Named
@RequestScoped
public class ConfirmBean {

    private String confirmMsg = "Czy jesteś pewny, że chcesz usunąć ten plik?";

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

}
