/*
 * Marks a transport that needs a driver's licence and defines the licence categories. Each
 * category carries a display name used by toString and by name lookup. Implementations report the
 * licence they require through getOpravneni.
 */
package privavan.rychly_balik.model.doprava;

public interface Riditelny {
    
    public enum Opravneni {

        /**
         * No branch of getOpravneniByName matches this display name, but the fallback still
         * returns this constant.
         */
        UKNOWN("Nespecifikováno"),
        B("B"),
        C("C"),
        D("D"),       
        KOLO("Kolo");

        private String name;

        private Opravneni(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
        
        /**
         * Matches display names for B, C, D and KOLO. Any other string yields UKNOWN. A null name
         * throws NullPointerException.
         */
        public static Opravneni getOpravneniByName(String name){
            if(name.equals(B.name))
                return B;
            if(name.equals(C.name))
                return C;
            if(name.equals(D.name))
                return D;
            if(name.equals(KOLO.name))
                return KOLO;
            
            return UKNOWN;            
        }

    }
    
    public Opravneni getOpravneni();
    
    public void setOpravneni(Opravneni opravneni);

}
