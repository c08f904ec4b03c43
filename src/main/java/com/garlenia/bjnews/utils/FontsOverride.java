/*
 * Swaps fonts in one of two ways. Process-wide, it writes a new Typeface into a named static field
 * of Typeface via reflection; within one view tree, it walks a ViewGroup and sets the font on
 * every TextView. setDefaultFont loads the asset and hands it to replaceFont, and changeFonts
 * recurses into nested ViewGroups.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrovan.library.utils.MyLogger;

import java.lang.reflect.Field;

/**
 * @description：全局修改字体
 */
public class FontsOverride {

    /**
     * Paths are relative to the assets folder, as Typeface.createFromAsset expects.
     */
    public static String fontTypeHanSans = "font/SourceHanSansCN-Regular.ttf";
    public static String fontTypeFZBIAOYSJW = "font/FZBIAOYSJW.TTF";

    /**
     * 通过字体路径全局修改字体
     * @param context
     * @param staticTypefaceFieldName
     * @param fontFileName
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontFileName) {
        // 字体文件assets
        final Typeface regular = fontTypeHanSans.equals(fontFileName) ? Typeface.createFromAsset(context.getAssets(), fontFileName) :
                Typeface.createFromAsset(context.getAssets(), fontFileName);

        replaceFont(staticTypefaceFieldName, regular);
    }


    /**
     * 通过反射给Typeface中指定名称的静态字段赋值
     *
     * @param staticTypefaceFieldName
     *            Typeface的静态字段名，如 DEFAULT、DEFAULT_BOLD、SANS_SERIF
     * @param newTypeface
     */
    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field StaticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            StaticField.setAccessible(true);
            // A null target is how Field.set writes a static field; later reads of that field
            // anywhere in the process get the new font.
            StaticField.set(null, newTypeface);
        } catch (Exception e) {
            // An unknown field name or a refused write is only printed, leaving Typeface
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 修改布局中的所有TextView为改字体样式
     * @param fontName  --  font/SourceHanSansCN-Regular.ttf
     */
    public static void changeFonts(ViewGroup root , Context context , String fontName){
        // Each recursive call loads the asset again, so a tree with nested groups creates one
        // Typeface per group.
        Typeface typeface = fontTypeHanSans.equals(fontName) ? Typeface.createFromAsset(context.getAssets(), fontName) :
                Typeface.createFromAsset(context.getAssets(), fontName);
        for(int i =0; i<root.getChildCount(); i++){
            MyLogger.e("--getChildCount--"+i);
            View child = root.getChildAt(i);
            // Button and EditText extend TextView, so they are changed as well.
            if(child instanceof TextView){
                ((TextView)child).setTypeface(typeface,(((TextView)child).getTypeface() != null ? ((TextView) child).getTypeface().getStyle() : Typeface.NORMAL ));
            } else if(child instanceof ViewGroup){
                changeFonts((ViewGroup)child, context,fontName);
            }
        }
    }
}
