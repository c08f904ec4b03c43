package com.norrovan.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrovan.library.R;

/**
 * A page's title bar: the title in the middle, a divider below, white unless the layout gives it
 * a background. The page lays its own buttons (back, share) over the bar's ends.
 */
public class CustomTitlebar extends RelativeLayout {

    private TextView mTitle;

    public CustomTitlebar(Context context) {
        this(context, null);
    }

    public CustomTitlebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_titlebar, this, true);
        mTitle = (TextView) findViewById(R.id.tv_title);
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
