/*
 * Wraps a JSF ViewDeclarationLanguage and passes its calls unchanged to the instance given to the
 * constructor.
 */
package book.beans;

import javax.faces.view.ViewDeclarationLanguage;
import javax.faces.view.ViewDeclarationLanguageWrapper;

public class CustomViewDeclarationLanguage extends ViewDeclarationLanguageWrapper {
    private ViewDeclarationLanguage viewDeclarationLanguage;
 
    public CustomViewDeclarationLanguage(ViewDeclarationLanguage wrapped) {
        viewDeclarationLanguage = wrapped;
    }
 
    /**
     * The inherited wrapper methods forward each call to the object returned here.
     */
    @Override
    public ViewDeclarationLanguage getWrapped() {
        return viewDeclarationLanguage;
    }
}
