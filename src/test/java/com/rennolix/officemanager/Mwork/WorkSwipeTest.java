/*
 * Signs in as arun and opens the work entry screen from the floating button's mwork item. One test
 * checks that a fully filled entry is saved and then shown in the work list. The other checks that
 * an entry with an empty field is refused, one field at a time, and never listed. @Config fixes
 * the screen size these checks run at.
 */
package com.rennolix.officemanager.Mwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WorkSwipeTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.click("fab");
        Device.click("mwork");
    }

    @Test
    public void submittedEntryIsListed() {
        assertTrue(Device.current() instanceof WorkSwipe);
        Device.type("project", "Office Manager");
        Device.type("tasks", "Directory search");
        Device.type("status", "Done");
        Device.type("remarks", "Reviewed");
        // Times are typed as hours:minutes; "10:0" has an unpadded minute.
        Device.type("st_date", "10:0");
        Device.type("end_date", "12:30");
        Device.click("submit");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        Device.click("worklist");

        String screen = Device.screen();
        // Screen rows read as the quoted text, two spaces and the view id, so each check ties a
        // value to the view that shows it.
        assertTrue(screen, screen.contains("\"Directory search\"  #tvtasks") && screen.contains("\"12:30\"  #to_history_r"));
        assertTrue(screen, screen.contains("\"Login screen\"  #tvtasks"));
        assertFalse(screen, screen.contains("Login test cases"));
    }

    @Test
    public void submitWithAnEmptyFieldIsRefused() {
        Device.type("project", "Office Manager");
        Device.type("tasks", "Directory search");
        Device.type("remarks", "Reviewed");
        Device.click("submit");
        // Status is checked before start time, so filling in status only moves the refusal on to
        // the missing start time.
        assertEquals("Please write the Status", ShadowToast.getTextOfLatestToast());

        Device.type("status", "Done");
        Device.click("submit");
        assertEquals("Please enter start time", ShadowToast.getTextOfLatestToast());

        Device.click("worklist");
        assertFalse(Device.screen().contains("Directory search"));
    }
}
