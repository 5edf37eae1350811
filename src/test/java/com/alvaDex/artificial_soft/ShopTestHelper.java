package com.alvaDex.artificial_soft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.Networks.Remote.RetroClient;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Answers the app's calls from a MockWebServer by path (404 for the rest, images included) and
 * runs the main looper until OkHttp has answered them all.
 */
public class ShopTestHelper {

    static {
        // Robolectric runs on a JVM; told that it is Android, Retrofit answers on the main
        // looper as it does on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();
    public final MockWebServer server = new MockWebServer();

    public ShopTestHelper() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // The answer whose path matches and whose form part the body holds, longest first.
                String body = request.getBody().clone().readUtf8();
                MockResponse answer = new MockResponse().setResponseCode(404);
                int matched = -1;
                for (Map.Entry<String, MockResponse> entry : answers.entrySet()) {
                    String[] key = entry.getKey().split(" ", 2);
                    if (key[0].equals(request.getPath()) && body.contains(key[1]) && key[1].length() > matched) {
                        answer = entry.getValue();
                        matched = key[1].length();
                    }
                }
                return answer;
            }
        });
        server.start();
        ApiUtils.BASE_URL = server.url("/").toString();
    }

    /** The answer for a path of the app's calls, as the server's JSON written with ' for ". */
    public void answer(String path, String json) {
        answer(path, "", json);
    }

    /** The answer for a path when the request's form holds the given part. */
    public void answer(String path, String formPart, String json) {
        answers.put("/api/" + path + " " + formPart, new MockResponse().setBody(json.replace('\'', '"')));
    }

    /** The body of the last request to a path, form fields URL-encoded. */
    public String lastBody(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().equals("/api/" + path)) {
                    return requests.get(i).getBody().clone().readUtf8();
                }
            }
        }
        return null;
    }

    /** How many requests reached a path. */
    public int count(String path) {
        synchronized (requests) {
            return (int) requests.stream().filter(request -> request.getPath().equals("/api/" + path)).count();
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void login() {
        new AppSessionManager(context()).createLoginSession("7", "rahim", "Rahim Uddin", "img/rahim.png", "secret", "member");
    }

    /** Opens the activity that the manifest gives the launcher, and lets its calls finish. */
    public static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lays out a list so that its rows are bound, and gives the row at a position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position);
    }

    /** Runs the main looper until no call to the server is left running. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pendingCalls() == 0) {
                // Runs the answers posted just before their calls finished; they may send more.
                shadowOf(Looper.getMainLooper()).idle();
                if (pendingCalls() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static int pendingCalls() {
        if (RetroClient.retrofit == null) {
            return 0;
        }
        okhttp3.Dispatcher calls = ((OkHttpClient) RetroClient.retrofit.callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }
}
