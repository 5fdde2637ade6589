/*
 * Checks that the Gson built by ApplicationModule from the apply and favoured sync DAOs writes
 * each parsed ApartmentApply into the ApplySyncModel row with the same id. The single test seeds a
 * row, applies two partial responses, then parses one without an id, and reads the row back
 * through the DAO after each step. All of this runs on a worker thread. Any throwable raised there
 * is captured and rethrown on the JUnit thread.
 */
package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lanvinix.android.ApplicationModule;
import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;
import com.lanvinix.android.model.ApplySyncModel;
import com.lanvinix.android.model.api.apply.ApartmentApply;
import com.lanvinix.android.support.AppTest;

import org.junit.Test;

/** The app's Gson mirrors each parsed application into ApplySyncModel, which the application cards observe. */
public class ApplySyncTest extends AppTest {

    @Test
    public void parsedApplicationsUpdateTheSyncModel() throws Exception {
        // The database, DAO and Gson are all created and used inside this thread. An assertion
        // that fails here does not fail the test by itself, so it relies on the handler and
        // rethrow set up below.
        Thread worker = new Thread(() -> {
            PersistenceDatabase db = PersistenceDatabase.Companion.createInstance(app());
            ApplySyncModelDao dao = db.getApplySyncDao();
            Gson gson = new ApplicationModule(app()).provideGson(dao, db.getFavoredSyncModelDao());

            // a first sighting seeds the row, declined included
            gson.fromJson("{\"id\":7,\"price\":3100,\"deposit\":3000,\"deleted\":false,\"declined\":true}", ApartmentApply.class);
            ApplySyncModel model = dao.getById(7);
            assertEquals(Integer.valueOf(3100), model.getPrice());
            assertEquals(Integer.valueOf(3000), model.getDeposit());
            assertEquals(Boolean.TRUE, model.getDeclined());

            // later responses update only the keys they hold
            gson.fromJson("{\"id\":7,\"declined\":false}", ApartmentApply.class);
            gson.fromJson("{\"id\":7,\"price\":3300}", ApartmentApply.class);
            // Each partial response must leave the other stored fields alone. Price 3300 comes
            // from the second payload, declined false from the first, and deposit 3000 is still
            // the seeded value.
            model = dao.getById(7);
            assertEquals(Integer.valueOf(3300), model.getPrice());
            assertEquals(Integer.valueOf(3000), model.getDeposit());
            assertEquals(Boolean.FALSE, model.getDeclined());

            // without an id nothing is stored, the parsed object still comes back
            assertEquals(Integer.valueOf(5), gson.fromJson("{\"price\":5}", ApartmentApply.class).getPrice());
            // Checking id 0 covers the case where the id-less payload was stored under a zero id.
            assertNull(dao.getById(0));
            db.close();
        });
        // A one-element array lets the handler lambda write the throwable. join() makes that write
        // visible to this thread before the check.
        Throwable[] failure = new Throwable[1];
        worker.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        worker.start();
        worker.join();
        // Without this rethrow, a failure on the worker would leave the test passing.
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }
}
