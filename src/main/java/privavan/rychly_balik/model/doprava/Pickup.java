/*
 * Models a pickup truck with a fixed speed of 40 km/h, a per-instance capacity checked against a
 * 2500 kg cap, and a B licence. Its price grows linearly with distance and, unlike the van's, does
 * not use the speed.
 */
package privavan.rychly_balik.model.doprava;

import privavan.rychly_balik.model.RychlyBalikException;

public class Pickup  extends Doprava implements Riditelny{
 
    public final static double RYCHLOST = 40.0;
    private static final double MAX_NOSNOST = 2500;
    
    private double nosnost;

    /**
     * Validation happens in setNosnost, so a non-positive or over-limit capacity makes
     * construction fail.
     */
    public Pickup(double nosnost) throws RychlyBalikException  {
        setNosnost(nosnost);
    }

    public void setNosnost(double nosnost) throws RychlyBalikException {
        if (nosnost <= 0)
            throw new RychlyBalikException("Nosnost musi byt kladna.");
        
        if (nosnost > MAX_NOSNOST)
            throw new RychlyBalikException("Prekrocena max nosnost pickupu (2500.0 kg).");

        this.nosnost = nosnost;
    }
    
    @Override
    public double getNosnost() {
        return this.nosnost;
    }

    @Override
    public double getRychlost() {
        return RYCHLOST;
    }
    
    @Override
    public double getCenaZaVzdalenost(double vzdalenost) {
        // A flat 80 plus 230 per km: 1 km gives 310, which toString and getAsMap show as the
        // per-km price, and 10 km gives 2380.
        return 80 + 230*vzdalenost;
    }

    @Override
    public Opravneni getOpravneni() {
        return Riditelny.Opravneni.B;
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
        return TypDopravy.PICK_UP;
    }

}
