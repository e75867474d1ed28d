/*
 * Models a bicycle whose capacity and speed are set per instance and checked when it is built,
 * with KOLO as the required licence. The price per distance divides by the stored speed, so the
 * constructor's positive-speed check keeps that division defined.
 */
package privavan.rychly_balik.model.doprava;

import privavan.rychly_balik.model.RychlyBalikException;

public class Kolo extends Doprava implements Riditelny {
    
    private static final double MAX_NOSNOST = 10;
    
    private double nosnost;
    private double rychlost;
    
    /**
     * Capacity is checked first, so when both arguments are invalid the capacity error is the one
     * thrown.
     */
    public Kolo(double nosnost, double rychlost) throws RychlyBalikException {
        setNosnost(nosnost);
        
        if (rychlost <= 0)
            throw new RychlyBalikException("Rychlost musi byt kladna.");
        
        this.rychlost = rychlost;
    }

    public void setNosnost(double nosnost) throws RychlyBalikException {
        if (nosnost <= 0)
            throw new RychlyBalikException("Nosnost musi byt kladna.");
        
        // The limit is inclusive: exactly 10 kg passes and 10.01 kg is rejected.
        if (nosnost > MAX_NOSNOST)
            throw new RychlyBalikException("Prekrocena max nosnost kola (10.0 kg).");

        this.nosnost = nosnost;
    }
    
    @Override
    public double getNosnost() {
        return this.nosnost;
    }
    
    @Override
    public double getRychlost() {
        return rychlost;
    }
    
    @Override
    public double getCenaZaVzdalenost(double vzdalenost) {
        // Hours of travel times 250: at 20 km/h, 10 km costs 250 * 10 / 20 = 125.
        return 250 * vzdalenost / rychlost;
    }
    
    @Override
    public Opravneni getOpravneni() {
        return Riditelny.Opravneni.KOLO;
    }

    @Override
    public void setOpravneni(Opravneni opravneni) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public String toString(){
        return String.format(TO_STRING_FORMAT, getTypDopravy().name(), getNosnost(), rychlost, getCenaZaVzdalenost(1));
    }

    @Override
    public TypDopravy getTypDopravy() {
        return TypDopravy.KOLO;
    }
    
}
