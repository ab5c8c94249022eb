// Stand-in backend area: the seeded employees and loginAPI.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads employees.json into a static list on install and answers loginAPI from it: the first
 * employee whose username matches exactly must also match the password, else status 0; employee
 * and fullName look up and format entries.
 */
public final class Accounts implements StandInServer.Area {

    private static List<JsonObject> employees = new ArrayList<>();

    @Override
    public void install() {
        List<JsonObject> loaded = new ArrayList<>();
        for (JsonElement e : StandInServer.seed("employees.json").getAsJsonArray()) {
            loaded.add(e.getAsJsonObject());
        }
        employees = loaded;
        StandInServer.route("loginAPI", form -> {
            for (JsonObject e : employees) {
                if (e.get("username").getAsString().equals(form.get("username"))) {
                    if (!e.get("password").getAsString().equals(form.get("password"))) {
                        return StandInServer.answer(0, "Invalid password");
                    }
                    JsonObject lead = employee(e.get("reporting_to").getAsString());
                    return StandInServer.answer(1, "Login successful",
                            "user_id", e.get("Empid").getAsString(),
                            "first_name", e.get("first_name").getAsString(),
                            "last_name", e.get("last_name").getAsString(),
                            "user_photo", e.get("user_photo").getAsString(),
                            "reporter_name", lead == null ? "" : fullName(lead),
                            "email", e.get("email").getAsString(),
                            "designation_emp", e.get("designation_emp").getAsString(),
                            "dob", e.get("dob").getAsString(),
                            "doj", e.get("doj").getAsString(),
                            "pannum", e.get("pannum").getAsString());
                }
            }
            return StandInServer.answer(0, "Invalid username");
        });
    }

    public static List<JsonObject> employees() {
        return employees;
    }

    /** The employee with this id, or null. */
    public static JsonObject employee(String empId) {
        for (JsonObject e : employees) {
            if (e.get("Empid").getAsString().equals(empId)) {
                return e;
            }
        }
        return null;
    }

    public static String fullName(JsonObject employee) {
        return employee.get("first_name").getAsString() + " " + employee.get("last_name").getAsString();
    }
}
