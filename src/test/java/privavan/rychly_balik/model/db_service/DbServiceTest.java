/*
 * Runs one JUnit test through DbService against an in-memory Derby database: it stores workers,
 * vehicles and shipments, loads them back to check their order and fields, then deletes some and
 * checks what remains. The helper typy turns the loaded vehicles into a string so their whole type
 * order fits in one assertion.
 */
package privavan.rychly_balik.model.db_service;

import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Kolo;
import privavan.rychly_balik.model.doprava.Mhd;
import privavan.rychly_balik.model.doprava.Pickup;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DbServiceTest {

    @Test
    public void ulozeniNacteniASmazani() throws Exception {
        DbService db = new DbService();
        // The memory URL with create=true gives a database that exists only inside this JVM, so no
        // files are left behind.
        db.setUrl("jdbc:derby:memory:dbService;create=true");
        // Tables must exist before any add call.
        db.createTables();
        VykonnyPracovnik jan = new VykonnyPracovnik("Jan", "Novák",
                EnumSet.of(Riditelny.Opravneni.B, Riditelny.Opravneni.KOLO));
        AdministrativniPracovnik eva = new AdministrativniPracovnik("Eva", "Malá");
        db.addPracovnik(jan);
        db.addPracovnik(eva);
        Mhd mhd = new Mhd(10);
        db.addDopravniProstredek(new Kolo(5, 20));
        db.addDopravniProstredek(mhd);
        db.addDopravniProstredek(new Pickup(1500));
        // The returned shipment is kept so it can be passed to deleteZasilka later.
        Zasilka bezPracovnika = db.addZasilka(new Zasilka(2, 5));
        db.addZasilka(new Zasilka(1200, 15, jan));

        List<Doprava> doprava = db.loadDopravniProstredky();
        // Only three vehicles are added, yet four types are expected, with DODAVKA first.
        assertEquals("[DODAVKA, KOLO, MHD, PICK_UP]", typy(doprava));
        assertEquals(20.0, doprava.get(1).getRychlost(), 0);
        assertEquals(10.0, doprava.get(2).getNosnost(), 0);
        List<Pracovnik> pracovnici = db.loadPracovnici();
        assertEquals(2, pracovnici.size());
        assertEquals(jan.getOpravneni(), ((VykonnyPracovnik) pracovnici.get(0)).getOpravneni());
        assertEquals("Eva Malá", pracovnici.get(1).getJmenoAPrijmeni());
        List<Zasilka> zasilky = db.loadZasilky();
        // Index 0 is the shipment stored without a worker.
        assertNull(zasilky.get(0).getPracovnik());
        assertEquals("Jan Novák", zasilky.get(1).getPracovnik().getJmenoAPrijmeni());
        assertEquals(jan.getOpravneni(), zasilky.get(1).getVykonnyPracovnik().getOpravneni());

        db.deleteZasilka(bezPracovnika);
        db.deleteDopravniProstredek(mhd);
        db.deletePracovnik(eva);
        // Only the worker-less shipment is deleted explicitly, so the zero count below expects
        // Jan's shipment to be gone once Jan is deleted.
        db.deletePracovnik(jan);
        assertEquals("[DODAVKA, KOLO, PICK_UP]", typy(db.loadDopravniProstredky()));
        assertEquals(0, db.loadPracovnici().size());
        assertEquals(0, db.loadZasilky().size());
    }

    private static String typy(List<Doprava> doprava) {
        StringBuilder typy = new StringBuilder();
        for (Doprava d : doprava) {
            // The bracket is written only before the first name, so KOLO then MHD yields "[KOLO,
            // MHD]".
            typy.append(typy.length() == 0 ? "[" : ", ").append(d.getTypDopravy().name());
        }
        return typy.append("]").toString();
    }
}
