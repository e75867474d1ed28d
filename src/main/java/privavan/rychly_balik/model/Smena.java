/*
 * Holds a shift's workers in one list, and derives from it the executive workers and the combined
 * authorisations they hold. getOpravneniSmeny builds on getSeznamVykonnychPracovniku and gathers
 * their authorisations into a set.
 */
package privavan.rychly_balik.model;

import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Třída sdružující pracovníky směny
 */
public class Smena {
    
    private List<Pracovnik> seznamPracovniku;
    
    public Smena() {
        this.seznamPracovniku = new ArrayList<>();
    }
    
    /**
     * Nulls and duplicates are accepted, since the list is added to without any check.
     */
    public void vloz(Pracovnik p) {
        seznamPracovniku.add(p);
    }
    
    public Pracovnik odeber(Pracovnik p) throws RychlyBalikException {
        // List.remove drops only the first element equal to p. If there is none, it returns false
        // and the method throws instead of returning.
        if ( seznamPracovniku.remove(p) ) 
            return p;
        else
            throw new RychlyBalikException("Tento pracovník ve smene neexistuje.");
    }

    /**
     * Returns the live list, not a copy, so callers that clear or fill it change the shift
     * directly.
     */
    public List<Pracovnik> getSeznamPracovniku() {
        return seznamPracovniku;
    }
    
    public void setSeznamPracovniku(List<Pracovnik> seznamPracovniku) {
        this.seznamPracovniku = seznamPracovniku;
    }
    
    /**
     * Metoda vrátí seznam pracovníků, kteří jsou výkonní ve směně
     * @return seznam výkonných pracovníků ve směně
     */
    public List<VykonnyPracovnik> getSeznamVykonnychPracovniku() {
        // A new list is built on every call, in the same order as seznamPracovniku. Workers that
        // are not VykonnyPracovnik are skipped.
        List<VykonnyPracovnik> pracovnici = new ArrayList<>();
        
        for (Pracovnik p : seznamPracovniku) {
            if ( p instanceof VykonnyPracovnik  ) {
                VykonnyPracovnik vp = (VykonnyPracovnik) p;
                pracovnici.add(vp);
            }
        }
        
        return pracovnici;
    }
    
    /**
     * Metoda vrátí množinu oprávnění pracovníků ve směně
     * 
     * @return Set<Opravneni> Množina všech platných oprávnění ve směně
     */
    public Set<Riditelny.Opravneni> getOpravneniSmeny() {
        // The HashSet collapses repeats. For example, workers holding {A} and {A, B} give {A, B}.
        // With no executive workers, the set is empty.
        Set<Riditelny.Opravneni> opravneni = new HashSet<>();
        
        for ( VykonnyPracovnik vp : getSeznamVykonnychPracovniku() ) {
            opravneni.addAll(vp.getOpravneni());
        }
        
        return opravneni;
    }
}
