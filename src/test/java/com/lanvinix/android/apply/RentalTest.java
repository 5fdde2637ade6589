package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

public class RentalTest extends TenantTest {

    @Test
    public void myRental() throws Exception {
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "1200 Brickell Avenue");
        RecyclerView places = main.findViewById(R.id.properties_places).findViewById(R.id.recycler_view);
        click(places.getChildAt(0));
        Activity rental = startNext(main);
        for (int i = 0; i < 60; i++) { Thread.sleep(20); idle(); }
        dump(rental);
    }
}
