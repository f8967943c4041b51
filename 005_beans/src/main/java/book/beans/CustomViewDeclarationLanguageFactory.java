package book.beans;

import javax.faces.view.ViewDeclarationLanguage;
import javax.faces.view.ViewDeclarationLanguageFactory;

/**
 * Hands out every view declaration language of the wrapped factory inside a
 * CustomViewDeclarationLanguage.
 */
public class CustomViewDeclarationLanguageFactory extends ViewDeclarationLanguageFactory {

    public CustomViewDeclarationLanguageFactory(ViewDeclarationLanguageFactory wrapped) {
        super(wrapped);
    }

    @Override
    public ViewDeclarationLanguage getViewDeclarationLanguage(String viewId) {
        return new CustomViewDeclarationLanguage(getWrapped().getViewDeclarationLanguage(viewId));
    }
}
