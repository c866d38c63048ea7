/*
 * Implements many callback interfaces, each of which casts the single stored source object to a
 * different type. apply sends a gzip-compressed JSON POST for kind 2 and maps the response to a
 * status result, groups cursor rows into per-id sets for kind 3, and otherwise merges named
 * collections, with a default entry for missing names. The other methods wrap a Callable in a
 * Single, stream all scheduled notifications as pairs, forward UI events, pass a Task to a latch
 * helper and start Airship jobs under rate limiting. The source must match the type the invoked
 * callback expects, because every cast is unchecked.
 */
package app.background;

import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import aa.s_2;

import android.database.Cursor;
import android.util.Log;

import androidx.fragment.app.y_2;

import androidx.room.rxjava3.EmptyResultSetException;
import androidx.work.ListenableWorker;

import app.meterreading3.Event;
import app.meterreading3.UiEventHandler;
import app.notification.RoomScheduledNotificationRepository;
import app.notification.ScheduledNotificationEntity;

import cf.i_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.urbanairship.job.AirshipWorker;
import com.urbanairship.json.JsonException;

import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.core.result.g_2;

import le.k_2;

import app.util.throwing.h_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import r9.n_2;

import we.l_2;


public final class WorkDispatcher implements SingleOnSubscribe, ObservableOnSubscribe, s_2.a_2, Continuation, ze.c_2, mf.b_2, Observer, h_2, EventListener.Factory {
    /**
     * Read only by apply, where 2 selects the HTTP request, 3 the cursor grouping and any other
     * value the collection merge.
     */
    public final int kind;
    public final Object source;

    public WorkDispatcher(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void a(io.reactivex.rxjava3.core.SingleEmitter emitter) throws Exception {
        Callable callable = (Callable) this.source;
        try {
            emitter.b(callable.call());
        } catch (EmptyResultSetException e) {
            emitter.c(e);
        }
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 2:
                    q9.c_2 backend = (q9.c_2) this.source;
                    q9.c_2.a_2 request = (q9.c_2.a_2) obj;
                    URL url = request.a;
                    if (Log.isLoggable(x9.a_2.b("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds, and the read timeout comes from
                    // the backend's field g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 can be
                    // returned with its Location for the caller to act on.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The key header is sent only when the request carries one.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Try-with-resources closes the gzip stream before the response is read, so
                    // the compressed body is finished and flushed first.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Log.isLoggable(x9.a_2.b("CctTransportBackend"), 6);
                        return new q9.c_2.b_2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Log.isLoggable(x9.a_2.b("CctTransportBackend"), 6);
                        return new q9.c_2.b_2(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    if (Log.isLoggable(x9.a_2.b("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", Integer.valueOf(responseCode));
                    }
                    x9.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    x9.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // A redirect result carries the Location header as a URL together with the
                    // original code.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new q9.c_2.b_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 code returns at once and the body is never read.
                    if (responseCode != 200) {
                        return new q9.c_2.b_2(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the response declares gzip content
                    // encoding, and is read as plain text otherwise.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // The long in field a of the parsed body becomes the result's third value.
                        long parsedValue = n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a;
                        return new q9.c_2.b_2(responseCode, null, parsedValue);
                    }
                case 3:
                    Map map = (Map) this.source;
                    Cursor cursor = (Cursor) obj;
                    p9.b_2 encoding = s_2.f;
                    // Column 0 is the id, and columns 1 and 2 form a pair that is added to that
                    // id's set, which is created on first sight. For example, rows (5,a,b),
                    // (5,c,d) and (7,e,f) give {5: {(a,b),(c,d)}, 7: {(e,f)}}.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new s_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    // The output is written into the map passed at construction, so the return
                    // value carries nothing.
                    return null;
                default:
                    Collection<String> collection = (Collection) this.source;
                    Map map2 = (Map) obj;
                    HashSet hashSet = new HashSet();
                    // Copying into a HashSet drops duplicate names, so each name is looked up
                    // once.
                    HashSet<String> hashSet2 = new HashSet<>(collection);
                    for (String str2 : hashSet2) {
                        Collection collection2 = (Collection) map2.get(str2);
                        // A found collection is merged whole. A missing name instead gets one
                        // built entry holding the name, 0 and ef.b_2.b, so every requested name
                        // contributes something.
                        if (collection2 != null) {
                            hashSet.addAll(collection2);
                        } else {
                            of.e_2.a_2 builder = new of.e_2.a_2();
                            builder.a = str2;
                            builder.b = 0L;
                            builder.c = ef.b_2.b;
                            hashSet.add(builder.a());
                        }
                    }
                    return hashSet;
            }
        } catch (Throwable t) {
            // This lets the checked IOException and EncodingException from the HTTP branch leave
            // apply, which does not declare them.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final g_2 b(Object obj, Object obj2, Object obj3) {
        // The three arguments go straight to the stored function, and its result is cast to g_2.
        to.q_2 function = (to.q_2) this.source;
        Object companion = PersonalMenuViewModel.Companion;
        return (g_2) function.a(obj, obj2, obj3);
    }

    @Override
    public final Object c(int i, String str, Map map) throws JsonException {
        // Returns null unless the check on i passes. Otherwise it reads contact_id from the JSON
        // object in the body and pairs it with the stored string and false.
        if (!a2.d_2.A(i)) {
            return null;
        }
        String contactId = ef.f_2.p(str).m().h("contact_id").i();
        String str2 = (String) this.source;
        return new l_2(contactId, str2, false);
    }

    @Override
    public final EventListener create(Call call) {
        // Each call gets the stored listener passed through Util.b together with that call.
        return Util.b((EventListener) this.source, call);
    }

    @Override
    public final void d(Object obj) {
        ((UiEventHandler) this.source).handleEvent((Event) obj);
    }

    @Override
    public final void e(ObservableEmitter emitter) {
        RoomScheduledNotificationRepository roomScheduledNotificationRepository = (RoomScheduledNotificationRepository) this.source;
        // Disposal is checked before the query and before each emission, so a disposed subscriber
        // gets no further pairs even though getAll still returns every row.
        if (!emitter.isDisposed()) {
            try {
                for (ScheduledNotificationEntity scheduledNotificationEntity : roomScheduledNotificationRepository.database.scheduledNotificationDao().getAll()) {
                    if (!emitter.isDisposed()) {
                        // Each pair is the schedule time and the object that dateTimeProvider
                        // builds from the entity's id and notification.
                        emitter.b(new kotlin.Pair<>(scheduledNotificationEntity.scheduleTime, roomScheduledNotificationRepository.dateTimeProvider.create(scheduledNotificationEntity.id, scheduledNotificationEntity.notification)));
                    }
                }
                if (!emitter.isDisposed()) {
                    // Completion runs first, and the finally block disposes the emitter even if
                    // onComplete throws.
                    try {
                        emitter.a.onComplete();
                    } finally {
                        io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(emitter);
                    }
                }
            } catch (Exception e) {
                // An exception from the query or from an emission is reported as the stream's
                // error.
                emitter.a(e);
            }
        }
    }

    public final Object doWork(r0.b_2 completer) {
        // Returns the parsed job info when it parses, or else the value of completer.a after a
        // parse failure. The job itself runs asynchronously and reports through the callback.
        AirshipWorker airshipWorker = (AirshipWorker) this.source;
        Object result;
        cf.c_2 jobInfo;
        try {
            jobInfo = i_2.a(airshipWorker.getInputData());
            result = jobInfo;
        } catch (JsonException e) {
            k_2.c("Failed to parse jobInfo.", e);
            jobInfo = null;
            result = null;
        }
        // Unparseable input data is logged and completes the work at once with the
        // ListenableWorker.a_2.a_3 result, and no job is run.
        if (result == null) {
            result = completer.a(new ListenableWorker.a_2.a_3());
        } else {
            UUID id = airshipWorker.getId();
            int runAttemptCount = airshipWorker.getRunAttemptCount();
            k_2.g("Running job: %s, work Id: %s run attempt: %s", result, id, Integer.valueOf(runAttemptCount));
            cf.b_2 dispatcher = cf.b_2.f(airshipWorker.getApplicationContext());
            long attempt = runAttemptCount;
            y_2 callback = new y_2(completer, 1);
            k_2.g("Running job: %s, run attempt: %s", result, Long.valueOf(attempt));
            // A positive delay reports FAILURE to the callback and hands the job and delay to
            // dispatcher.b instead of running it now.
            long delay = dispatcher.d(jobInfo);
            if (delay > 0) {
                callback.accept(cf.d_2.FAILURE);
                dispatcher.b(jobInfo, delay);
            } else {
                // For each name in jobInfo.h, the current time is appended under lock d, but only
                // when both a timestamp list and a limit exist for that name. cf.f_2.a then
                // receives the list, the limit and the time.
                for (String str : (HashSet<String>) jobInfo.h) {
                    cf.f_2 rateLimiter = dispatcher.c;
                    synchronized (rateLimiter.d) {
                        List list = (List) rateLimiter.b.get(str);
                        cf.f_2.a_2 limit = (cf.f_2.a_2) rateLimiter.c.get(str);
                        rateLimiter.a.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        if (list != null && limit != null) {
                            list.add(Long.valueOf(currentTimeMillis));
                            cf.f_2.a(list, limit, currentTimeMillis);
                        }
                    }
                }
                // The job runnable is wrapped in l2.l_2 with the executor and job info, then
                // submitted to the executor's field a.
                cf.e_2 jobExecutor = dispatcher.b;
                cf.a_2 jobRunnable = new cf.a_2(dispatcher, jobInfo, attempt, callback);
                cf.e_2.a_2 executor = (cf.e_2.a_2) jobExecutor;
                executor.a.execute(new l2.l_2(3, executor, result, jobRunnable));
            }
        }
        return result;
    }

    @Override
    public final Object then(Task task) {
        // The Task and the stored latch go to Utils.c, whose value is returned.
        return Utils.c((CountDownLatch) this.source, task);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged whatever its
        // type. The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
