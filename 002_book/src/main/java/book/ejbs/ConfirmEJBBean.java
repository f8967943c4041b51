/*
 * Holds a confirmation prompt in a stateless session bean, exposed by name to expression language
 * through its getter and setter.
 */
package book.ejbs;

import javax.ejb.Stateless;
import javax.inject.Named;

@Stateless
@Named
public class ConfirmEJBBean {

    private String confirmMsg = "Czy jesteś pewny, że chcesz usunąć ten plik (EJB)?";

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

}
