/*
 * Holds a picture file name, starting as logo.png, which pages reach by its CDI name; a set value
 * lasts only for that request.
 */
package book.beans;

import javax.enterprise.context.RequestScoped;
import javax.inject.Named;

@RequestScoped
@Named
public class LabelPictureBean {
    private String picture = "logo.png";

    public LabelPictureBean() {
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
