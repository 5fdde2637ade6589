package com.lanvinix.android.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.model.support.AppUserType;

import org.junit.Test;

public class PropertiesTest extends TenantTest {

    @Test
    public void propertiesTab() throws Exception {
        Backend.as(server, "tenant2@example.com", "tenant2-pass1").post("apartment/favorite", "apartment=303");
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "My place");
        for (int i = 0; i < 30; i++) { Thread.sleep(20); idle(); }
        dump(main);
    }

    @Test
    public void applicationsList() throws Exception {
        Backend tenant2 = Backend.as(server, "tenant2@example.com", "tenant2-pass1");
        long withdrawn = tenant2.post("apartment/apply", "apartmentId=102&price=3200&deposit=3175").getAsJsonObject().get("id").getAsLong();
        tenant2.delete("apartment/apply/" + withdrawn);
        signIn("tenant2@example.com", "tenant2-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "Applications");
        View seeAll = main.findViewById(R.id.properties_applications).findViewById(R.id.btn_see_all);
        waitUntil("see all", seeAll::isShown);
        click(seeAll);
        Activity list = startNext(main);
        for (int i = 0; i < 60; i++) { Thread.sleep(20); idle(); }
        dump(list);
    }

    @Test
    public void favouritesList() throws Exception {
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        for (long id : new long[]{101, 102, 103, 104, 105, 106, 107, 108, 201, 202}) tenant.post("apartment/favorite", "apartment=" + id);
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "Favorites");
        View seeAll = main.findViewById(R.id.properties_favorites).findViewById(R.id.btn_see_all);
        waitUntil("see all", seeAll::isShown);
        click(seeAll);
        Activity list = startNext(main);
        for (int i = 0; i < 60; i++) { Thread.sleep(20); idle(); }
        dump(list);
    }

    @Test
    public void placesList() throws Exception {
        Backend tenant = Backend.as(server, "tenant@example.com", "tenant-pass1");
        Backend landlord = Backend.as(server, "landlord@example.com", "landlord-pass1");
        for (long id : new long[]{102, 103, 201, 301}) {
            long applyId = tenant.applyAndSubmit(id, 5000);
            landlord.put("apartment/apply/accept/" + applyId, new com.google.gson.JsonObject());
        }
        signIn("tenant@example.com", "tenant-pass1", AppUserType.TENANT);
        AppCompatActivity main = openTab(2);
        waitForText(main, "My place");
        View seeAll = main.findViewById(R.id.properties_places).findViewById(R.id.btn_see_all);
        waitUntil("see all", seeAll::isShown);
        click(seeAll);
        Activity list = startNext(main);
        for (int i = 0; i < 60; i++) { Thread.sleep(20); idle(); }
        dump(list);
    }
}
