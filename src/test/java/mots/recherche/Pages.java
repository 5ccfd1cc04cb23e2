package mots.recherche;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Opens the app's pages as Android would, and reads what they show. */
final class Pages {
    private Pages() {
    }

    /** The launcher activity of the manifest, started from the launcher intent, with its word list loaded. */
    static BiriciSayfa openPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> activity = Class.forName(launcher.getComponent().getClassName());
        BiriciSayfa page = (BiriciSayfa) Robolectric.buildActivity(activity.asSubclass(BiriciSayfa.class), launcher)
                .setup().get();
        waitFor(() -> !page.wordsLoading);
        return page;
    }

    /** FloatWidgetService as startService creates it, with its word list loaded. */
    static FloatWidgetService openOverlay() throws Exception {
        FloatWidgetService service = Robolectric.buildService(FloatWidgetService.class).create().get();
        waitFor(() -> !service.dictionaryLoading);
        return service;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Types text into a field a key at a time, as a keyboard would, through its input filters. */
    static void type(EditText field, String text) {
        for (char key : text.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
    }

    /** Lets the main looper run for a second of virtual time: animations end, posted work runs. */
    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A finger's tap on a view: down, then up at the same place. */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(view, MotionEvent.ACTION_UP, 10, 10, 50);
    }

    /** A quick left swipe across a view. */
    static void swipeLeft(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 400, 10, 0);
        touch(view, MotionEvent.ACTION_MOVE, 300, 12, 20);
        touch(view, MotionEvent.ACTION_MOVE, 200, 14, 40);
        touch(view, MotionEvent.ACTION_UP, 100, 15, 60);
    }

    /** Sends one touch event, at raw screen position x, y, time ms after the gesture began. */
    static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(1000, 1000 + time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The word or header text of each row that a list shows. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.Textbaslik)).getText().toString());
        }
        return rows;
    }

    /** The shown views' text, one line each, indented by depth. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            out.append(indent).append(id.isEmpty() ? view.getClass().getSimpleName() : id)
                    .append(": ").append(shown == null ? "" : shown.toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
