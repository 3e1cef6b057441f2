package com.app.autocad;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.autocad.adapter.ProjectAdapter;
import com.app.autocad.modal.project.Product;
import com.app.autocad.ui.activity.NavigationDrawerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import portal.PortalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the portal stand-in on 127.0.0.1. Retrofit hands its
 * answers to the main looper, as on a phone, and waitFor idles that looper until they are shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {

    protected static PortalServer portal;

    static {
        // Retrofit picks its Android platform, with callbacks on the main looper, only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startPortal() throws IOException {
        if (portal == null) {
            portal = PortalServer.start(0);
            System.setProperty("server.url", portal.getApiUrl());
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    public static int rows(RecyclerView recyclerView) {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /**
     * The row at the position, laid out as the user sees it.
     */
    public static View row(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(View view) {
        view.performClick();
        // ButterKnife's debouncing listener takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The products a list of cards shows.
     */
    @SuppressWarnings("unchecked")
    public static List<Product> products(RecyclerView recyclerView) throws Exception {
        Field field = ProjectAdapter.class.getDeclaredField("projectArrayList");
        field.setAccessible(true);
        return (List<Product>) field.get(recyclerView.getAdapter());
    }

    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * The main screen with its first page of projects shown.
     */
    public static ActivityController<NavigationDrawerActivity> launchDrawer(Intent intent) throws Exception {
        ActivityController<NavigationDrawerActivity> controller = Robolectric.buildActivity(NavigationDrawerActivity.class, intent).setup();
        final RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) > 0);
        return controller;
    }
}
