// The app's start for a person at a terminal (not a test; run by start/run): starts the stand-in
// servers of stubs/, opens the manifest's launcher activity under Robolectric, prints the screen
// and obeys commands from standard input.
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.location.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

public class Launcher {
    public static void main(String[] args) throws Exception {
        // Both servers are started through their own main methods before the app launches.
        server.MovieApiServer.main(new String[0]);
        server.WalkRouteService.main(new String[0]);
        // Real drawing for `shot` where Robolectric ships its native runtime (not on Linux Arm).
        if (!(System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").startsWith("aarch64")))
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        // Session runs as a single JUnit test so that Robolectric builds the Android environment
        // around it, and failures are printed. System.exit ends the JVM even if non-daemon threads
        // are still alive.
        new JUnitCore().run(Request.runner(new RobolectricTestRunner(Session.class)))
                .getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(0);
    }

    /** Geocoder answering with the city given (`location`) for the nearest position. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself. Each location command
         * adds an entry and none is removed, so older places stay eligible.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> out = new ArrayList<>(places);
            out.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng)));
            return out.subList(0, Math.min(max, out.size()));
        }
    }

    /**
     * The shadow replaces Geocoder.getFromLocation, so cities come from the location command's
     * entries.
     */
    @Config(sdk = 35, shadows = CityGeocoder.class)
    @SuppressWarnings("deprecation") // onBackPressed: what the back key calls
    public static class Session {
        /**
         * The top of the stack is the activity on screen. Controllers are kept so its lifecycle
         * can be driven by hand.
         */
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final Application app = RuntimeEnvironment.getApplication();
        /**
         * Number of toasts already printed, so each toast is printed once.
         */
        private int toasts;

        @Test
        public void run() throws Exception {
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // GPS is enabled before launch so that fixes sent by simulateLocation reach the app's
            // location requests.
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            // The session ends when the last activity closes, on end of input, or on quit.
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                // At most three words, so "type id some text" keeps the text whole. tap uses the
                // rest of the raw line, so its key may contain spaces.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "tap": tap(find(line.trim().substring(3).trim())); break;
                        case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                        case "back":
                            // Back goes to a showing dialog first, otherwise to the top activity.
                            if (dialog() != null) dialog().onBackPressed(); else stack.peek().get().onBackPressed();
                            break;
                        case "screen": case "": break;
                        case "shot": shot(w[1]); break;
                        // w[2] holds the longitude and the city together; location() splits them.
                        case "location": location(w[1], w[2], lm); break;
                        case "quit": return;
                        default: System.out.println("unknown command (see README)");
                    }
                    // Every command is followed by settle() and print(). A throwing command is
                    // printed to standard output and the loop goes on.
                    settle();
                } catch (Throwable e) {
                    e.printStackTrace(System.out);
                }
                print();
            }
        }

        private Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog counts, and only while it still shows.
            return d != null && d.isShowing() ? d : null;
        }

        /** Runs the main looper until the app rests; opens started and closes finished activities. */
        private void settle() throws Exception {
            // Each round advances the looper 20 ms and sleeps 20 ms of real time for background
            // work. It stops after 5 quiet rounds in a row or after 1000 rounds, about 20 s of
            // sleep.
            for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
                Intent next = shadowOf(app).getNextStartedActivity();
                var top = stack.peek();
                // An intent that resolves to an activity pauses and stops the current top and
                // pushes the new one. One that resolves to nothing is reported and dropped.
                ComponentName c = next == null ? null : next.resolveActivity(app.getPackageManager());
                if (c != null) {
                    if (top != null) top.pause().stop();
                    stack.push(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), next).setup());
                } else if (next != null) {
                    System.out.println("(nothing opens " + next + ")");
                } else if (top != null && top.get().isFinishing()) {
                    // A finishing top is destroyed, and the activity below is restarted and
                    // resumed.
                    stack.pop().pause().stop().destroy();
                    if (!stack.isEmpty()) stack.peek().restart().resume();
                } else if (shadowOf(Looper.getMainLooper()).isIdle() && !working()) {
                    quiet++;
                    continue;
                }
                quiet = 0;
            }
        }

        /** Whether a background thread runs app, HTTP or coroutine code. */
        private static boolean working() {
            // The current thread and WAITING threads are skipped. Any frame from the app's package
            // counts. Library frames count only while RUNNABLE, so pool threads parked in
            // TIMED_WAITING do not keep settle() busy.
            for (var e : Thread.getAllStackTraces().entrySet()) {
                Thread.State s = e.getKey().getState();
                if (e.getKey() == Thread.currentThread() || s == Thread.State.WAITING) continue;
                for (StackTraceElement f : e.getValue()) {
                    String c = f.getClassName();
                    if (c.startsWith("com.calsavex.") || s == Thread.State.RUNNABLE && (c.startsWith("okhttp3.")
                            || c.startsWith("kotlinx.coroutines.") || c.startsWith("sun.net.www."))) return true;
                }
            }
            return false;
        }

        private void print() {
            if (stack.isEmpty()) {
                System.out.println("(app closed)");
                return;
            }
            // The top activity's tree is printed first, then a showing dialog's tree, then a toast
            // if one is new since the last print.
            System.out.println("== " + stack.peek().get().getClass().getSimpleName());
            dump(stack.peek().get().getWindow().getDecorView(), "");
            if (dialog() != null) {
                System.out.println("== dialog");
                dump(dialog().getWindow().getDecorView(), "");
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
        }

        private void dump(View v, String indent) {
            // A TextView shows its text, and any other view its content description. An empty
            // TextView shows its hint in parentheses instead.
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (v instanceof TextView && text.length() == 0 && ((TextView) v).getHint() != null) text = "(" + ((TextView) v).getHint() + ")";
            System.out.println(indent + name(v) + " " + v.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\"") + (v.isSelected() ? " selected" : "")
                    + (v.isActivated() ? " activated" : "") + (v.isEnabled() ? "" : " disabled"));
            for (View c : children(v)) dump(c, indent + "  ");
        }

        /** The visible children, less those hidden under a later sibling with a background. */
        private static List<View> children(View v) {
            List<View> out = new ArrayList<>();
            // A view is dropped if it is not VISIBLE, or if a later visible sibling with a
            // background and nonzero width covers its bounds. Later siblings draw on top, so a
            // full-size overlay added after a list hides the whole list.
            ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
            for (int i = 0; g != null && i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                boolean hidden = c.getVisibility() != View.VISIBLE;
                for (int j = i + 1; j < g.getChildCount() && !hidden; j++) {
                    View o = g.getChildAt(j);
                    hidden = o.getVisibility() == View.VISIBLE && o.getBackground() != null && o.getWidth() > 0
                            && o.getLeft() <= c.getLeft() && o.getTop() <= c.getTop() && o.getRight() >= c.getRight() && o.getBottom() >= c.getBottom();
                }
                if (!hidden) out.add(c);
            }
            return out;
        }

        private static String name(View v) {
            try {
                // Views without an id, or with an id no resource names, print as "-".
                return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "-";
            }
        }

        /** The first shown view of the dialog, else of the top activity, by id, text, or part of its text. */
        private View find(String key) {
            // The dialog's views come first, so they win over the activity's. Pass 0 matches the
            // id name, pass 1 the exact trimmed text and pass 2 part of the text. An id match
            // anywhere beats any text match, and a key like "btn_confirm" finds the id before any
            // text.
            List<View> all = new ArrayList<>();
            if (dialog() != null) collect(dialog().getWindow().getDecorView(), all);
            collect(stack.peek().get().getWindow().getDecorView(), all);
            for (int pass = 0; pass < 3; pass++) {
                for (View v : all) {
                    String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
                    if (pass == 0 ? name(v).equals(key) : pass == 1 ? t.equals(key) : t.contains(key)) return v;
                }
            }
            throw new IllegalArgumentException("no view '" + key + "' on screen");
        }

        private void collect(View v, List<View> out) {
            out.add(v);
            for (View c : children(v)) collect(c, out);
        }

        /** A tap lands on the nearest clickable view holding the one named. */
        private static void tap(View v) {
            // Walks up to the nearest clickable ancestor. If there is none, the view itself gets
            // the click.
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            (c.isClickable() ? c : v).performClick();
        }

        private void shot(String file) throws Exception {
            View root = stack.peek().get().getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. A showing dialog is drawn centred
            // over a translucent black wash.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            root.draw(canvas);
            if (dialog() != null) {
                View d = dialog().getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + file + ")");
        }

        private void location(String lat, String rest, LocationManager lm) {
            // The fix is given accuracy 5 and current wall and elapsed times. An Address at the
            // same coordinates with the given locality goes into CityGeocoder, so the fix maps
            // back to that city. "location 31.23 121.47 Shanghai" gives latitude 31.23, longitude
            // 121.47 and city Shanghai. A missing city throws, and the run loop prints the error.
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(Double.parseDouble(lat));
            l.setLongitude(Double.parseDouble(rest.split(" ", 2)[0]));
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Address place = new Address(Locale.getDefault());
            place.setLatitude(l.getLatitude());
            place.setLongitude(l.getLongitude());
            place.setLocality(rest.split(" ", 2)[1]);
            CityGeocoder.places.add(place);
            shadowOf(lm).simulateLocation(l);
        }
    }
}
