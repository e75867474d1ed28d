/*
 * Models delivery by public transport: the speed is fixed at 30 km/h and the capacity is set per
 * instance, capped at 15 kg. It does not implement Riditelny, so no licence is attached to it.
 */
package privavan.rychly_balik.model.doprava;

import privavan.rychly_balik.model.RychlyBalikException;

public class Mhd extends Doprava {
    
    public final static double RYCHLOST = 30.0;
    private static final double MAX_NOSNOST = 15.0;
    
    private double nosnost;
    
    public Mhd(double nosnost) throws RychlyBalikException {
        setNosnost(nosnost);
    }

    public void setNosnost(double nosnost) throws RychlyBalikException {
        if (nosnost <= 0)
            throw new RychlyBalikException("Nosnost musi byt kladna.");

        // Exactly 15 kg is still accepted.
        if (nosnost > MAX_NOSNOST)
            throw new RychlyBalikException("Prekrocena max nosnost cloveka v MHD (15.0 kg).");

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
        // 200 per hour of travel at 30 km/h: 15 km takes half an hour and costs 100, while 1 km
        // costs 6.666...
        return 200 * (vzdalenost/RYCHLOST);
    }

    @Override
    public String toString(){
        return String.format(TO_STRING_FORMAT, getTypDopravy().name(), getNosnost(), RYCHLOST, getCenaZaVzdalenost(1));
    }

    @Override
    public TypDopravy getTypDopravy() {
        return TypDopravy.MHD;
    }


}
