/*
 * An operational worker that also holds a set of licence categories. It decides whether it may
 * drive a given transport by checking that transport's required licence against the set. The set
 * also appears in toString and under the extra licence column of getAsMap.
 */
package privavan.rychly_balik.model.personalistika;

import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.doprava.Riditelny.Opravneni;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VykonnyPracovnik extends Pracovnik {

    private Set<Opravneni> opravneni = new HashSet<Opravneni>();

    public VykonnyPracovnik(Integer id) {
        super(id);
        setTypPracovnika(TypPracovnika.EXEC);
    }

    public VykonnyPracovnik(String jmeno, String prijmeni, Set<Opravneni> opravneni) {
        super(jmeno, prijmeni);
        setOpravneni(opravneni);
        setTypPracovnika(TypPracovnika.EXEC);
    }

    public VykonnyPracovnik(String jmeno, String prijmeni, Opravneni opravneni) {
        super(jmeno, prijmeni);
        this.opravneni.add(opravneni);
        setTypPracovnika(TypPracovnika.EXEC);
    }

    /**
     * Keeps the caller's set itself, so later changes to that set show up here.
     */
    public void setOpravneni(Set<Opravneni> opravneni) {
        this.opravneni = opravneni;
    }

    public Set<Opravneni> getOpravneni() {
        return opravneni;
    }

    public boolean muzeRidit(Doprava doprava) {

        // Only Riditelny transports can match, so a plain Mhd, which is not Riditelny, gives
        // false.
        if (doprava instanceof Riditelny) {
            Riditelny r = (Riditelny) doprava;

            if (opravneni.contains(r.getOpravneni()))
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return String.format("%15s %15s %20s %15s", getJmeno(), getPrijmeni(), getTypPracovnika().getName(), getOpravneni());
    }

    @Override
    public Map getAsMap() {
        Map map = super.getAsMap();

        // Stores the Set object itself, not a text form of it.
        map.put("Oprávnění", getOpravneni());

        return map;
    }


}
