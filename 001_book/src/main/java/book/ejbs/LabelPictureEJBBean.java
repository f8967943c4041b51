/*
 * Stateless EJB holding a picture file name, default logo.png; since instances are pooled, a set
 * value may not reach later calls.
 */
package book.ejbs;

import javax.ejb.Stateless;
import javax.inject.Named;

@Stateless
@Named
public class LabelPictureEJBBean {
    private String picture = "logo.png";

    public LabelPictureEJBBean() {
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
