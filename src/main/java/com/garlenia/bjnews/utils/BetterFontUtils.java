/*
 * Applies fonts through the Calligraphy library. initDefault sets the app-wide default that
 * Calligraphy uses for views inflated from XML. replaceFont loads a typeface from the assets
 * folder at runtime and pushes it down a view tree. The walk sets each TextView it reaches and
 * recurses into ViewGroups. For a RecyclerView it also empties the recycler's cached and scrapped
 * views through reflection, so detached item views are not reused later.
 */
package com.garlenia.bjnews.utils;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenia.bjnews.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * As long as the text is in XML, it uses the default font.
 * If the text loaded from net or others, it can be set by this utility class.
 */

public class BetterFontUtils {

    public static void initDefault(String mDefaultFontPath) {
        // R.attr.fontPath is the layout attribute Calligraphy reads for a per-view font; views
        // that do not set it get mDefaultFontPath.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(mDefaultFontPath)
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public static void replaceFont(View view, String newFontPath) {
        // The typeface is loaded once per call and shared by every TextView in the tree; the path
        // is relative to the app's assets folder.
        changeFonts(view, TypefaceUtils.load(view.getContext().getAssets(), newFontPath));
    }

    private static void changeFonts(final View view, final Typeface typeface) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Keeps the view's current style, so bold stays bold; falls back to NORMAL when the
            // TextView has no typeface yet.
            textView.setTypeface(typeface, textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL);

        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // The recursion reaches every descendant, so calling this on a root layout retypes
                // everything currently attached under it.
                changeFonts(viewGroup.getChildAt(i), typeface);
            }
            if (view instanceof RecyclerView) {
                // Only attached item views are children, so the loop above cannot reach views the
                // RecyclerView keeps in its cache, scrap or pool; those are cleared instead.
                changeFontsForRecyclerView((RecyclerView) view);
            }
        }
    }

    private static void changeFontsForRecyclerView(RecyclerView recyclerView) {
        try {

            // mRecycler and the Recycler methods are private support-library members looked up by
            // name. If one is not found, this method stops at that point and only prints a stack
            // trace.
            Field field = RecyclerView.class.getDeclaredField("mRecycler");
            field.setAccessible(true);

            Method method = Class.forName("android.support.v7.widget.RecyclerView$Recycler")
                    .getDeclaredMethod("clear");
            method.setAccessible(true);
            method.invoke(field.get(recyclerView));

            method = Class.forName("android.support.v7.widget.RecyclerView$Recycler")
                    .getDeclaredMethod("clearScrap");
            method.setAccessible(true);
            method.invoke(field.get(recyclerView));

            // The shared RecycledViewPool is public API, but it is cleared only when the
            // reflective steps above succeed.
            recyclerView.getRecycledViewPool().clear();

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
