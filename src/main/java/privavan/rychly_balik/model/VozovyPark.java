package privavan.rychly_balik.model;

import privavan.rychly_balik.model.doprava.Dodavka;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Kolo;
import privavan.rychly_balik.model.doprava.Mhd;
import privavan.rychly_balik.model.doprava.Pickup;

import java.util.ArrayList;
import java.util.List;

/**
 * Třída sdružující dopravní prostředky
 */
public class VozovyPark {

    private List<Doprava> seznam;

    public VozovyPark()
	{
        this.seznam = new ArrayList<>();
    }

    /**
     * Sample park. Dodavka sits outside the try since its constructor throws no checked exception.
     * If one constructor inside throws, the remaining vehicles are skipped and a partly filled
     * park is returned.
     */
    public static VozovyPark createVozovyPark() {
        VozovyPark vp = new VozovyPark();
        vp.vloz(new Dodavka());
        try 
        {
            vp.vloz(new Pickup(1500.0));
            vp.vloz(new Pickup(2300.0));
            vp.vloz(new Kolo(3.0, 35.0));
            vp.vloz(new Mhd(14.0));
            vp.vloz(new Mhd(6.0));
        } catch (RychlyBalikException re) {
            System.out.println("Chyba pri plneni vozoveho parku");
        }
        
        return vp;
    }

    public List<Doprava> getSeznam()
	{
        // The live list is returned, so callers such as loadData change the park directly.
        return this.seznam;
    }

    public void vloz(Doprava d)
	{
        seznam.add(d);
    }

    /**
     * Odebere daný dopravní prostředek ze seznamu.
     *
     * @param dopravniProstredek Doprava k odebrání.
     * @return Vrací dopravní prostředek, pokud se jej podařilo odebrat.
     * @throws RychlyBalikException pokud vozový park dopravní prostředek neobsahuje.
     */
    public Doprava odeberDopravniProstredek(Doprava dopravniProstredek) throws RychlyBalikException
	{

        // Removes the first vehicle equal to the argument by equals.
        if ( seznam.remove(dopravniProstredek) )
            return dopravniProstredek;
        else
            throw new RychlyBalikException("Vozovy park tento dopravní prostředek neobsahuje.");
    }

    /**
     * Metoda vrací pole prvků ze seznamu dopravních prostředků ve vozovém parku.
     *
     * @return jednotlivé dopravní prostředky vozového parku v poli objektů.
     */
    public Object[] toArray() {
        return seznam.toArray();
    }
    
    /**
     * Metoda najde nejvhodnější dopravu pro zásilku
     * 
     * @param z Zásilka kterou se hledá dopravu
     * @return Nejvhodnější dopravní prostředek z vozového parku pro danou zásilku
     */
    public Doprava najdiNejvodnejsiDopravu(Zasilka z) {
        // Cheapest usable vehicle for the shipment's distance. Strict < keeps the first listed on
        // a tie, e.g. two vehicles both costing 50.0 return the earlier one. Returns null when
        // nothing can carry the weight.
        double min = Double.MAX_VALUE;
        Doprava dop = null;
        
        for (Doprava d : seznam)
        {
            if ( z.jeDPPouzitelny(d) && d.getCenaZaVzdalenost(z.getVzdalenost()) < min) {
                min = d.getCenaZaVzdalenost(z.getVzdalenost());
                dop = d;
            }
        }
        return dop;
    }
}
