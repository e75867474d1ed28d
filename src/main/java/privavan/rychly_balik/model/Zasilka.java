package privavan.rychly_balik.model;

import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.util.HashMap;
import java.util.Map;

/**
 * Třída zastřešující zásilku. Obsahuje data zásilky, její hmotnost,
 * vzdálenost a doručujícího pracovníka.
 */
public class Zasilka {
    
    // ID zasilky
    private Integer id;
    
    // hmotnost zasilky
    private double hmotnost = 0;
    
    // vzdalenost, kterou je treba urazit pro doruceni zasilky
    private double vzdalenost;
    
    // osoba, ktera doruci zasilku
    private Pracovnik pracovnik;
    
    /**
     * Validation goes through the setters, so weight and distance must both be above zero. The id
     * stays null until setId.
     */
    public Zasilka(double hmotnost, double vzdalenost) 
    throws  RychlyBalikException {
        setHmotnost(hmotnost);
        setVzdalenost(vzdalenost);
    }

	/**
	 * The worker is stored unchecked and may be null.
	 */
	public Zasilka(double hmotnost, double vzdalenost, Pracovnik pracovnik)
	throws  RychlyBalikException
	{
		this(hmotnost, vzdalenost);
		this.pracovnik = pracovnik;
	}
    
    public Integer getId()
    {
        return id;
    }
	public void setId(Integer id)
	{
		this.id = id;
	}
    
    public void setHmotnost(double hmotnost) throws RychlyBalikException
	{
        if (hmotnost <= 0) 
            throw new RychlyBalikException("Hmotnost zasilky musi byt kladna");
        this.hmotnost = hmotnost;
    }
    
    public void setVzdalenost(double vzdalenost) throws RychlyBalikException
	{
        if (vzdalenost <= 0) 
            throw new RychlyBalikException("Vzdalenost musi byt kladna");
        this.vzdalenost = vzdalenost;
    }
    
    public double getHmotnost() { return this.hmotnost; }
    public double getVzdalenost() { return this.vzdalenost; }
    public Pracovnik getPracovnik() { return this.pracovnik; }
    
    /**
     * Metoda kontroluje, zda je pracovník výkonným pracovníkem
     * @return VykonnyPracovnik v případě, že je doručující pracovník výkonným pracovníkem, jinak null
     */
    public VykonnyPracovnik getVykonnyPracovnik() {
        // A non-executive worker gives null, the same as no worker.
        if ( pracovnik instanceof VykonnyPracovnik )
            return (VykonnyPracovnik) pracovnik;
        return null;
    }
    
    
    public void setPracovnik(Pracovnik pracovnik) {
        this.pracovnik = pracovnik;
    }
    
    /**
     * Metoda kontroluje zda je dopravní prostředek použitelný pro přepravu zásilky
     * @param dopravniProstredek Dopravní prostředek ke kontrole.
     * @return Vrací true pokud je dopravní prostředek použitelný pro přepravu
     * zásilky a false pokud ne.
     */
    public boolean jeDPPouzitelny(Doprava dopravniProstredek) {
        // Payload equal to the weight counts, e.g. payload 1500.0 carries a 1500.0 kg shipment.
        if ( dopravniProstredek.getNosnost() >= this.hmotnost )
            return true;
        else
            return false;
    }
    
    @Override
    public String toString() {
        // Weight 2.5 and distance 10 print as "   2.50" and "  10.00" in 10-wide fields. The
        // decimal separator follows the default locale.
        return String.format("zasilka %10.2f kg %10.2f km %25s",
                this.getHmotnost(), this.getVzdalenost(),
                this.getPracovnik()==null?"nepřiřazeno": this.getPracovnik().getJmenoAPrijmeni() );
    }
    
		
	/**
	 * A new array is built on each call. Its order sets the table column order, and every name
	 * must equal a getAsMap key.
	 */
	public static String[] getDescriptor()
	{
		return new String[] {
			"Hmotnost",
			"Vzdálenost",
			"Dodává pracovník"
			};
	}
	
	public Map getAsMap()
	{
		Map<String, Object> map = new HashMap<>();
		
		map.put("Hmotnost", this.getHmotnost());
		map.put("Vzdálenost", this.getVzdalenost());
		// Uses the same placeholder text as toString when no worker is assigned.
		map.put("Dodává pracovník", this.getPracovnik()==null?"nepřiřazeno": this.getPracovnik().getJmenoAPrijmeni() );
		
		return map;
	}	
}
