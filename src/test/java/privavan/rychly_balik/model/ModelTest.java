/*
 * Unit tests of model rules with no GUI: constructor limits for shipments and vehicles, the lookup
 * of licences by name, and the rules for removing workers and vehicles and for checking delivery
 * capability. The helper odmitne runs an action and requires a RychlyBalikException with exactly
 * the given message.
 */
package privavan.rychly_balik.model;

import privavan.rychly_balik.model.doprava.Dodavka;
import privavan.rychly_balik.model.doprava.Kolo;
import privavan.rychly_balik.model.doprava.Mhd;
import privavan.rychly_balik.model.doprava.Pickup;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ModelTest {

    /**
     * This interface exists so lambdas can throw the checked RychlyBalikException, which Runnable
     * does not allow.
     */
    interface Akce {
        void proved() throws RychlyBalikException;
    }

    /**
     * fail throws AssertionError, which the catch for RychlyBalikException does not catch, so an
     * action that succeeds fails the test.
     */
    static void odmitne(String zprava, Akce akce) {
        try {
            akce.proved();
            fail("Ocekavana chyba: " + zprava);
        } catch (RychlyBalikException re) {
            assertEquals(zprava, re.getMessage());
        }
    }

    @Test
    public void zasilkaMaKladnouHmotnostAVzdalenost() {
        // Zero counts as non-positive for both weight and distance.
        odmitne("Hmotnost zasilky musi byt kladna", () -> new Zasilka(0, 5));
        odmitne("Vzdalenost musi byt kladna", () -> new Zasilka(2, 0));
    }

    @Test
    public void nosnostJeOmezena() throws RychlyBalikException {
        // The limits are inclusive: 10 kg for a bike, 15 kg for MHD and 2500 kg for a pickup are
        // accepted, and anything above them is rejected.
        assertEquals(10.0, new Kolo(10, 20).getNosnost(), 0);
        odmitne("Prekrocena max nosnost kola (10.0 kg).", () -> new Kolo(10.5, 20));
        odmitne("Rychlost musi byt kladna.", () -> new Kolo(5, 0));
        assertEquals(15.0, new Mhd(15).getNosnost(), 0);
        odmitne("Prekrocena max nosnost cloveka v MHD (15.0 kg).", () -> new Mhd(15.5));
        assertEquals(2500.0, new Pickup(2500).getNosnost(), 0);
        odmitne("Prekrocena max nosnost pickupu (2500.0 kg).", () -> new Pickup(2501));
        odmitne("Nosnost musi byt kladna.", () -> new Pickup(0));
    }

    @Test
    public void opravneniPodleNazvu() {
        // Every constant must round-trip through toString, which EditPracovnikJDialog relies on
        // for its check box texts.
        for (Riditelny.Opravneni opravneni : Riditelny.Opravneni.values()) {
            assertEquals(opravneni, Riditelny.Opravneni.getOpravneniByName(opravneni.toString()));
        }
    }

    @Test
    public void odebraniPracovnikaADopravy() throws RychlyBalikException {
        RychlyBalikDataService data = new RychlyBalikDataService();
        // null is rejected with a message rather than ignored.
        odmitne("Nebyl zadán žádný pracovník k odebrání", () -> data.odeberPracovnika(null));

        VykonnyPracovnik jan = new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B);
        Pickup pickup = new Pickup(1500);
        Mhd mhd = new Mhd(10);
        data.getSmena().vloz(jan);
        data.getVozovyPark().vloz(pickup);
        data.getVozovyPark().vloz(mhd);
        data.getSeznamZasilek().add(new Zasilka(5, 10, jan));
        // Jan is assigned to a shipment, so he cannot be removed.
        odmitne("Nelze odebrat pracovníka, který aktuálně doručuje zásilku", () -> data.odeberPracovnika(jan));
        // The existing 5 kg shipment needs the pickup, so removing the pickup is refused.
        odmitne("Neni mozne tento dopravni prostredek odebrat, protoze by nebylo mozno dorucit nejakou "
                + "existujici zasilku", () -> data.odeberDopravniProstredek(pickup));
        // MHD pracovnik neridi, proto ho lze odebrat
        data.odeberDopravniProstredek(mhd);

        // With a second pickup in the fleet, the first is no longer needed, and one vehicle
        // remains afterwards.
        Pickup druhy = new Pickup(2000);
        data.getVozovyPark().vloz(druhy);
        data.odeberDopravniProstredek(pickup);
        assertEquals(1, data.getVozovyPark().getSeznam().size());
    }

    @Test
    public void pracovnikSchopenDorucit() throws RychlyBalikException {
        RychlyBalikDataService data = new RychlyBalikDataService();
        VykonnyPracovnik jan = new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B);
        // 3000 kg exceeds the 1500 kg pickup, the only vehicle, so the check throws rather than
        // returning false.
        Zasilka zasilka = new Zasilka(3000, 15, jan);
        data.getVozovyPark().vloz(new Pickup(1500));
        odmitne("Zasilku neni mozne dorucit, protoze pro ni neni vhodny prostredek ve vozovem parku.",
                () -> data.isPracovnikSchopenDorucit(zasilka, jan));

        data.getVozovyPark().vloz(new Dodavka());
        // After a Dodavka is added, the check no longer throws, but it still answers false for Jan
        // and this 3000 kg shipment.
        assertFalse(data.isPracovnikSchopenDorucit(zasilka, jan));
        // 1200 kg fits the pickup, so Jan can deliver it, while the administrative worker Eva
        // cannot.
        assertTrue(data.isPracovnikSchopenDorucit(new Zasilka(1200, 15), jan));
        assertFalse(data.isPracovnikSchopenDorucit(new Zasilka(1200, 15), new AdministrativniPracovnik("Eva", "Malá")));
    }
}
