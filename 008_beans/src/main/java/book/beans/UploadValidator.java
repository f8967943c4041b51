/*
 * Validates a file uploaded through JSF as a Part: its submitted name must be non-empty and at
 * most 25 characters, its content type must be PNG or JPEG, and it must be at most 1 MB. The
 * checks run in that order, and the first failing one throws a ValidatorException carrying its
 * message.
 */
package book.beans;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.Part;

/**
 * Walidacja przesyłanego pliku.
 * Posiada metodę obsługi walidacji.
 */
@FacesValidator
public class UploadValidator implements Validator {
    
    private final static Logger logger = Logger.getLogger(UploadValidator.class.getName());    
    
    /**
     * Metoda dokonująca walidacji obiektu przesłanego pliku
     * @param context domyślna implementacja obiektu javax.faces.context.FacesContext
     * @param component obiekt UIComponent.
     * @param value przesłany plik, przekazywany przez Faces jako obiekt javax.servlet.http.Part.
     * @throws ValidatorException w przypadku niepowodzenia zostaje wyrzucony wyjątek ValidatorException.
     */    
    @Override
    public  void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // The value is cast straight to Part, so any other type throws ClassCastException.
        Part file = (Part)value;
        String name = file.getSubmittedFileName();
        logger.log(Level.INFO,"WERYFIKACJA NAZWY PLIKU: {0}", name);
        if (name.length() == 0) {    
            FacesMessage message = new FacesMessage("Błąd przesyłania pliku: Nie można określić nazwy pliku!");
            throw new ValidatorException(message);            
        }
        // The limit is inclusive: a 25-character name passes, but a 26-character one fails.
        if (name.length() > 25) {    
            FacesMessage message = new FacesMessage("Błąd przesyłania pliku: Nazwa pliku jest zbyt długa!");
            throw new ValidatorException(message);            
        }      
        // Exact string comparison, so a type such as "image/jpg" is rejected.
        if ((!"image/png".equals(file.getContentType())) && (!"image/jpeg".equals(file.getContentType()))) {
            FacesMessage message = new FacesMessage("Błąd przesyłania pliku: Można przesyłać tylko obrazy PNG i JPG!");
            throw new ValidatorException(message);            
        }
        // 1048576 is 1024 × 1024 bytes, so a file of exactly 1048576 bytes passes and one of
        // 1048577 bytes fails.
        if (file.getSize() > 1048576L) {    
            FacesMessage message = new FacesMessage("Błąd przesyłania pliku: Nie można przesyłać plików większych niż 1 MB!");
            throw new ValidatorException(message);            
        }        
    }    
}
