// The device stand-in's run: launches the app under Robolectric and carries out the start command's steps.
package standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Resets, launches and prints the screen, then runs each non-empty verb:arg step, splitting type
 * and select args at =, and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRun {

    @Test
    public void run() {
        Device.reset();
        Device.launch();
        System.out.println(Device.screen());
        for (String step : System.getProperty("standin.steps", "").split("\n")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            int eq = arg.indexOf('=');
            switch (verb) {
                case "type": Device.type(arg.substring(0, eq), arg.substring(eq + 1)); break;
                case "select": Device.select(arg.substring(0, eq), arg.substring(eq + 1)); break;
                case "click": Device.click(arg); break;
                case "swipe": Device.swipe(arg); break;
                case "scroll": Device.scroll(arg); break;
                case "back": Device.back(); break;
                case "finger": Device.finger(); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            if (Device.current() == null) {
                System.out.println("The app is closed: no activity of it is left; the steps after this one are skipped.");
                return;
            }
            System.out.println(Device.screen());
        }
    }
}
