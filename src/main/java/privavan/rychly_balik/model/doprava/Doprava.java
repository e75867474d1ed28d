/*
 * Abstract base for means of transport: subclasses supply capacity, speed, per-distance price and
 * type, and this class turns them into a table row. getDescriptor gives the column keys that
 * getAsMap fills, and TO_STRING_FORMAT is the shared layout used by each subclass's toString. The
 * id is only stored here.
 */
package privavan.rychly_balik.model.doprava;

import java.util.HashMap;
import java.util.Map;

abstract public class Doprava {

    abstract public double getNosnost();

    abstract public double getCenaZaVzdalenost(double vzdalenost);

    private Integer id;

    public static final String TO_STRING_FORMAT = "%15s: %10.2f kg - %10.2f km/h - %10.2f Kč/km";

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    abstract public double getRychlost();

    abstract public TypDopravy getTypDopravy();

    /**
     * Each type has a display name plus flags telling whether capacity and speed may be edited:
     * DODAVKA allows neither, KOLO both, and MHD and PICK_UP only capacity.
     */
    public enum TypDopravy {
        UNKNOW("nezadáno", true, true),
        DODAVKA("Dodávka", false, false),
        KOLO("Kolo", true, true),
        MHD("MHD", true, false),
        PICK_UP("Pickup", true, false);

        private String name;
        private boolean nosnostEditable;
        private boolean rychlostEditable;

        TypDopravy(String name, boolean nosnostEditable, boolean rychlostEditable) {
            this.name = name;
            this.nosnostEditable = nosnostEditable;
            this.rychlostEditable = rychlostEditable;
        }

        public String getName() {
            return name;
        }

        public boolean isNosnostEditable() {
            return nosnostEditable;
        }

        public boolean isRychlostEditable() {
            return rychlostEditable;
        }

        @Override
        public String toString() {
            return this.name;
        }

    }

    public Doprava() {
    }

    public static String[] getDescriptor() {
        return new String[]{"Typ", "Nosnost", "Rychlost", "Cena za km"};
    }

    public Map getAsMap() {
        Map map = new HashMap();

        // The map uses the display name, such as "Pickup", while the subclasses' toString prints
        // the constant name, such as "PICK_UP".
        map.put("Typ", this.getTypDopravy().getName());
        map.put("Nosnost", this.getNosnost());
        map.put("Rychlost", this.getRychlost());

        // The price for 1 km is cut to two decimals, not rounded, by scaling and int truncation:
        // 16.6666... becomes 1666.66, then 1666, then 16.66.
        double zaokrouhlenaCena = this.getCenaZaVzdalenost(1) * 100;
        zaokrouhlenaCena = ((int) zaokrouhlenaCena) / 100.0;

        map.put("Cena za km", zaokrouhlenaCena);
        return map;
    }

}
