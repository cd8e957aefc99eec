package com.jallanex.MengTai.UI.ShopCarPage.Fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Finding what the cart and checkout screens show: the texts of a list's rows, a row by its
 * text, a button of an alert by its label.
 */
public class CartViews {

    /** Waits for the calls made and for the calls their answers make in turn. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            ServerStandIn.settle();
        }
    }

    public static List<String> texts(Activity activity, int textId) {
        return texts(activity, R.id.rcv_shopping_cart, textId);
    }

    public static List<String> texts(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity, listId, textId)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The row of the cart list whose view of that id shows the text. */
    public static View row(Activity activity, int textId, String text) {
        return row(activity.findViewById(R.id.rcv_shopping_cart), textId, text);
    }

    /** The row of the list whose view of that id shows the text. */
    public static View row(View list, int textId, String text) {
        View view = find(list, textId, text);
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static List<View> views(Activity activity, int listId, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(listId), id, null, found);
        return found;
    }

    /** The shown view of that id (any id for 0) with that text. */
    public static View find(View root, int id, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> found = new ArrayList<>();
        collect(root, id, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows " + text);
        }
        return found.get(found.size() - 1);
    }

    /** Taps the last shown text of that label on the screen, as an alert's button. */
    public static void clickText(Activity activity, String label) {
        find(activity.getWindow().getDecorView(), 0, label).performClick();
    }

    /** The text of the last toast (the app keeps one toast and changes its text). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((id == 0 || view.getId() == id) && (text == null
                || view instanceof TextView && ((TextView) view).getText().toString().equals(text))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, found);
            }
        }
    }
}
