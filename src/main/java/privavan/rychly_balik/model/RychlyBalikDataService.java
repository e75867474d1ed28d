package privavan.rychly_balik.model;

import privavan.rychly_balik.model.db_service.DbService;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Komunikační bod modelu s GUI, obsahuje veškerou logiku potřebnou k provedení
 * jednotlivých operací. Zároveň komunikuje s databázovým serverem.
 */
public class RychlyBalikDataService {
	Smena smena;
    VozovyPark vozovyPark;
    List<Zasilka> seznamZasilek;
	DbService dbService;

	public RychlyBalikDataService()
	{
        smena = new Smena();
        vozovyPark = new VozovyPark();
        seznamZasilek = new ArrayList<>();
		dbService = new DbService();
	}

	/**
	 * Empties the current lists and fills them with what the database holds, so a second call
	 * shows each record once. A failure stops loading at that point, leaving the earlier lists filled,
	 * and is reported to the caller.
	 *
	 * @throws RychlyBalikException Data se nepodařilo z DB načíst
	 */
	public void loadData() throws RychlyBalikException
	{
		try {
			vozovyPark.getSeznam().clear();
			smena.getSeznamPracovniku().clear();
			seznamZasilek.clear();
			vozovyPark.getSeznam().addAll(dbService.loadDopravniProstredky());
			smena.getSeznamPracovniku().addAll(dbService.loadPracovnici());
			for (Zasilka zasilka : dbService.loadZasilky()) {
				// The shipment gets the shift's own worker object, so that the shift and the
				// shipment share one worker.
				for (Pracovnik pracovnik : smena.getSeznamPracovniku()) {
					if (zasilka.getPracovnik() != null && zasilka.getPracovnik().getId().equals(pracovnik.getId()))
						zasilka.setPracovnik(pracovnik);
				}
				seznamZasilek.add(zasilka);
			}
            System.out.println("vozovy park: " + vozovyPark.getSeznam());
            System.out.println("smena: " + smena.getSeznamPracovniku());
            System.out.println("zasilky: " + seznamZasilek);
		} catch (Exception ex) {
			Logger.getLogger(RychlyBalikDataService.class.getName()).log(Level.SEVERE, null, ex);
			throw new RychlyBalikException("Chyba pri nacitani dat z DB: " + ex.getMessage());
		}
	}

    public List<Zasilka> getSeznamZasilek() {
        return seznamZasilek;
    }
    
    public void setSeznamZasilek(List<Zasilka> seznamZasilek) {
        this.seznamZasilek = seznamZasilek;
    }
    
    public Smena getSmena() {
        return smena;
    }
    
    public void setSmena(Smena smena) {
        this.smena = smena;
    }
    
    public VozovyPark getVozovyPark() {
        return vozovyPark;
    }
    
	public DbService getDbService() {
		return dbService;
	}

	public void setDbService(DbService dbService) {
		this.dbService = dbService;
	}
    
    public void setVozovyPark(VozovyPark vozovyPark) {
        this.vozovyPark = vozovyPark;
    }
    
    /**
     * Získá seznam dopravních prostředků, které jsou ve směně využitelné, podle
     * jejích oprávnění
     * 
     * @return List<Doprava> Dostupné dopravní prostředky ve směně
     */
    public List<Doprava> getVyuzitelneVozy() {
        // Only Riditelny vehicles are ever returned. A vehicle is usable when at least one
        // executive worker in the shift holds its permission.
        List<Doprava> vyuzitelneVozy = new ArrayList<>();
        
        for ( Doprava d : vozovyPark.getSeznam() ) {
            if ( d instanceof Riditelny) {
                Riditelny r = (Riditelny) d;
                if ( smena.getOpravneniSmeny().contains( r.getOpravneni() ) )
                    vyuzitelneVozy.add(d);
            }
        }
        
        return vyuzitelneVozy;        
    }
    
    /**
     * Pokud je třeba přidat novou zásilku do systému
     * 
     * @param zasilka Zásilka která má být přidána
     * @throws privavan.rychly_balik.model.RychlyBalikException
     */
    public void pridejZasilku(Zasilka zasilka) throws RychlyBalikException {
        // The list is updated before the database. If addZasilka throws, the shipment stays in
        // memory.
        seznamZasilek.add(zasilka);
		dbService.addZasilka(zasilka);
    }
    
    /**
     * Pokud je třeba odebrat zásilku ze systému
     * 
     * @param zasilka Zásilka která má být odebrána ze systému
     * @return Odebraná zásilka
     * @throws RychlyBalikException Pokud zásilka nebyla v systému nalezena
     */
    public Zasilka odeberZasilku(Zasilka zasilka) throws RychlyBalikException {
        // Removal matches by equals. The database delete runs only when the shipment was in the
        // list.
        if ( seznamZasilek.remove(zasilka) )
		{
			dbService.deleteZasilka(zasilka);
			return zasilka;
		}
        else
            throw new RychlyBalikException("Tato zasilka v seznamu zásilek neexistuje.");
    }
    
    /**
     * Získá všechny pracovníky, kteří jsou přiřazeni k nějaké zásilce
     * 
     * @return Set<VykonnyPracovnik> Množina všech přiřazených výkonných pracovníků
     */
	public Set<VykonnyPracovnik> getVyuzivaniPracovnici() 
	{
		// Duplicate workers collapse according to their equals/hashCode. Shipments without an
		// executive worker add nothing.
		Set<VykonnyPracovnik> pracovnici = new HashSet<>();

		for (Zasilka zasilka : seznamZasilek)
		{
			if (zasilka.getVykonnyPracovnik() != null)
				pracovnici.add(zasilka.getVykonnyPracovnik());
		}

		return pracovnici;
	}
    
    /**
     * Přidá pracovníka do systému
     * 
     * @param pracovnik Pracovník, který má být přidán do systému
     * @throws privavan.rychly_balik.model.RychlyBalikException
     */
    public void pridejPracovnika(Pracovnik pracovnik) throws RychlyBalikException {
        smena.vloz(pracovnik);
		dbService.addPracovnik(pracovnik);
    }
    
    /**
     * Odebere pracovníka ze systému
     * 
     * @param pracovnik Pracovník, který má být odebrán ze systému
     * @return Pracovník který byl odebrán
     * @throws privavan.rychly_balik.model.RychlyBalikException Pracovník je null
     *         nebo aktuálně doručuje zásilku
     */
    public Pracovnik odeberPracovnika(Pracovnik pracovnik) throws RychlyBalikException {
        if (pracovnik == null)
            throw new RychlyBalikException("Nebyl zadán žádný pracovník k odebrání");
        
        // Only an executive worker assigned to some shipment blocks removal; any other worker can
        // always be removed.
        if ( pracovnik instanceof VykonnyPracovnik && 
                getVyuzivaniPracovnici().contains(pracovnik) )
            throw new RychlyBalikException("Nelze odebrat pracovníka, který aktuálně doručuje zásilku");
		
		// The database delete runs before the shift removal, so a worker missing from the shift is
		// deleted there before the exception.
		dbService.deletePracovnik(pracovnik);
			
        return smena.odeber(pracovnik);
    }
	
    /**
     * Metoda, která přidá daný dopravní prostředek do systému.
     * @param dopravniProstredek
     * @throws privavan.rychly_balik.model.RychlyBalikException
     */
    public void pridejDopravniProstredek(Doprava dopravniProstredek) throws RychlyBalikException {
        vozovyPark.vloz(dopravniProstredek);
		dbService.addDopravniProstredek(dopravniProstredek);
    }
    /**
     * Metoda, která odebere daný dopravní prostředek ze systému.
     * @param dopravniProstredek
     * @throws privavan.rychly_balik.model.RychlyBalikException
     */
    public Doprava odeberDopravniProstredek(Doprava dopravniProstredek) throws RychlyBalikException {
        // A vehicle blocks removal only when it is the sole option for a shipment's assigned
        // worker. A set of {this vehicle} (size 1) blocks; {this, other} (size 2) does not.
        // Shipments without a worker give an empty set and never block.
        for ( Zasilka zasilka : seznamZasilek )
        {
            if ( getMoznouDopravuZasilkyPracovnikem(zasilka).contains(dopravniProstredek) &&
                    getMoznouDopravuZasilkyPracovnikem(zasilka).size() < 2 )
                throw new RychlyBalikException("Neni mozne tento dopravni prostredek odebrat, "
                        + "protoze by nebylo mozno dorucit nejakou existujici zasilku");
        }
		
		// The database delete happens before the park check, so it runs even when the park lacks
		// the vehicle.
		dbService.deleteDopravniProstredek(dopravniProstredek);
        
        return vozovyPark.odeberDopravniProstredek(dopravniProstredek);
    }
    
    /**
     * Získá všechny možné dopravy zásilky ve spojení s VP
     * 
     * @param zasilka Zásilka ke které se hledají možné dopravní prostředky
     * @return Set<Doprava> Množina všech možných zásilkou použitelných dopravních prostředků
     *                      bez ohledu na pracovníka.
     */
    public Set<Doprava> getMoznouDopravuZasilky(Zasilka zasilka) {
        // Only payload is checked here; workers and permissions play no part.
        Set<Doprava> dopravniProstredky = new HashSet<>();
        
        for (Doprava d : vozovyPark.getSeznam())
        {
            if (zasilka.jeDPPouzitelny(d))
                dopravniProstredky.add(d);
        }
        
        return dopravniProstredky;
    }
    
    /**
     * Zjistí, zda je pracovník schopen doručit danou zásilku
     * 
     * @param pracovnik Pracovník, u kterého se zjišťuje, zda doručí zásilku
     * @param zasilka zásilka, pro kterou se zjišťuje zda ji doručí pracovník
     * @return True/False
     * @throws privavan.rychly_balik.model.RychlyBalikException Pro zásilku není
     *         ve vozovém parku vhodný prostředek
     */
    public boolean isPracovnikSchopenDorucit(Zasilka zasilka, Pracovnik pracovnik) throws RychlyBalikException {
        // An empty set throws rather than returning false. Otherwise non-executive workers always
        // get false.
        if ( getMoznouDopravuZasilky(zasilka).isEmpty() )
            throw new RychlyBalikException("Zasilku neni mozne dorucit, protoze pro "
            + "ni neni vhodny prostredek ve vozovem parku.");
        
        for ( Doprava doprava : getMoznouDopravuZasilky(zasilka) )
        {
            if ( pracovnik instanceof VykonnyPracovnik && 
                    ((VykonnyPracovnik) pracovnik).muzeRidit( doprava ) )
                return true;
        }
        
        return false;
    }
    
    /**
     * Získá možné dopravní prostředky k zásilce, které jsou dostupné dopravci
     * 
     * @param zasilka Zásilka ke které se hledají možné dopravní prostředky daného pracovníka
     * @return Set<Doprava> Množina všech možných zásilkou a pracovníkem použitelných dopravních prostředků
     */
    public Set<Doprava> getMoznouDopravuZasilkyPracovnikem(Zasilka zasilka) {
        Set<Doprava> dopravniProstredky = new HashSet<>();
        
        for ( Doprava doprava : getMoznouDopravuZasilky(zasilka)) {           
            // A shipment with no executive worker yields an empty set.
            if (zasilka.getVykonnyPracovnik() != null && zasilka.getVykonnyPracovnik().muzeRidit(doprava))
            {
                dopravniProstredky.add(doprava);
            }
        }
        
        return dopravniProstredky;
    }        
    
}
