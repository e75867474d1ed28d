/*
 * Models a delivery van with a fixed speed of 40 km/h and a fixed capacity of 4000 kg that needs a
 * C licence. It plugs into the Doprava hierarchy and reports its values through the shared format
 * and map helpers.
 */
package privavan.rychly_balik.model.doprava;

public class Dodavka extends Doprava implements Riditelny{
 
    public final static double RYCHLOST = 40.0;
    public final static double NOSNOST = 4e3;
    
    @Override
    public double getNosnost() {
        return NOSNOST;
    }

    @Override
    public double getCenaZaVzdalenost(double vzdalenost) {
        
        // A flat 50 plus 250 per hour of travel at RYCHLOST, so 80 km costs 50 + 250 * 2 = 550.
        return 50 + 250 * (vzdalenost / RYCHLOST);
        
    }

    
    @Override
    public Opravneni getOpravneni() {
        return Riditelny.Opravneni.C;
    }

    @Override
    public void setOpravneni(Opravneni opravneni) {
        
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public String toString(){
        return String.format(TO_STRING_FORMAT, getTypDopravy().name(), getNosnost(), RYCHLOST, getCenaZaVzdalenost(1));
    }

    @Override
    public TypDopravy getTypDopravy() {
        return TypDopravy.DODAVKA;
    }

    @Override
    public double getRychlost() {
        return RYCHLOST;
    }

}
