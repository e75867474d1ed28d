/*
 * Saves and loads the delivery domain (vehicles, workers with their driving permissions, and
 * parcels) in an embedded Derby database through JDBC. One Connection and one plain Statement are
 * opened lazily, cached in fields and reused across calls, while parameterised queries use
 * short-lived PreparedStatements on that same connection. createTables has to run once on a fresh
 * database before anything is loaded or added. It also fills the OPRAVNENI lookup table from the
 * Riditelny.Opravneni enum, which later maps permission names to row ids. Load methods rebuild
 * objects from rows and pick the subclass from the stored type name, add methods insert a row and
 * write the generated key back onto the object, and delete methods do nothing for an object
 * without an id.
 */
package privavan.rychly_balik.model.db_service;

import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.doprava.Dodavka;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Kolo;
import privavan.rychly_balik.model.doprava.Mhd;
import privavan.rychly_balik.model.doprava.Pickup;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DbService {

    /**
     * Embedded Derby URL; create=true makes Derby create the rychlyBalikDB database on first
     * connect if it does not exist yet.
     */
    private String url = "jdbc:derby:rychlyBalikDB;create=true";
    private String user = "rb_user";
    private String password = "CHANGE_ME";
    /**
     * Cached by getConnection. Because of this, url, user and password set through the setters
     * only matter before the first connection is opened.
     */
    private Connection connection = null;
    /**
     * Shared by every plain-SQL call. Re-executing it closes its previous ResultSet, so lookups
     * made while iterating one of its results use separate PreparedStatements.
     */
    private Statement statement = null;

    public DbService() {
    }

    public Connection getConnection() throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
        // The connection is opened only on the first call, and later calls return the same object.
        if (connection == null) {
            /*  Zde se registruje ovladac JDBC, coz je nutne
             pro libovolnou vyse definovanou architekturu databaze.
             Pouziva se princip Java Reflexe.
             */
            Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
            // Vytvoreni spojeni s databazi
            connection = DriverManager.getConnection(url, user, password);
            // Derby names the default schema after the user; the tables live in APP.
            connection.setSchema("APP");
        }
        return connection;
    }

    /**
     * Any failure while opening the connection or creating the statement becomes a
     * RychlyBalikException carrying only a fixed message. The original exception is not attached.
     */
    public Statement getStatement() throws RychlyBalikException {
        try {
            if (statement == null) {
                statement = getConnection().createStatement();
            }
        } catch (Exception e) {
            throw new RychlyBalikException("Pri pokusu o dotaz na DB doslo k chybe.");
        }
        return statement;
    }

    /**
     * The statement is closed before the connection it belongs to. If no connection was ever
     * opened, nothing happens.
     */
    public void closeConnection() throws RychlyBalikException {
        try {
            if (connection != null) {
                if (statement != null) {
                    statement.close();
                }
                connection.close();
            }
        } catch (Exception e) {
            throw new RychlyBalikException("Pri pokusu o dotaz na DB doslo k chybe.");
        }
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(final String user) {
        this.user = user;
    }

    /**
     * Only failures to obtain the statement or the connection are caught and logged. An SQLException from the DDL
     * itself, for example when the table already exists on a second run, reaches the caller.
     */
    public void createTables() throws SQLException {
        try {
            // Create order matters only for the seed inserts. The DODAVKA row is inserted right
            // after its table exists and leaves OP_ID null. OPRAVNENI is filled last, after all
            // tables exist.
            getStatement().executeUpdate("CREATE TABLE APP.DOPRAVNI_PROSTREDKY (" +
                    "    DP_ID INTEGER not null GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1) primary key," +
                    "DP_TYP  VARCHAR(15),"
                    + "    DP_NOSNOST  DECIMAL(5),"
                    + "   DP_RYCHLOST  DECIMAL(5),"
                    + "    OP_ID INTEGER"
                    + ") ");
            getStatement().executeUpdate("CREATE INDEX DOPRAVNI_PROSTREDKY_TYP_IDX ON DOPRAVNI_PROSTREDKY (DP_TYP)");
            getStatement().executeUpdate("CREATE UNIQUE INDEX SQL10013011571454 ON DOPRAVNI_PROSTREDKY (DP_ID) ");
            // Seeds one delivery van row. loadDopravniProstredky builds a Dodavka for it with the
            // no-argument constructor, so the stored 400 and 30 are not read back into the object.
            getStatement().executeUpdate("INSERT INTO APP.DOPRAVNI_PROSTREDKY "
                    + "(DP_TYP,DP_NOSNOST,DP_RYCHLOST) "
                    + "VALUES( 'DODAVKA', 400, 30)");
            getStatement().executeUpdate("CREATE TABLE APP.PRACOVNICI ("
                    + " P_ID INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
                    + " P_JMENO VARCHAR(50), P_PRIJMENI VARCHAR(50), P_TYP VARCHAR(15))");
            getStatement().executeUpdate("CREATE TABLE APP.ZASILKY ("
                    + " Z_ID INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
                    + " Z_HMOTNOST DOUBLE, Z_VZDALENOST DOUBLE, P_ID INTEGER)");
            getStatement().executeUpdate("CREATE TABLE APP.OPRAVNENI ("
                    + " OP_ID INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
                    + " OP_TYP VARCHAR(15))");
            getStatement().executeUpdate("CREATE TABLE APP.OPRAVNENI_PRACOVNIKU ("
                    + " OP_ID INTEGER, P_ID INTEGER)");
            // Inserts one OPRAVNENI row per enum constant, in declaration order, storing the
            // constant's name. getIdOpravneni later finds the generated OP_ID by that name, and
            // getOpravneniProPracovnika turns the name back into the constant with valueOf.
            try (PreparedStatement preparedStatement =
                    getConnection().prepareStatement("INSERT INTO APP.OPRAVNENI (OP_TYP) VALUES (?)")) {
                for (Riditelny.Opravneni op : Riditelny.Opravneni.values()) {
                    preparedStatement.setString(1, op.name());
                    preparedStatement.executeUpdate();
                }
            }
        } catch (RychlyBalikException | ReflectiveOperationException ex) {
            Logger.getLogger(DbService.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public List<Doprava> loadDopravniProstredky() throws RychlyBalikException {
        List<Doprava> dopravniProstredky = new LinkedList<Doprava>();
        try {
//            Pomocne promenne pro zpracovani dat
            Doprava doprava = null;
            // The ResultSet comes from the shared Statement, so nothing inside this loop may
            // execute another query on getStatement() without ending the iteration.
            ResultSet rs = getStatement().executeQuery("SELECT  * "
                    + "from APP.DOPRAVNI_PROSTREDKY");
            while (rs.next()) {
                Integer id = rs.getInt("DP_ID");
                String typ = rs.getString("DP_TYP");
                // getDouble returns 0 for a SQL NULL, so a row without capacity or speed yields
                // 0.0 here.
                double nosnost = rs.getDouble("DP_NOSNOST");
                double rychlost = rs.getDouble("DP_RYCHLOST");
                // valueOf throws IllegalArgumentException for a type name with no enum constant. A
                // null DP_TYP throws NullPointerException. The outer catch turns both into
                // RychlyBalikException, which ends the whole load with no partial list.
                Doprava.TypDopravy typDopravy = Doprava.TypDopravy.valueOf(typ);
                switch (typDopravy) {
                    // Each subtype takes different stored values. Kolo uses capacity and speed,
                    // Mhd and Pickup use only capacity, and Dodavka uses neither.
                    case KOLO:
                        doprava = new Kolo(nosnost, rychlost);
                        break;
                    case DODAVKA:
                        doprava = new Dodavka();
                        break;
                    case MHD:
                        doprava = new Mhd(nosnost);
                        break;
                    case PICK_UP:
                        doprava = new Pickup(nosnost);
                        break;
                    default:
                        throw new RychlyBalikException("Jiny dopravni prostredek neni mozny.");
                }
                doprava.setId(id);
                dopravniProstredky.add(doprava);
            }
        } catch (Exception e) {
            // Any failure is printed to stdout with its stack trace and then rethrown as
            // RychlyBalikException, with the original message appended.
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri ziskavani dopravniho prostredku: " + e.getMessage());
        }
        return dopravniProstredky;
    }

    public List<Pracovnik> loadPracovnici() throws RychlyBalikException {
        List<Pracovnik> pracovnici = new LinkedList<Pracovnik>();
        try {
//            Pomocne promenne pro zpracovani dat
            Pracovnik pracovnik = null;
            ResultSet rs = getStatement().executeQuery("SELECT  * "
                    + "from APP.PRACOVNICI");
            while (rs.next()) {
                int id = rs.getInt("P_ID");
                String jmeno = rs.getString("P_JMENO");
                String prijmeni = rs.getString("P_PRIJMENI");
                String typ = rs.getString("P_TYP");
                // Same type mapping as getPracovnikById. Stored P_TYP values are written by
                // addPracovnik from getTypPracovnika().name().
                Pracovnik.TypPracovnika typPracovnika = Pracovnik.TypPracovnika.valueOf(typ);
                switch (typPracovnika) {
                    case ADM:
                        pracovnik = new AdministrativniPracovnik(id);
                        break;
                    case EXEC:
                        pracovnik = new VykonnyPracovnik(id);
                        break;
                    default:
                        throw new RychlyBalikException("Jiny pracovnik neni mozny.");
                }
                pracovnik.setJmeno(jmeno);
                pracovnik.setPrijmeni(prijmeni);
                // The id must be on the object before the next step, because
                // getOpravneniProPracovnika filters by pracovnik.getId().
                pracovnik.setId(id);
                // Only executive workers carry permissions, and they are loaded with a separate
                // PreparedStatement so the shared Statement's ResultSet stays open.
                if (pracovnik instanceof VykonnyPracovnik) {
                    VykonnyPracovnik vp = (VykonnyPracovnik) pracovnik;
                    vp.setOpravneni(getOpravneniProPracovnika(pracovnik));
                }
                pracovnici.add(pracovnik);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri ziskavani pracovnika: " + e.getMessage());
        }
        return pracovnici;
    }

    public List<Zasilka> loadZasilky() throws RychlyBalikException {
        List<Zasilka> zasilky = new LinkedList<Zasilka>();
        try {
            ResultSet rs = getStatement().executeQuery("SELECT Z_ID, Z_HMOTNOST, Z_VZDALENOST, P_ID from APP.ZASILKY");
            while (rs.next()) {
                int id = rs.getInt("Z_ID");
                double hmotnost = rs.getDouble("Z_HMOTNOST");
                double vzdalenost = rs.getDouble("Z_VZDALENOST");
                // For a NULL P_ID (a parcel saved with no worker), getInt returns 0.
                // getPracovnikById(0) then finds no row, as long as no worker has id 0, and
                // returns null, so the parcel ends up with no worker.
                int pracovnikId = rs.getInt("P_ID");
                Zasilka z = new Zasilka(hmotnost, vzdalenost);
                z.setId(id);
                // Runs one extra query per parcel, and for executive workers a further permission
                // query. The PreparedStatements used here leave the shared Statement's ResultSet
                // intact.
                Pracovnik p = getPracovnikById(pracovnikId);
                z.setPracovnik(p);
                zasilky.add(z);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri ziskavani zasilky: " + e.getMessage());
        }
        return zasilky;
    }

    /**
     * Returns null when no row matches. P_ID is the primary key, so the loop body runs at most
     * once.
     */
    public Pracovnik getPracovnikById(Integer id) throws InstantiationException, SQLException, IllegalAccessException, ClassNotFoundException, RychlyBalikException {
        Pracovnik pracovnik = null;
        String getPracovnikByIdString = "SELECT  * "
                + "from APP.PRACOVNICI WHERE  P_ID = ?";
        try (PreparedStatement preparedStatement = getConnection().prepareStatement(getPracovnikByIdString)) {
            // Unboxing a null id throws NullPointerException before any query is run.
            preparedStatement.setInt(1, id);
            ResultSet rs = preparedStatement.executeQuery();
            while (rs.next()) {
                String jmeno = rs.getString("P_JMENO");
                String prijmeni = rs.getString("P_PRIJMENI");
                String typ = rs.getString("P_TYP");
                Pracovnik.TypPracovnika typPracovnika = Pracovnik.TypPracovnika.valueOf(typ);
                switch (typPracovnika) {
                    case ADM:
                        pracovnik = new AdministrativniPracovnik(id);
                        break;
                    case EXEC:
                        pracovnik = new VykonnyPracovnik(id);
                        break;
                    default:
                        throw new RychlyBalikException("Jiny pracovnik neni mozny.");
                }
                pracovnik.setJmeno(jmeno);
                pracovnik.setPrijmeni(prijmeni);
                // Permissions are filled the same way as in loadPracovnici. Other worker types get
                // none.
                if (pracovnik instanceof VykonnyPracovnik) {
                    VykonnyPracovnik vp = (VykonnyPracovnik) pracovnik;
                    vp.setOpravneni(getOpravneniProPracovnika(pracovnik));
                }
            }
        }
        return pracovnik;
    }

    public Set<Riditelny.Opravneni> getOpravneniProPracovnika(Pracovnik pracovnik) throws SQLException, InstantiationException, IllegalAccessException, ClassNotFoundException {
        Set<Riditelny.Opravneni> opravneni = new HashSet<Riditelny.Opravneni>();
        // P_ID is left unqualified because only OPRAVNENI_PRACOVNIKU has that column, so Derby
        // resolves it to the link table.
        String queryString = "SELECT  OP_TYP "
                + "from APP.OPRAVNENI o"
                + " INNER JOIN APP.OPRAVNENI_PRACOVNIKU op"
                + " ON o.OP_ID = op.OP_ID"
                + " WHERE  P_ID = ?";
        try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString)) {
            preparedStatement.setInt(1, pracovnik.getId());
            ResultSet rs = preparedStatement.executeQuery();
            while (rs.next()) {
                String typ = rs.getString("OP_TYP");
                Riditelny.Opravneni op = Riditelny.Opravneni.valueOf(typ);
                // A HashSet means duplicate link rows for the same permission collapse into one
                // entry. A worker with no link rows gets an empty set.
                opravneni.add(op);
            }
        }
        return opravneni;
    }

    public void deleteDopravniProstredek(Doprava doprava) throws RychlyBalikException {
        // A null id means the object was never stored or never received a generated key, so there
        // is no row to delete.
        if (doprava.getId() == null) {
            return;
        }
        try {
            String queryString = "DELETE FROM APP.DOPRAVNI_PROSTREDKY "
                    + "WHERE DP_ID = ?";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString)) {
                preparedStatement.setInt(1, doprava.getId());
                preparedStatement.executeUpdate();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri mazani dopravniho prostredku: " + e.getMessage());
        }
    }

    public void deleteZasilka(Zasilka zasilka) throws RychlyBalikException {
        if (zasilka.getId() == null) {
            return;
        }
        try {
            String queryString = "DELETE FROM APP.ZASILKY "
                    + "WHERE Z_ID = ?";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString)) {
                preparedStatement.setInt(1, zasilka.getId());
                preparedStatement.executeUpdate();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri mazani zasilky: " + e.getMessage());
        }
    }

    public void deletePracovnik(Pracovnik pracovnik) throws RychlyBalikException {
        if (pracovnik.getId() == null) {
            return;
        }
        try {
            // The worker's parcels are deleted outright, not unassigned, and then the permission
            // links go. The worker row is removed last, so no dependent rows point at a missing
            // worker. The id is an Integer, so the concatenation produces only digits.
            getStatement().execute("DELETE FROM APP.ZASILKY "
                    + "WHERE P_ID = " + pracovnik.getId());
            getStatement().execute("DELETE FROM APP.OPRAVNENI_PRACOVNIKU "
                    + "WHERE P_ID = " + pracovnik.getId());
            getStatement().execute("DELETE FROM APP.PRACOVNICI "
                    + "WHERE P_ID = " + pracovnik.getId());
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Chyba pri mazani pracovnika: " + e.getMessage());
        }
    }

    public Pracovnik addPracovnik(Pracovnik pracovnik) throws RychlyBalikException {
        String queryString = "";
        try {
            // The type is stored by enum name, which is the form loadPracovnici and
            // getPracovnikById decode with valueOf.
            queryString = "INSERT INTO APP.PRACOVNICI"
                    + " (P_JMENO, P_PRIJMENI, P_TYP)"
                    + " VALUES (?,?,?)";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString, Statement.RETURN_GENERATED_KEYS)) {
                preparedStatement.setString(1, pracovnik.getJmeno());
                preparedStatement.setString(2, pracovnik.getPrijmeni());
                preparedStatement.setString(3, pracovnik.getTypPracovnika().name());
                preparedStatement.executeUpdate();
                ResultSet rs = preparedStatement.getGeneratedKeys();
                // If the driver returns no generated key, the object keeps its previous id.
                if (rs.next()) {
                    int id = rs.getInt(1);
                    System.out.println("vlozene id: " + id);
                    pracovnik.setId(id);
                }
            }
            // Permission links are written after the generated id has been set, because
            // addOpravneniPracovnikovi uses getId(). Auto-commit is not changed here, so if this
            // step fails the PRACOVNICI row is already stored.
            if (pracovnik instanceof VykonnyPracovnik) {
                VykonnyPracovnik vp = (VykonnyPracovnik) pracovnik;
                addOpravneniPracovnikovi(vp);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Nastala chyba pri ukladani pracovnika do DB: " + e.getMessage());
        }
        return pracovnik;
    }

    public void addOpravneniPracovnikovi(VykonnyPracovnik vykonnyPracovnik) throws SQLException, InstantiationException, IllegalAccessException, ClassNotFoundException, RychlyBalikException {
        String queryString = "INSERT INTO APP.OPRAVNENI_PRACOVNIKU"
                + " (OP_ID,P_ID)"
                + " VALUES (?,?)";
        try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString)) {
            // Adds one OPRAVNENI_PRACOVNIKU row per permission in the set, and none when the set
            // is empty. Each OP_ID is looked up by name through getIdOpravneni, which returns 0
            // when the name is missing.
            for (Riditelny.Opravneni op : vykonnyPracovnik.getOpravneni()) {
                preparedStatement.setInt(1, getIdOpravneni(op));
                preparedStatement.setInt(2, vykonnyPracovnik.getId());
                preparedStatement.executeUpdate();
            }
        }
    }

    public Zasilka addZasilka(Zasilka zasilka) throws RychlyBalikException {
        String queryString = "";
        try {
            queryString = "INSERT INTO APP.ZASILKY"
                    + " (Z_HMOTNOST, Z_VZDALENOST, P_ID)"
                    + " VALUES (?,?,?)";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString, Statement.RETURN_GENERATED_KEYS)) {
                preparedStatement.setDouble(1, zasilka.getHmotnost());
                preparedStatement.setDouble(2, zasilka.getVzdalenost());
                // A parcel without a worker stores NULL, which loadZasilky later reads back as 0.
                // An assigned worker whose id is still null fails unboxing with a
                // NullPointerException, which is reported as RychlyBalikException.
                if (zasilka.getPracovnik() != null) {
                    preparedStatement.setInt(3, zasilka.getPracovnik().getId());
                } else {
                    preparedStatement.setNull(3, Types.INTEGER);
                }
                preparedStatement.executeUpdate();
                ResultSet rs = preparedStatement.getGeneratedKeys();
                if (rs.next()) {
                    int id = rs.getInt(1);
                    System.out.println("vlozene id: " + id);
                    zasilka.setId(id);
                }
            }
        } catch (Exception e) {
            // Unlike the other add methods, this one prints the message to stderr.
            System.err.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Nastala chyba pri ukladani zasilky do DB: " + e.getMessage());
        }
        return zasilka;
    }

    public Doprava addDopravniProstredek(Doprava dopravniProstredek) throws RychlyBalikException {
        String queryString = "";
        try {
            queryString = "INSERT INTO APP.DOPRAVNI_PROSTREDKY"
                    + " (DP_TYP, DP_NOSNOST, DP_RYCHLOST, OP_ID)"
                    + " VALUES (?,?,?,?)";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString, Statement.RETURN_GENERATED_KEYS)) {
                preparedStatement.setString(1, dopravniProstredek.getTypDopravy().name());
                preparedStatement.setDouble(2, dopravniProstredek.getNosnost());
                preparedStatement.setDouble(3, dopravniProstredek.getRychlost());
                // Only drivable vehicles store the OP_ID of the permission they require, and the
                // others store NULL. loadDopravniProstredky does not read OP_ID back.
                if (dopravniProstredek instanceof Riditelny) {
                    Riditelny dp = (Riditelny) dopravniProstredek;
                    preparedStatement.setInt(4, getIdOpravneni(dp.getOpravneni()));
                } else {
                    preparedStatement.setNull(4, Types.INTEGER);
                }
                preparedStatement.executeUpdate();
                ResultSet rs = preparedStatement.getGeneratedKeys();
                if (rs.next()) {
                    int id = rs.getInt(1);
                    System.out.println("vlozene id: " + id);
                    dopravniProstredek.setId(id);
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new RychlyBalikException("Nastala chyba pri ukladani dopravniho prostredku do DB: " + e.getMessage());
        }
        return dopravniProstredek;
    }

    /**
     * Returns 0 when no OP_TYP matches. Callers store that 0 as the permission id. A failed query
     * throws.
     */
    protected Integer getIdOpravneni(Riditelny.Opravneni opravneni) throws RychlyBalikException {
        try {
            String queryString = "SELECT  OP_ID from APP.OPRAVNENI "
                    + "where OP_TYP = ?";
            // Vytvoreni prepareStatement i pro nemenny SQL dotaz
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(queryString)) {
                // Matches by the enum constant's name, the same string createTables inserted. For
                // example, a constant seeded as the second OPRAVNENI row returns 2.
                preparedStatement.setString(1, opravneni.name());
                ResultSet rs = preparedStatement.executeQuery();
                if (rs.next()) {
                    return rs.getInt("OP_ID");
                }
            }
        } catch (Exception ex) {
            throw new RychlyBalikException("Chyba pri ziskavani opravneni: " + ex.getMessage());
        }
        // Reached only when the query succeeds but returns no row.
        return 0;
    }
}
