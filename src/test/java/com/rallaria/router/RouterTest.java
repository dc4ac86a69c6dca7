/*
 * Checks that Router.startActivity opens the screen registered as "message", whether the route is
 * written with the dcb scheme and a query or as the bare name.
 */
package com.rallaria.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.fenrator.dcb.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void opensRegisteredScreenWithAndWithoutScheme() {
        Application app = RuntimeEnvironment.getApplication();
        Router.startActivity(app, "dcb://message?from=test");
        Intent withScheme = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), withScheme.getComponent().getClassName());
        // The query parameter from=test arrives as a string extra of the same name.
        assertEquals("test", withScheme.getStringExtra("from"));

        // The bare name, with no scheme, resolves to the same screen.
        Router.startActivity(app, "message");
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
