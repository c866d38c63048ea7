/*
 * Zenloop survey API of the backend stand-in (BackendServer): the survey settings
 * (ZenloopSurveySettingsService) and the NPS answer with its comment and additional answer
 * (ZenloopApi). Answers are kept per submission while the server runs.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.str;

final class SurveyApi {

    private final BackendData data;
    private final JsonObject submissions = new JsonObject();

    private SurveyApi(BackendData data) {
        this.data = data;
        data.root.add("surveyAnswers", submissions);
    }

    static void register(BackendServer server, BackendData data) {
        SurveyApi api = new SurveyApi(data);
        server.route("POST", "surveys/{surveyId}/viewed", Access.ALWAYS, api::viewed);
        server.route("POST", "response/{surveyId}/website_overlay/{nps}", Access.ALWAYS, api::submit);
        server.route("PUT", "response/{submissionId}/add_comment", Access.ALWAYS, api::comment);
        server.route("PUT", "response/{submissionId}/additional_answer/{additionalQuestionId}", Access.ALWAYS, api::additionalAnswer);
        server.route("GET", "{surveyKey}", Access.ALWAYS, api::settings);
    }

    /** The survey with this key or public hash id. */
    private JsonObject survey(String id) {
        for (JsonElement element : arr(data.root, "surveys")) {
            JsonObject survey = element.getAsJsonObject();
            if (id.equals(str(survey, "key")) || id.equals(str(obj(survey, "overlay_settings"), "public_hash_id"))) return survey;
        }
        throw ApiError.notFound("Die Umfrage " + id + " gibt es nicht.");
    }

    private JsonObject submission(String id) {
        JsonObject submission = obj(submissions, id);
        if (submission == null) throw ApiError.notFound("Die Antwort " + id + " gibt es nicht.");
        return submission;
    }

    private Object settings(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("overlay_settings", survey(request.param("surveyKey")).get("overlay_settings").deepCopy());
        return answer;
    }

    private Object viewed(Request request) {
        JsonObject survey = survey(request.param("surveyId"));
        survey.addProperty("views", survey.has("views") ? survey.get("views").getAsInt() + 1 : 1);
        return new JsonObject();
    }

    /** The score (0 to 10) is in the path; the form carries properties[...] of the device. */
    private Object submit(Request request) {
        JsonObject survey = survey(request.param("surveyId"));
        int score;
        try {
            score = Integer.parseInt(request.param("nps"));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 10) throw new ApiError(422, "422", "Ungültige Bewertung", "Die Bewertung liegt zwischen 0 und 10.");
        JsonObject submission = new JsonObject();
        submission.addProperty("survey", str(obj(survey, "overlay_settings"), "public_hash_id"));
        submission.addProperty("score", score);
        JsonObject properties = new JsonObject();
        for (Map.Entry<String, String> field : request.form().entrySet()) properties.addProperty(field.getKey(), field.getValue());
        submission.add("properties", properties);
        String id = data.randomToken();
        submissions.add(id, submission);
        JsonObject answer = new JsonObject();
        JsonObject inner = new JsonObject();
        inner.addProperty("id", id);
        answer.add("answer", inner);
        return answer;
    }

    private Object comment(Request request) {
        JsonObject submission = submission(request.param("submissionId"));
        String comment = request.form().get("response");
        if (comment == null) throw new ApiError(422, "422", "Kein Kommentar", "response fehlt.");
        if (!comment.isBlank()) submission.addProperty("comment", comment);
        return new JsonObject();
    }

    private Object additionalAnswer(Request request) {
        JsonObject submission = submission(request.param("submissionId"));
        String questionId = request.param("additionalQuestionId");
        boolean known = false;
        for (JsonElement question : arr(obj(survey(str(submission, "survey")), "overlay_settings"), "additional_questions")) {
            known |= questionId.equals(str(question.getAsJsonObject(), "public_hash_id"));
        }
        if (!known) throw ApiError.notFound("Die Zusatzfrage " + questionId + " gibt es nicht.");
        if (!submission.has("additionalAnswers")) submission.add("additionalAnswers", new JsonObject());
        submission.getAsJsonObject("additionalAnswers").add(questionId, request.json());
        return new JsonObject();
    }
}
