/*
 * Holds one string property in a request-scoped named bean, so each request starts again from the
 * default text.
 */
package book.beans;

import javax.enterprise.context.RequestScoped;
import javax.inject.Named;

@RequestScoped
@Named
public class DemoBean {

    private String demo = "TEST WSTRZYKIWANIA...";

    public DemoBean() {
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }
}
