// Stand-in backend area: news, events, documents, training and assessments.
// Every list is the seed's (content.json) items of the asking employee's company; the pictures,
// documents and training files the items link to are in seed/files.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each route looks the asking employee up by the form's Emp_id, answering status 0 with Invalid
 * Emp_ID when none matches, then keeps only seed items whose company_id equals the employee's;
 * AssessmentAPI copies each certificate, drops its passed_by list and sets status 1 when the
 * employee's Empid is in it, else 0.
 */
public final class Content implements StandInServer.Area {

    private static JsonObject seed = new JsonObject();

    @Override
    public void install() {
        seed = StandInServer.seed("content.json").getAsJsonObject();
        StandInServer.route("NewsAPI", form -> list(form, "news", "No news available"));
        // MEvents posts to /MyOffice/EventsAPI, API.EVENT_URL names .../public/index.php/EventsAPI: one route serves both.
        StandInServer.route("EventsAPI", form -> list(form, "events", "No events available"));
        StandInServer.route("DocumentsAPI", form -> list(form, "documents", "No documents available"));
        StandInServer.route("TrainingContentAPI", form -> list(form, "training", "No training content available"));
        StandInServer.route("TrainingTypesAPI", form -> {
            JsonObject employee = Accounts.employee(String.valueOf(form.get("Emp_id")));
            if (employee == null) {
                return StandInServer.answer(0, "Invalid Emp_ID");
            }
            JsonArray types = new JsonArray();
            for (JsonObject type : ofCompany(employee, "training_types")) {
                JsonObject t = new JsonObject();
                t.add("id", type.get("id"));
                t.add("name", type.get("name"));
                types.add(t);
            }
            JsonObject first = new JsonObject();
            first.add("types", types);
            JsonArray result = new JsonArray();
            result.add(first);
            return StandInServer.answer(1, "Success", "result", result);
        });
        StandInServer.route("AssessmentAPI", form -> {
            JsonObject employee = Accounts.employee(String.valueOf(form.get("Emp_id")));
            if (employee == null) {
                return StandInServer.answer(0, "Invalid Emp_ID");
            }
            JsonArray result = new JsonArray();
            for (JsonObject certificate : ofCompany(employee, "certificates")) {
                JsonObject c = certificate.deepCopy();
                JsonArray passedBy = (JsonArray) c.remove("passed_by");
                c.addProperty("status", passedBy.contains(employee.get("Empid")) ? "1" : "0");
                result.add(c);
            }
            return result.size() == 0 ? StandInServer.answer(0, "No assessments available")
                    : StandInServer.answer(1, "Success", "result", result);
        });
    }

    /** The seed's items under key for the asking employee's company, or status 0 with a message. */
    private static Map<String, Object> list(Map<String, String> form, String key, String none) {
        JsonObject employee = Accounts.employee(String.valueOf(form.get("Emp_id")));
        if (employee == null) {
            return StandInServer.answer(0, "Invalid Emp_ID");
        }
        List<JsonObject> items = ofCompany(employee, key);
        return items.isEmpty() ? StandInServer.answer(0, none) : StandInServer.answer(1, "Success", "result", items);
    }

    private static List<JsonObject> ofCompany(JsonObject employee, String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray(key)) {
            if (item.getAsJsonObject().get("company_id").equals(employee.get("company_id"))) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }
}
