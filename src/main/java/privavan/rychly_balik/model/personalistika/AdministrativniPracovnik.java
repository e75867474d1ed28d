/*
 * An administrative worker: both constructors pass through to Pracovnik and then tag the object as
 * ADM, so its type is set as soon as it is built.
 */
package privavan.rychly_balik.model.personalistika;

public class AdministrativniPracovnik extends Pracovnik {

    public AdministrativniPracovnik(Integer id) {
        super(id);
        setTypPracovnika(TypPracovnika.ADM);
    }

    public AdministrativniPracovnik(String jmeno, String prijmeni) {       
        super(jmeno, prijmeni);
         setTypPracovnika(TypPracovnika.ADM);
    }


}
