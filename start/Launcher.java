// The app's start for a person at a terminal (not a test): starts the stand-in servers of stubs/,
// opens the manifest's launcher activity under Robolectric, prints the screen and obeys commands
// read from standard input. Run through start/run.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Launcher {
    public static void main(String[] args) throws Exception {
        server.MovieApiServer.main(new String[0]);
        server.WalkRouteService.main(new String[0]);
        System.setProperty("robolectric.graphicsMode", "NATIVE"); // real drawing for `shot`
        RunNotifier notifier = new RunNotifier();
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failure.getException().printStackTrace();
            }
        });
        new RobolectricTestRunner(Session.class).run(notifier);
        System.exit(0);
    }

    /** Geocoder answering with the city last given for the nearest position (`location` command). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address best = null;
            for (Address a : places) {
                if (best == null || Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng)
                        < Math.hypot(best.getLatitude() - lat, best.getLongitude() - lng)) {
                    best = a;
                }
            }
            return best == null ? new ArrayList<>() : List.of(best);
        }
    }

    @Config(sdk = 35, shadows = CityGeocoder.class)
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final Application app = RuntimeEnvironment.getApplication();
        private int toasts;

        @Test
        public void run() throws Exception {
            PackageManager pm = app.getPackageManager();
            shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            app.startActivity(pm.getLaunchIntentForPackage(app.getPackageName()));
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 2);
                String arg = w.length > 1 ? w[1] : "";
                try {
                    switch (w[0]) {
                        case "tap": tap(find(arg)); break;
                        case "type": ((TextView) find(arg.split(" ", 2)[0])).setText(arg.split(" ", 2)[1]); break;
                        case "back":
                            Dialog d = dialog();
                            if (d != null) d.onBackPressed(); else stack.peek().get().onBackPressed();
                            break;
                        case "screen": case "": break;
                        case "shot": shot(arg); break;
                        case "location": location(arg.split(" ", 3), lm); break;
                        case "quit": return;
                        default: System.out.println("commands: tap <text|id>, type <id> <text>, back, screen, shot <file.png>, location <lat> <lng> <city>, quit");
                    }
                    settle();
                } catch (Throwable e) {
                    e.printStackTrace(System.out);
                }
                print();
            }
        }

        private Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }

        /** Runs the main looper while the app works (HTTP, coroutines), opens started and closes finished activities. */
        private void settle() throws Exception {
            for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Intent next = shadowOf(app).getNextStartedActivity();
                ActivityController<? extends Activity> top = stack.peek();
                if (next != null) {
                    ComponentName c = next.resolveActivity(app.getPackageManager());
                    if (c == null) {
                        System.out.println("(no activity for " + next + ")");
                        continue;
                    }
                    if (top != null) top.pause().stop();
                    stack.push(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), next).setup());
                } else if (top != null && top.get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    if (!stack.isEmpty()) stack.peek().restart().resume();
                } else if (shadowOf(Looper.getMainLooper()).isIdle() && !working()) {
                    quiet++;
                    Thread.sleep(20);
                    continue;
                }
                quiet = 0;
                Thread.sleep(20);
            }
        }

        /** Whether a background thread is running app, HTTP or coroutine code. */
        private static boolean working() {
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
            Activity a = stack.peek().get();
            System.out.println("== " + a.getClass().getSimpleName());
            dump(a.getWindow().getDecorView(), "");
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
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (v instanceof TextView && text.length() == 0 && ((TextView) v).getHint() != null) text = "(" + ((TextView) v).getHint() + ")";
            System.out.println(indent + name(v) + " " + v.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\"")
                    + (v instanceof Checkable && ((Checkable) v).isChecked() ? " checked" : "") + (v.isSelected() ? " selected" : ""));
            for (View c : children(v)) dump(c, indent + "  ");
        }

        /** The visible children, less those hidden under a later sibling with a background. */
        private static List<View> children(View v) {
            List<View> out = new ArrayList<>();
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
                return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "-";
            }
        }

        /** The first visible view of the dialog, else of the top activity, with that id, text, or text part. */
        private View find(String key) {
            List<View> all = new ArrayList<>();
            if (dialog() != null) collect(dialog().getWindow().getDecorView(), all);
            collect(stack.peek().get().getWindow().getDecorView(), all);
            for (int pass = 0; pass < 3; pass++) {
                for (View v : all) {
                    String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
                    if (pass == 0 ? name(v).equals(key) : pass == 1 ? t.equals(key) : t.contains(key)) return v;
                }
            }
            throw new IllegalArgumentException("no visible view '" + key + "'");
        }

        private void collect(View v, List<View> out) {
            out.add(v);
            for (View c : children(v)) collect(c, out);
        }

        /** A tap lands on the view, or on the nearest clickable view that holds it. */
        private static void tap(View v) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.isClickable()) {
                    c.performClick();
                    return;
                }
            }
            v.performClick();
        }

        private void shot(String file) throws Exception {
            View root = stack.peek().get().getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            root.draw(canvas);
            if (dialog() != null) {
                View d = dialog().getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + file + ")");
        }

        private void location(String[] a, LocationManager lm) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(Double.parseDouble(a[0]));
            l.setLongitude(Double.parseDouble(a[1]));
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Address place = new Address(Locale.getDefault());
            place.setLatitude(l.getLatitude());
            place.setLongitude(l.getLongitude());
            place.setLocality(a[2]);
            CityGeocoder.places.add(place);
            shadowOf(lm).simulateLocation(l);
        }
    }
}
