/*
 * Base employee record holding an id, first name, surname and worker type, with a formatted string
 * form and a map form for table display. getDescriptor lists the columns, and getAsMap fills all
 * of them except the licence column, which VykonnyPracovnik adds. Subclasses set the type in their
 * constructors.
 */
package privavan.rychly_balik.model.personalistika;

import java.util.HashMap;
import java.util.Map;

public class Pracovnik {

    public enum TypPracovnika {
        ADM("Administrativni"),
        EXEC("Vykonny");

        private String name;

        private TypPracovnika(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    private Integer id;
    private String jmeno;
    private String prijmeni;
    private TypPracovnika typPracovnika;

    /**
     * Only the id is set here. Names and type stay null until set, and toString or getAsMap then
     * throw NullPointerException on the missing type.
     */
    public Pracovnik(Integer id) {
        this.id = id;
    }

    /**
     * Protected, so only subclasses and this package can create named workers; the type is left
     * for the subclass to set.
     */
    protected Pracovnik(String jmeno, String prijmeni) {
        this.jmeno = jmeno;
        this.prijmeni = prijmeni;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJmeno() {
        return jmeno;
    }

    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    public String getPrijmeni() {
        return prijmeni;
    }

    public void setPrijmeni(String prijmeni) {
        this.prijmeni = prijmeni;
    }

    public TypPracovnika getTypPracovnika() {
        return typPracovnika;
    }

    public void setTypPracovnika(TypPracovnika typPracovnika) {
        this.typPracovnika = typPracovnika;
    }

    @Override
    public String toString() {
        return String.format("%15s %15s %20s", getJmeno(), getPrijmeni(), getTypPracovnika().getName());
    }

    public static String[] getDescriptor() {
        return new String[]{"Jméno", "Příjmení", "Typ pracovníka", "Oprávnění"};
    }

    public Map getAsMap() {

        Map map = new HashMap();
        map.put("Jméno", this.getJmeno());
        map.put("Příjmení", this.getPrijmeni());
        map.put("Typ pracovníka", this.getTypPracovnika().getName());

        return map;
    }

    /**
     * A null part is joined as the text "null".
     */
    public String getJmenoAPrijmeni() {

        return getJmeno() + " " + getPrijmeni();

    }

}
