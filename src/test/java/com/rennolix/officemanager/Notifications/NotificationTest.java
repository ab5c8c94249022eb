/*
 * Signs in as divya and opens Notification from the menu. It checks that the list holds her two
 * notifications and nothing naming Arun.
 */
package com.rennolix.officemanager.Notifications;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Device;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void notificationMenuItemListsTheUsersNotifications() {
        Device.signIn("divya", "divya@123");
        Device.click("img_menu");
        Device.click("Notification");

        assertTrue(Device.current() instanceof Notification);
        String screen = Device.screen();
        assertTrue(screen, screen.contains("\"Welcome to Office Manager, Divya\"  #value")
                && screen.contains("\"Test cycle 12 starts on Monday\"  #value"));
        // Any text containing Arun fails this, not only another user's notification row.
        assertTrue(screen, !screen.contains("Arun"));
    }
}
